/*
 * Click listener that sends the home screen's featured gallery a left d-pad key down with a null
 * event.
 */
package fi.eldelin.fuugo;

import android.view.KeyEvent;
import android.view.View;

final class LeftKeyClickListener implements View.OnClickListener
{
    private HomeScreen screen;
    
    LeftKeyClickListener(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }
    
    public final void onClick(View v)
    {
        screen.featuredGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
    }
}
