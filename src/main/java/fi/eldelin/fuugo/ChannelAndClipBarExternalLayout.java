/*
 * A frame layout that hosts a channel bar and a clip bar, both built by initBars. setMode shows
 * one bar's layout and hides the other, and the overridden setVisibility asks the bar of the
 * current mode to update its selection whenever the layout becomes visible. animateVisibility
 * slides the whole layout up into view or down out of view with a 100 ms translate, and uses the
 * static animationState to skip a request that repeats an animation already under way. initBars
 * must run before setVisibility(VISIBLE) or animateVisibility, because both dereference the bars.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

/**
 * Bottom visible menu layout view for user interaction of channel &
 * clip menus.
 */
public class ChannelAndClipBarExternalLayout extends FrameLayout {
	/**
	 * Set to 2 when a show animation starts and to 1 when a hide starts; any non-zero value is
	 * read as an animation in progress. Being static, it is shared by every instance.
	 */
	protected static int animationState = 0;
	private ChannelBar channelBar;
	private ClipBar clipBar;
	/**
	 * 0 selects the channel bar and any other value the clip bar; setVisibility reads it to choose
	 * which bar updates its selection.
	 */
	private int mode;

	/**
	 * Basic contructor for objects 
	 */
	public ChannelAndClipBarExternalLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Create channel menu bar holder & Clip bar
	 */
	public final void initBars() {
		channelBar = new ChannelBar(getContext(), this);
		clipBar = new ClipBar(getContext(), this);

		// Runs after both bars exist because setMode finds their layouts by id inside this view;
		// the ChannelBar constructor adds its layout to this container.
		setMode(0);
	}

	/**
	 * Animate visibility
	 * 
	 * @param visible true if should be visible
	 */
	protected final void animateVisibility(final boolean visible) {
		String msg = "setVisibility " + visible;

		if (visible) {
			Activity activity = App.getCurrentActivity();
			if (activity != null && (activity instanceof MainActivity)) {
				FrameLayout mainLayout = (FrameLayout) activity.findViewById(R.id.mainlayout);
				if (mainLayout != null) {
					// Removing and re-adding makes this view the last child of the main layout, so
					// it is drawn above its siblings; this only happens while the current activity
					// is a MainActivity.
					mainLayout.removeView(this);
					mainLayout.addView(this);
				}
			}

			// A show is skipped while one is already running; otherwise it starts when the view is
			// invisible or a hide is in progress, so a show can interrupt a hide.
			if (animationState != 2) {
				if ((getVisibility() == INVISIBLE) || (animationState != 0)) {

					// Both bars' lists get -1 as the focused position before the layout slides in.
					channelBar.getListView().setFocusedView(-1, false);
					clipBar.getListView().setFocusedView(-1, false);

					// Any running animation is reset and detached first, so the new translate
					// starts from a clean state.
					Animation anim = this.getAnimation();
					if (anim != null) {
						anim.reset();
						setAnimation(null);
					}
					// Y runs from 100% of the view's own height to 0, so the layout rises from
					// below into place.
					TranslateAnimation tranlateAnimation = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0F,
							Animation.RELATIVE_TO_SELF, 0.0F, 
							Animation.RELATIVE_TO_SELF, 1.0F,
							Animation.RELATIVE_TO_SELF, 0.0F);
					tranlateAnimation.setDuration(100L);
					tranlateAnimation.setFillAfter(false);
					tranlateAnimation.setInterpolator(new AccelerateInterpolator());
					tranlateAnimation.setAnimationListener(new LayoutAnimationListener(this));
					// The state is recorded before setVisibility(VISIBLE), which also triggers
					// updateSelection on the current bar through the override below.
					animationState = 2;
					setVisibility(VISIBLE);
					bringToFront();
					buildDrawingCache();
					startAnimation(tranlateAnimation);
				}
			}

		} else {
			// The mirror of the show branch: skipped while a hide is already running, started when
			// visible or while a show is in progress.
			if (animationState != 1) {
				if ((getVisibility() == VISIBLE) || (animationState != 0)) {
					Animation anim = this.getAnimation();
				
					if (anim != null) {
						anim.reset();
						setAnimation(null);
					}
					// Y runs from 0 to 100% of the view's height, so the layout slides down out of
					// view.
					TranslateAnimation tranlateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0F,
						Animation.RELATIVE_TO_SELF, 0.0F, 
						Animation.RELATIVE_TO_SELF, 0.0F,
						Animation.RELATIVE_TO_SELF, 1.0F);
					tranlateAnimation.setDuration(100L);
					tranlateAnimation.setFillAfter(false);
					tranlateAnimation.setInterpolator(new AccelerateInterpolator());
					tranlateAnimation.setAnimationListener(new LayoutAnimationListener(this));
					animationState = 1;
					setVisibility(INVISIBLE);
					buildDrawingCache();
					startAnimation(tranlateAnimation);
				}
			}
		}
	}

	/**
	 * Get channel menu bar
	 * 
	 * @return channel bar object
	 */
	public final ChannelBar getChannelBar() {
		return channelBar;
	}

	/**
	 * Get clip menu bar
	 * 
	 * @return clip bar object
	 */
	public final ClipBar getClipBar() {
		return clipBar;
	}

	/**
	 * Release the references to the bars
	 */
	public final void clearBars() {
		clipBar = null;
		channelBar = null;
	}

	/**
	 * Remove all views from this view
	 */
	public final void removeAllChildren() {
		removeAllViews();
		removeAllViewsInLayout();
	}

	/**
	 * Refresh all menu bars
	 */
	public final void refreshBars() {
		if (channelBar != null) {
			channelBar.refreshChannels();
		}
		if (clipBar != null) {
			StreamingHandler.getInstance();
			clipBar.setPlaylist(StreamingHandler.getFocusedPlaylist());
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		String msg = "visibility changed to ";
		if (visibility == VISIBLE) {
			msg += "VISIBLE";
		} else {
			msg += "INVISIBLE";
		}
	}

	/**
	 * Set mode for this bar
	 * 
	 * @param mode 0 shows the channel bar, any other value the clip bar
	 */
	public void setMode(final int mode) {

		this.mode = mode;
		// Both layouts are looked up in this view's tree on every call. Each visibility is changed
		// only from the opposite state, so a layout that is GONE is left as it is.
		FrameLayout channelBarLayout = (FrameLayout) findViewById(R.id.ce_channelbarlayout);
		FrameLayout clipBarLayout = (FrameLayout) findViewById(R.id.ce_clipbarlayout);
		if (mode == 0) {
			if (channelBarLayout.getVisibility() == INVISIBLE) {
				channelBarLayout.setVisibility(VISIBLE);
			}
			if (clipBarLayout.getVisibility() == VISIBLE) {
				clipBarLayout.setVisibility(INVISIBLE);
			}
		} else {
			if (channelBarLayout.getVisibility() == VISIBLE) {
				channelBarLayout.setVisibility(INVISIBLE);
			}
			if (clipBarLayout.getVisibility() == INVISIBLE) {
				clipBarLayout.setVisibility(VISIBLE);
			}
		}
	}

	/**
	 * Set visibility of this view; when shown, the bar of the current mode
	 * updates its selection
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// 0 is View.VISIBLE. Only the bar of the current mode is refreshed, and it must be
		// non-null, which holds only after initBars and before clearBars.
		if (visibility == 0) {
			if (mode == 0) {
				channelBar.updateSelection();
			} else {
				clipBar.updateSelection();
			}
		}
	}
}
