/*
 * Supplies the button factory with the home screen's main playlist and with the clip selected in
 * its featured gallery.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.utils.ButtonFactory;

final class HomeAvContentCollection implements ButtonFactory.AvContentCollection
{
    private HomeScreen screen;
    
    HomeAvContentCollection(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }
    
    public final AvContent getPlaylist()
    {
        return screen.mainPlaylist;
    }

    public final AvContent getClip()
    {
        // The selected item id is used as the adapter position, narrowed to int.
        int position = (int)screen.featuredGallery.getSelectedItemId();
        return screen.featuredAdapter.getItem(position);
    }             
}
