/*
 * Lazily created singleton that slides a video indicator image in from the left or right inside
 * MainActivity. Each showIndicator call looks up both indicator views again, reloads the slide
 * animations, hides both indicators and then animates one. The left indicator is used when App
 * reports streaming mode 1 and the right one otherwise, and activeIndicator records the choice.
 * The Handler and the slide-in animation listener both receive this instance.
 */
package fi.eldelin.fuugo;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import fi.eldelin.fuugo.common.App;

public class TvVideoIndicator {
	
	private static TvVideoIndicator instance = null;
	ImageView leftIndicator = null;
	ImageView rightIndicator = null;
	
	private static Animation slideInAnimation;
	static Animation slideOutAnimation;
	static int activeIndicator = 0; // 1 left 2 right
	
	Handler handler = new TvVideoIndicatorHandler(this);
	
	public TvVideoIndicator() {
		initViews();
	}
	
	public static TvVideoIndicator getInstance() {
		if(instance == null) {
			instance = new TvVideoIndicator();
		}
		
		return instance;
	}
	
	/**
	 * Requires MainActivity.getInstance() to be non-null; getInstance calls this through the
	 * constructor without checking.
	 */
	private void initViews() {
		leftIndicator = (ImageView) MainActivity.getInstance().findViewById(R.id.iv_video_left_indicator);
		
		rightIndicator =  (ImageView) MainActivity.getInstance().findViewById(R.id.iv_video_right_indicator);
		
		slideInAnimation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_in_left);
		slideOutAnimation = AnimationUtils.loadAnimation(App.getContext(), R.anim.slide_out_left);
		// Both durations are forced to 1000 ms whatever the animation resources specify.
		slideInAnimation.setDuration(1000L);
		slideOutAnimation.setDuration(1000L);
		
		slideInAnimation.setAnimationListener(new TvVideoIndicatorAnimationListener(this));
	}
	
	public final void showIndicator() {
		
		if(MainActivity.getInstance() != null) {
			// Looking the views up again on each call binds them to the current MainActivity
			// instance.
			initViews();
			
			leftIndicator.setVisibility(View.INVISIBLE);
			leftIndicator.clearAnimation();
			
			rightIndicator.setVisibility(View.INVISIBLE);
			rightIndicator.clearAnimation();
			
			int direction = 3;
			
			if(App.getStreamingMode() == 1) {
				direction = 2;
			}
			
			// The shared animation is reset so it starts from the beginning on each show.
			slideInAnimation.reset();
			
			if(direction == 2) {
				leftIndicator.buildDrawingCache();
				leftIndicator.startAnimation(slideInAnimation);
				leftIndicator.setVisibility(View.VISIBLE);
				activeIndicator = 1;
			} else {
				rightIndicator.buildDrawingCache();
				rightIndicator.startAnimation(slideInAnimation);
				rightIndicator.setVisibility(View.VISIBLE);
				activeIndicator = 2;
			}
		}
	}
}
