/*
 * Shows a fixed-size, centered popup that ignores touches and displays a loading, buffering or
 * playing image chosen by a style code. The constructor inflates the layout, picks the image and
 * starts showing the window at once; for the playing style it posts a runnable to the animation
 * image and uses the remote animation style. The two dismiss methods differ only in the exit
 * animation. Both null the window and stop the frame animation, so repeated calls do nothing.
 */
package fi.eldelin.fuugo;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class FuugoPopup 
{
	private PopupWindow window = null; 
	private FrameLayout contentView = null;
	private ImageView animImage = null;
	/**
	 * Package-visible, unlike the other fields; it is stopped and nulled by either dismiss method.
	 */
	AnimationDrawable animation = null;
	/**
	 * Kept so that dismiss can give style 0 its exit animation.
	 */
	private int style = 0;
	
	public FuugoPopup(int style, LayoutInflater inflater)
	{
		this.style = style;
		
		contentView = (FrameLayout)inflater.inflate(R.layout.fuugo_remote_popup, null);
		
		animImage = (ImageView)contentView.findViewById(R.id.remote_popup_anim_image);
		ImageView mainImage = (ImageView)contentView.findViewById(R.id.remote_popup_main_image);
		
		animImage.setImageResource(R.anim.remote_popup_anim);
		animation = (AnimationDrawable)animImage.getDrawable();
		
		// A fixed size of 334 x 480 pixels; the false argument makes the popup non-focusable.
		window = new PopupWindow(contentView, 334, 480, false);
		
		switch (style)
		{
		case 0: // loading video, animation hidden
			mainImage.setImageResource(R.drawable.loadingvideo);
			animImage.setVisibility(View.INVISIBLE);
			
			break;
			
		case 1: // buffering, animation hidden
			mainImage.setImageResource(R.drawable.buffering);
			animImage.setVisibility(View.INVISIBLE);
			
			break;
			
		case 2: // playing
			mainImage.setImageResource(R.drawable.playing);
			window.setAnimationStyle(R.style.Animation_FuugoRemote);
			
			// The runnable is posted to the image view and receives this popup.
			animImage.post(new PlayerStartRunnable(this));
			
			break;
			
		// For an unknown style, no main image is set and the animation image stays visible.
		default:
			break;
		}
		
		window.update();
		// setTouchable takes effect at the next show or update, and showAtLocation follows here,
		// so the popup passes touches through.
		window.setTouchable(false);
		
		try
		{
			// Any exception from showing is caught and only formatted into a local string, so a
			// failed show does not leave the constructor.
			window.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		}
		
		catch (Exception e)
		{
			String message = "FuugoPopup: popupWindow.showAtLocation() error: " + e;
		}
	}
	
	public final void dismiss()
	{
		if (window != null)
		{
			// Only the loading style switches to the remote exit animation before dismissing; the
			// other styles keep the animation style they already have.
			if (style == 0) // loading movie
			{
				window.setAnimationStyle(R.style.Animation_FuugoRemote);			
				window.update();
			}
			
			window.dismiss();
			window = null;
		}
		
		if (animation != null)
		{
			animation.stop();
			animation = null;
		}
	}
	
	public final void dismissAnimated()
	{
		if (window != null)
		{
			// The fade-away animation replaces the current animation style for every style, and
			// update applies it before dismiss.
			window.setAnimationStyle(R.style.Animation_FadeAway);			
			window.update();
			window.dismiss();
			window = null;
		}

		if (animation != null)
		{
			animation.stop();
			animation = null;
		}
	}
}
