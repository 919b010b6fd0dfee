/*
 * Hosts an ad from an AdvertisementProvider inside fixed child positions: child 0 is the
 * FrameLayout holding the ad view, child 1 a logo, and child 2 a close button. The layout starts
 * GONE. setSize() sizes the frame and makes the layout INVISIBLE so that it is laid out, and the
 * first real size change creates the ad view and requests an ad. onAdLoaded() for that view shows
 * the layout and, when it is hidable, schedules a delayed message on hideHandler. A click on the
 * close button hides the layout, stops refreshing and tears down the provider. setProvider() must
 * come before requestAd, pauseAds, reset or a size change, because these use the provider without
 * a null check.
 */
package fi.eldelin.fuugo.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.common.ads.AdvertisementProvider;
import fi.eldelin.fuugo.common.ads.AdvertisementProvider$AdvertisementListener;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public class AdvertisementLayout extends LinearLayout implements View.OnClickListener, AdvertisementProvider$AdvertisementListener {
	/*constants*/
	private final int STATE_VISIBLE = 1;
	private final int STATE_HIDDEN  = 2;
	
	/*vars*/
	private int     currentState    = 0;
	private boolean animated        = false;
	/**
	 * Once true, later ad loads are ignored, so a closed ad is not shown again.
	 */
	private boolean clicked         = false;
	/**
	 * The size code passed to the provider; it stays 1 until setSize() is called.
	 */
	private int             size   = 1;
	private AdvertisementProvider provider;
	/**
	 * Ensures the ad view is created and requested only once; reset() clears it.
	 */
	private boolean         adShown = false;
	/**
	 * Used by onAdLoaded() to accept only ads delivered to this view.
	 */
	private View            adView;
	
	/*
	 * defaults to TRUE if not explicitly set to false
	 */
	private boolean         hidable = true;
	/**
	 * 60000 ms is 60 s; for example, setHideTimeout(30) changes it to 30000.
	 */
	private int             hideTimeoutMillis = 60000;
	/**
	 * Receives messages whose what is STATE_VISIBLE; reset() removes any that are still pending.
	 */
	private Handler         hideHandler = new AdvertisementClickHandler(this);
	
	private String tag = "AdvertisementLayout";
	
	/*ctors*/
	public AdvertisementLayout(Context context) {
		super(context);
		setVisibility(View.GONE);
	}
	
	public AdvertisementLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(View.GONE);
	}
	
	public AdvertisementLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setVisibility(View.GONE);
	}
	
	/*methods*/
	private Point scaledSize(int size) {
		Point advertisementSize;
		if (provider == null) {
			// (-1, -1) is the "no size" marker, and it is returned unscaled.
			advertisementSize = new Point(-1, -1);
		} else {
			advertisementSize = provider.getAdSize(size);
			if (advertisementSize.x != -1 || advertisementSize.y != -1) {
				final float rate = AxelMeasureTool.getScreenDensity();
				// Scaled by screen density and truncated, for example 320x50 at density 1.5
				// becomes 480x75.
				advertisementSize = new Point((int)(advertisementSize.x * rate), (int)(advertisementSize.y * rate));
			}
		}
		return advertisementSize;
	}
	
	private void applyState(int state) {
		currentState = state;
		final int    visibility;
		final float  yFrom;
		final float  yTo;
		
		// Only the vertical offset, as a fraction of the view's own height, differs: 1.0 to 0.0
		// when hiding and 0.0 to 1.0 when showing.
		if (state == STATE_HIDDEN) {
			visibility = View.GONE;
			yFrom = 1.0f;
			yTo   = 0.0f;
		} else {
			visibility = View.VISIBLE;
			yFrom = 0.0f;
			yTo   = 1.0f;
		}
		
		if (animated) {
			final Animation currentAnimation = getAnimation();
			if (currentAnimation != null) {
				// A running animation is reset and cleared first, so two translations never
				// overlap.
				currentAnimation.reset();
				setAnimation(null);
			}
			final Animation animation = new TranslateAnimation(
		            Animation.RELATIVE_TO_SELF, 0.0f,
		            Animation.RELATIVE_TO_SELF, 0.0f,
		            Animation.RELATIVE_TO_SELF, yFrom,
		            Animation.RELATIVE_TO_SELF, yTo);
				    animation.setDuration(1000);
				    // Without fill-after, the view returns to its laid-out position when the
				    // one-second slide ends.
				    animation.setFillAfter(false);
				    animation.setInterpolator(new AccelerateInterpolator());
				    
			setVisibility(visibility);
			buildDrawingCache();
			startAnimation(animation);
		} else {
			setVisibility(visibility);
		}
	}
	
	public final Point getAdSize(int size) {
		Point advertisementSize;
		if (provider == null) {
			advertisementSize = new Point(-1, -1);
		} else {
			advertisementSize = provider.getAdSize(size);
			if (advertisementSize.x != -1 || advertisementSize.y != -1) {
				// get scaled ad size
				final Point scaledAdSize = scaledSize(size);
				// Adds 20% of baseWidth to each dimension, using integer division; for example,
				// with baseWidth 100 and a scaled ad of 480x75, the result is 500x95.
				int width = scaledAdSize.x + AxelMeasureTool.baseWidth * 20 / 100;
				int height = scaledAdSize.y + AxelMeasureTool.baseWidth * 20 / 100;
				// IF not hidable
				if (!hidable) {
					// A non-hidable layout adds 120% of baseWidth to the width and keeps the
					// height at least 78% of baseWidth; continuing the example, 500x95 becomes
					// 620x95.
					width += AxelMeasureTool.baseWidth   * 120 / 100;
					height = Math.max(height, AxelMeasureTool.baseWidth   * 78 / 100);
				}
				advertisementSize = new Point(width, height);
			}
		}
		return advertisementSize;
	}
	
	public final void requestAd() {
		provider.setListener(this);
		provider.enableRefresh();
	}
	
	@Override
	public void onAdLoaded(View view) {
		if (view != adView) {
			// ignore an ad delivered to a view other than the current one
		} else if (!clicked) {
			if (hidable) {
				// A message is scheduled for each accepted load, timed by hideTimeoutMillis.
				hideHandler.sendMessageDelayed(Message.obtain(hideHandler, STATE_VISIBLE), hideTimeoutMillis);
			}
			applyState(STATE_VISIBLE);
		}
	}
	
	public final void setProvider(AdvertisementProvider provider) {
		this.provider = provider;
		// Child 2 must exist; it is the close button, and its clicks go to onClick().
		final View button = getChildAt(2);
		button.setOnClickListener(this);
	}
	
	public final void pauseAds() {
		provider.disableRefresh();
	}
	
	public final void reset() {
		hideHandler.removeMessages(STATE_VISIBLE);
		adShown = false;
		provider.setListener(null);
		provider.destroy();
	}
	
	@Override
	public void onClick(View v) {
		// Order matters: the clicked flag is set before teardown, so any ad arriving later is
		// dropped, and refresh is paused before the provider is destroyed.
		clicked = true;
		applyState(STATE_HIDDEN);
		pauseAds();
		reset();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Skips 0x0 sizes and layouts that repeat the same size, so only a real change can create
		// the ad view.
		if ((w == 0 && h == 0) || (w == oldw && h == oldh)) {
			// no size given or no size change
			return;
		}
		if (!adShown) {
			final FrameLayout frame = (FrameLayout)getChildAt(0);
			// Uses the size from setSize(); the context must be an Activity, otherwise the cast
			// throws ClassCastException.
			adView = provider.createView((Activity)getContext(), size);
			
			frame.addView(adView);
			provider.requestAd();
			
			adShown = true;
		}
	}
	
	public void setHidable(boolean hideable) {
		this.hidable = hideable;
		// Hides the logo (child 1) and the close button (child 2). Passing true later does not
		// make them visible again, but it does change getAdSize() and the hide scheduling.
		if (!hideable) {
			View adLogo  = getChildAt(1);
			View xButton = getChildAt(2);
			adLogo.setVisibility(View.GONE);
			xButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sets how long after which the ad will be hidden
	 * 
	 * @param seconds
	 */
	public void setHideTimeout(int seconds) {
		// Converts seconds to milliseconds, for example 45 becomes 45000.
		hideTimeoutMillis = seconds * 1000;
	}
	
	public void setSize(int size) {
		this.size = size;
		final Point scaledAdSize = scaledSize(size);
		if (scaledAdSize.x != -1 || scaledAdSize.y != -1) {
			final FrameLayout frame = (FrameLayout)getChildAt(0);
			frame.getLayoutParams().width  = scaledAdSize.x;
			frame.getLayoutParams().height = scaledAdSize.y;
			// GONE becomes INVISIBLE so that the layout takes space and receives the size change
			// that creates the ad view.
			if (getVisibility() == View.GONE) {
				setVisibility(View.INVISIBLE);
			}
		}
	}
	
}
