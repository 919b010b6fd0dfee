/*
 * Click listener that sends the home screen's featured gallery a right d-pad key down with a null
 * event.
 */
package fi.eldelin.fuugo;

import android.view.KeyEvent;
import android.view.View;

final class RightKeyClickListener implements View.OnClickListener
{
    private HomeScreen screen;
    
    RightKeyClickListener(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }
    
    public final void onClick(View v)
    {
        screen.featuredGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }
    
}
