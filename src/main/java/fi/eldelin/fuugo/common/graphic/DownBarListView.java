/*
 * Base horizontal strip of DownBar icons that zooms the selected icon and moves a separate focus
 * mark between icons. setSelectedView shrinks the old icon, scrolls the list if needed, marks the
 * new icon zoomed and posts MSG_ZOOM_IN to a DownBarHandler, which later plays a ZoomAnimation on
 * the UI thread. setInstantZoomedView and setInstantUnZoomedView do the same work without waiting.
 * Pending zoom messages carry the index as an interned string, so they can be cancelled by that
 * token. The selection methods read downBar's icons, so a subclass's setDownBar must set downBar
 * before they run.
 */
package fi.eldelin.fuugo.common.graphic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.Vector;

public abstract class DownBarListView extends AxelHorizontalListView
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	static final int MSG_ZOOM_IN = 1;
	static final int MSG_UPDATE_NEXT_PREV = 2;

	/**
	 * Index of the icon showing the focus mark, -1 when none; it is kept apart from the inherited
	 * selectedPosition, which tracks the zoomed icon.
	 */
	private int focusedPosition = -1;
	protected ImageView prevIcon = null, nextIcon = null;
	protected float zoomScale;
	protected float zoomTranslateRatio;
	protected int zoomDuration;
	public DownBar downBar;
	protected ZoomAnimationListener animationListener;
	private Handler handler = new DownBarHandler(this);

	public DownBarListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setDrawSelectedLast(true);
		setDrawNextPrevIcons(true);
		this.animationListener = new ZoomAnimationListener(this);
		setSpacing(AxelMeasureTool.getDownBarSeparatorWidth2(DownBar.largeItemWidth,
				DownBar.itemWidth));
		setFadingEdgeLength(0);
		setOnItemClickListener(this);
		setOnItemLongClickListener(this);
		setChildrenHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		setClipChildren(false);
	}

	/**
	 * Drops selection and focus without animating back: every pending MSG_ZOOM_IN is removed and
	 * each child's zoom animation is reset.
	 */
	public final void resetZoomState() {
		selectedPosition = -1;
		this.focusedPosition = -1;
		this.handler.removeMessages(MSG_ZOOM_IN);
		for (int i = 0; i < getChildCount(); i++) {
			final View view = getChildAt(i);
			this.handler.removeCallbacksAndMessages(String.valueOf(i));
			final ZoomAnimation animation = (ZoomAnimation) view.getAnimation();
			if (animation != null)
				animation.reset();
		}
	}

	public final int getFocusedPosition() {
		return selectedPosition;
	}

	@Override
	public void onLayout(final boolean changed, final int l, final int t,
			final int r, final int b) {
		// Nothing is laid out until both arrow icons are set.
		if (this.prevIcon == null || this.nextIcon == null)
			return;
		final ViewGroup.LayoutParams p = this.prevIcon.getLayoutParams();
		// Both arrows share one LayoutParams object, and the width is rewritten only when the
		// spacing has changed. Their requestLayout is posted as MSG_UPDATE_NEXT_PREV so that it
		// runs after this layout pass rather than inside it.
		if (p.width != getSpacing()) {
			p.width = getSpacing();
			this.prevIcon.setLayoutParams(p);
			this.nextIcon.setLayoutParams(p);
			final Message msg = Message.obtain(this.handler, MSG_UPDATE_NEXT_PREV);
			this.handler.sendMessage(msg);
		}
		super.onLayout(changed, getLeft(), getTop(), getRight(), getBottom());
		// After a size or content change, selectedPosition is passed to setSelection again.
		if (changed && selectedPosition >= 0)
			setSelection(selectedPosition);
	}

	@Override
	public void removeDetachedView(final View child, final boolean animate)
	{
		super.removeDetachedView(child, animate);
	}

	public abstract void setDownBar(DownBar downBar);

	/**
	 * Moves the focus mark. The old icon loses focus first, so an out-of-range position returns
	 * with nothing focused.
	 */
	public void setFocusedView(final int position, final boolean smooth) {
		final Vector<DownBarImageIcon> icons = this.downBar.getIcons();
		DownBarImageIcon last_focused = null;
		if (this.focusedPosition >= 0 && this.focusedPosition < icons.size()
				&& this.focusedPosition != position) {
			last_focused = icons.get(this.focusedPosition);
			if (last_focused != null) last_focused.setFocused(false);
		}
		if (position < 0 || position >= icons.size()) return;
		final int first = getFirstVisiblePosition();
		final int last = getLastVisiblePosition();
		// Scrolling happens only for smooth moves from an existing focused icon. Example: with
		// items 2 to 6 visible, position 7 scrolls with mode 5, position 1 with mode 3, and
		// position 9 with mode 1.
		if (smooth && last_focused != null) {
			if (last >= 0 && position > last || first >= 0 && position < first) {
				// 5 and 3 move the item in from the right or left edge, 1 otherwise
				int s = 1;
				int end_limit = position;
				if (end_limit < 0) end_limit = 0;
				else if (end_limit >= icons.size()) end_limit = icons.size() - 1;
				if (end_limit - last == 1) s = 5;
				else if (first - end_limit == 1) s = 3;
				setItemPosition(position, s);
			} else if (position == last) {
				final int item_right = getLeft() + last_focused.getRight();
				if (last_focused.getWidth() + item_right > getRight()) setItemPosition(
						position, 5);
			} else if (position == first) {
				if (last_focused.getLeft() - last_focused.getWidth() < 0) setItemPosition(
						position, 3);
			}
		}
		this.focusedPosition = position;
		DownBarImageIcon new_focused = icons.get(this.focusedPosition);
		if (new_focused == null) {
			new_focused = (DownBarImageIcon) this.getAdapter().getView(
					this.focusedPosition, null, null);
		}
		if (new_focused != null) new_focused.setFocused(true);
	}

	/**
	 * Shrinks prev at once, but only if it is zoomed and still in the icon list. A zoom-in still
	 * waiting in the handler is cancelled. The existing animation is reversed from zoomScale to 1
	 * only when selectedPosition is on screen; otherwise it is dropped.
	 */
	public void setInstantUnZoomedView(final DownBarImageIcon prev) {
		if (prev == null || !prev.isZoomed()) return;
		int prevIndex = this.downBar.getIcons().indexOf(prev);
		if (prevIndex < 0) return;
		prev.setZoomed(false);
		if (handler.hasMessages(MSG_ZOOM_IN, String.valueOf(prevIndex).intern())) {
			handler.removeCallbacksAndMessages(String.valueOf(prevIndex).intern());
		}
		if (this.downBar.getContainer().getVisibility() == View.VISIBLE) {
			final ZoomAnimation anim = (ZoomAnimation) prev.getAnimation();
			if (anim != null) {
				if (selectedPosition >= this.getFirstVisiblePosition() && selectedPosition <= this.getLastVisiblePosition()) {
					anim.restoreScale();
					anim.setAnimationListener(animationListener);
					prev.startAnimation(anim);
				} else {
					prev.setAnimation(null);
				}
			}
		}
	}

	public void setInstantZoomedView(final DownBarImageIcon view) {
		if (view == null) return;
		final ZoomAnimation anim = new ZoomAnimation(this, view, this.zoomScale,
				this.zoomTranslateRatio, 0);
		if (this.downBar.getContainer().getVisibility() == View.VISIBLE) {
			anim.setAnimationListener(this.animationListener);
			view.startAnimation(anim);
		}
	}

	/**
	 * Selecting the current index does nothing. Otherwise the old icon is un-zoomed and the list
	 * may scroll. The new index is then stored, and its icon's zoom animation is queued through
	 * the handler.
	 */
	public void setSelectedView(final int local_position, final boolean smooth) {
		if (selectedPosition == local_position) return;
		final Vector<DownBarImageIcon> icons = this.downBar.getIcons();
		DownBarImageIcon prev = null;
		if (selectedPosition >= 0 && selectedPosition < icons.size() && selectedPosition != local_position) prev = icons.get(selectedPosition);
		if (prev != null) {
			prev = (DownBarImageIcon) this.downBar.getIcons().get(selectedPosition);
			if (prev != null && prev.isZoomed()) {
				prev.setZoomed(false);
				// If the zoom-in has not run yet, cancelling it is enough, since the icon never
				// grew; otherwise its animation plays back to scale 1.
				if (handler.hasMessages(MSG_ZOOM_IN, String.valueOf(selectedPosition).intern())) {
					handler.removeCallbacksAndMessages(String.valueOf(selectedPosition).intern());
				} else if (this.downBar.getContainer().getVisibility() == View.VISIBLE) {
					final ZoomAnimation anim = (ZoomAnimation) prev.getAnimation();
					if (anim != null) {
						if (selectedPosition >= this.getFirstVisiblePosition() && selectedPosition <= this.getLastVisiblePosition()) {
							anim.restoreScale();
							anim.setAnimationListener(animationListener);
							prev.startAnimation(anim);
						} else {
							prev.setAnimation(null);
						}
					}
				}
			}
		}
		if (local_position >= 0 && local_position < icons.size()) {
			final int first = getFirstVisiblePosition();
			final int last = getLastVisiblePosition();
			if (smooth) {
				if (last >= 0 && local_position > last || first >= 0 && local_position < first) {
					// 5 and 3 move the item in from the right or left edge, 1 otherwise
					int s = 1;
					if (local_position - last == 1) s = 5;
					else if (first - local_position == 1) s = 3;
					setItemPosition(local_position, s);
				} else if (local_position == last && prev != null) {
					final int item_right = getLeft() + prev.getRight() + prev.getWidth();
					if (item_right > getRight()) setItemPosition(local_position,
							5);
				} else if (local_position == first && prev != null) {
					if (prev.getLeft() - prev.getWidth() < 0) setItemPosition(
							local_position, 3);
				}
			}
			selectedPosition = local_position;
			DownBarImageIcon new_focused = icons.get(selectedPosition);
			handler.removeCallbacksAndMessages(String.valueOf(selectedPosition).intern());
			if (new_focused == null) {
				new_focused = (DownBarImageIcon) this.getAdapter().getView(selectedPosition, null, null);
			}
			if (new_focused != null) {
				new_focused.setZoomed(true);
				final Message msg = Message.obtain(this.handler, MSG_ZOOM_IN, String.valueOf(selectedPosition).intern());
				this.handler.sendMessage(msg);
			}
		} else {
			// An out-of-range index such as -1 is stored as the selection, with no icon zoomed.
			selectedPosition = local_position;
		}
	}

}
