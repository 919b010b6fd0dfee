/*
 * A horizontal pager. onMeasure gives each child the full exact size and onLayout places the
 * children side by side, so page i starts at i * width. onInterceptTouchEvent takes over touches
 * once horizontal movement passes the touch slop or while a scroll is running. onTouchEvent then
 * drags the content, unless flingOnly is set, and on release either flings to a neighbouring page
 * or snaps to the nearest one. computeScroll advances the Scroller. onScrollChanged detects the
 * end of a scroll, notifies the TransitionListener and clears the gesture state, while returning
 * decides whether onTabSelected fires.
 */
package fi.eldelin.fuugo.widgets;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Custom implementation for a viewgroup that lays out its children horizontally
 * and allows the user to drag the view with his finger.
 */
public final class DraggableSpace extends ViewGroup {
    /**
     * Obtained at the first touch and recycled on ACTION_UP.
     */
    private VelocityTracker velocityTracker;
    private float lastTouchX;
    /**
     * A cached copy of the view's horizontal scroll offset, resynchronised after every touch event
     * and animation frame.
     */
    private int scrollX = 0;
    private int currentPage = 0;
    /**
     * 0 means idle and 1 means a drag is in progress.
     */
    private int dragState = 0;
    private int touchSlop = 0;

    /** Scroller object used to control the movement of the views. */
    private Scroller scroller;
    /** True if dragging does not scroll the views and only flings change the page */
    private boolean flingOnly;
    /**
     * Makes onTransitionStart fire at most once per gesture.
     */
    private boolean dragStartNotified;
    /**
     * True when the transition goes back to the page it started from; onTabSelected is then
     * skipped at the end.
     */
    private boolean returning;
    /**
     * Set when a touch aborts a running scroll; it flips returning on release.
     */
    private boolean interrupted;
    private boolean directionLocked;
    private int pendingPage;
    /**
     * 0 means toward the previous page, 1 toward the next page, and -1 means none.
     */
    private int pendingDirection;
    private boolean allowInterceptions;
    private TransitionListener transitionListener;
    /**
     * True from scrollToPage() until the scroll settles; while it is true, touches are intercepted
     * only when allowInterceptions is set.
     */
    private boolean animating;

    public DraggableSpace(Context context) {
        super(context);
        this.scroller = new Scroller(context);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
        this.flingOnly = false;
        this.dragStartNotified = false;
        this.returning = false;
        this.interrupted = false;
        this.directionLocked = false;
        this.pendingPage = this.pendingDirection = -1;
        this.allowInterceptions = false;
        this.animating = false;
    }

    /**
     * Performs the same initialisation as the single-argument constructor, so both constructors
     * must stay in step.
     */
    public DraggableSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
        this.flingOnly = false;
        this.dragStartNotified = false;
        this.returning = false;
        this.interrupted = false;
        this.directionLocked = false;
        this.pendingPage = this.pendingDirection = -1;
        this.allowInterceptions = false;
        this.animating = false;
    }

    /**
     * Locks the movement to the pending direction.
     * 
     * @param allowOtherDirections True if the direction was already locked
     * before; the transition is then treated as returning.
     */
    private void lockDirection(final boolean allowOtherDirections) {
        this.directionLocked = true;

        /*
         * The transition returns when the pending page is the current one and
         * the scroll has not reached its end, or when the lock was already held
         */
        if ((this.pendingPage == this.currentPage && this.scrollX != this.scroller
                .getFinalX())
                || allowOtherDirections) {
            this.returning = true;
        }
    }

    /**
     * Resets all the member variables that are used in the dragging to
     * a certain direction.
     */
    private void resetGestureState() {
        this.returning = false;
        this.interrupted = false;
        this.directionLocked = false;
        this.pendingPage = -1;
        this.pendingDirection = -1;
    }

    private void onScrollSettled() {
        // The animating and returning flags are cleared only when the scroller sits exactly on the
        // current page's offset; the listener hears onTransitionEnd either way.
        if (this.scroller.getCurrX() == this.currentPage * this.getWidth()) {
            this.animating = false;
            this.returning = false;
        }
        if (this.transitionListener != null) {
            this.transitionListener.onTransitionEnd();
        }
    }

    public final void isScrollFinished() {
        this.scroller.isFinished();
    }

    /** Scrolls to the page with the given index. */
    public final void scrollToPage(final int pageIndex) {
        // currentPage changes at once, before the animation runs. The duration is 0.8 ms per
        // pixel, so moving from page 0 to page 1 at width 480 takes 384 ms.
        this.currentPage = pageIndex;
        final int deltaX = pageIndex * this.getWidth() - this.scrollX;
        this.animating = true;
        final int duration = (int) (2 * Math.abs(deltaX) * 0.4d);
        this.scroller.startScroll(this.scrollX, 0, deltaX, 0, duration);
        this.invalidate();
    }

    @Override
    public final void computeScroll() {
        // While the scroller runs, each frame copies its x position, scrolls to it and invalidates
        // to request the next frame.
        if (this.scroller.computeScrollOffset()) {
            this.scrollX = this.scroller.getCurrX();
            this.scrollTo(this.scrollX, 0);
            this.invalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The condition reduces to allowInterceptions or not animating.
        if (this.allowInterceptions || !this.allowInterceptions && !this.animating) {
            final int action = ev.getAction();
            // Once a drag has begun, every move is taken over at once.
            if (action == MotionEvent.ACTION_MOVE && this.dragState != 0) {
                return true;
            }
            final float x = ev.getX();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.lastTouchX = x;
                    // A touch during a running scroll counts as a drag, so the user can catch
                    // pages that are still moving.
                    this.dragState = this.scroller.isFinished() ? 0 : 1;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.dragState = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only horizontal distance is compared with the slop, so vertical movement
                    // never starts a drag.
                    if ((int) Math.abs(x - this.lastTouchX) > this.touchSlop) {
                        this.dragState = 1;
                    }
                    break;
                default:
                    break;
            }
            if (this.dragState != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void onLayout(final boolean changed, final int l, final int t, final int r,
            final int b) {
        final int childCount = this.getChildCount();
        int childLeft = 0;
        for (int i = 0; i < childCount; i++) {
            final View childView = this.getChildAt(i);
            // GONE children take no space. Every other child is placed right after the previous
            // one.
            if (childView.getVisibility() != View.GONE) {
                final int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft + childWidth,
                        childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
        // Example: page 2 at width 480 gives a scroll offset of 960.
        this.scrollX = this.currentPage * this.getWidth();
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both dimensions must be EXACTLY, otherwise IllegalStateException is thrown. Each child
        // is measured with the same specs and so becomes a full page wide.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("error mode.");
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("error mode.");
        }

        final int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            this.getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        this.setMeasuredDimension(width, height);
        // Keeps the current page in view after a size change.
        this.scrollTo(this.currentPage * width, 0);
    }

    @Override
    protected final void onRestoreInstanceState(final Parcelable state) {
        final DraggableSpace$SavedState wss = (DraggableSpace$SavedState) state;
        super.onRestoreInstanceState(wss.getSuperState());
        // -1 means no page was saved, so the existing currentPage is kept.
        if (wss.selectedPage != -1) {
            this.currentPage = wss.selectedPage;
        }
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final DraggableSpace$SavedState wss = new DraggableSpace$SavedState(superState);
        wss.selectedPage = this.currentPage;
        return wss;
    }

    @Override
    protected final void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // The scroll counts as settled when no drag is active and the scroller's current x equals
        // its final x.
        if (this.dragState == 0 && this.scroller.getCurrX() == this.scroller.getFinalX()) {
            if (this.transitionListener != null) {
                if (this.returning) {
                    this.transitionListener.onTransitionEnd();
                } else {
                    this.transitionListener.onTabSelected(this.currentPage);
                    this.transitionListener.onTransitionEnd();
                }
            }
            this.animating = false;
            this.resetGestureState();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
        final int action = ev.getAction();
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!this.scroller.isFinished()) {
                    // Stops the pages where they are and records the interruption for the release
                    // logic.
                    this.interrupted = true;
                    this.scroller.abortAnimation();
                }
                this.lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive deltaX means the finger moved left, which moves the content toward
                // later pages.
                final int deltaX = (int) (this.lastTouchX - x);
                this.lastTouchX = x;
                if (!this.flingOnly) {
                    if (deltaX < 0) { // back scroll
                        if (this.scrollX > 0) {
                            // Clamped so the offset never goes below 0; for example, with scrollX
                            // 30 and deltaX -50, the scroll moves by -30.
                            this.scrollBy(Math.max( -this.scrollX, deltaX), 0);
                            if (!this.dragStartNotified && this.transitionListener != null) {
                                this.transitionListener.onTransitionStart();
                                this.dragStartNotified = true;
                            }
                        }

                    } else if (deltaX > 0) { // scroll onwards
                        // The distance left to scroll is the last child's right edge minus the
                        // visible right edge. With 3 pages of 480 and scrollX 900, that is 1440 -
                        // 900 - 480 = 60, so a deltaX of 100 scrolls only 60.
                        final int availableToScroll = this.getChildAt(this.getChildCount() - 1)
                                .getRight()
                                - this.scrollX - this.getWidth();
                        if (availableToScroll > 0) {
                            this.scrollBy(Math.min(availableToScroll, deltaX), 0);
                            if (!this.dragStartNotified && this.transitionListener != null) {
                                this.transitionListener.onTransitionStart();
                                this.dragStartNotified = true;
                            }
                        }

                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity is measured in pixels per second, and a positive value means the finger
                // moved right.
                velocityTracker.computeCurrentVelocity(1000);
                final int velocityX = (int) velocityTracker.getXVelocity();
                final int screenWidth;
                if (velocityX > 1000 && this.currentPage > 0) { // Fling hard
                                                                // enough to
                                                                // move left
                    if (!this.directionLocked || this.pendingDirection != 0) {
                        this.pendingDirection = 0;
                        this.pendingPage = this.currentPage - 1;
                        this.lockDirection(this.directionLocked);
                    }
                    this.scrollToPage(this.pendingPage);

                } else if (velocityX < -1000 && this.currentPage < this.getChildCount() - 1) {
                    if (!this.directionLocked || this.pendingDirection != 1) {
                        this.pendingDirection = 1;
                        this.pendingPage = this.currentPage + 1;
                        this.lockDirection(this.directionLocked);
                    }
                    this.scrollToPage(this.pendingPage);

                } else {
                    screenWidth = this.getWidth();
                    // Rounds to the nearest page: at width 480, scrollX 700 gives (700 + 240) /
                    // 480 = 1, while scrollX 730 gives 2.
                    final int whichScreen = (this.scrollX + screenWidth / 2) / screenWidth;
                    // No movement since the scroller's target was reached. If the pending page is
                    // the current one, selection and end are reported directly; otherwise the
                    // scroll is settled.
                    if (this.scrollX == this.scroller.getFinalX()) {
                        if (this.pendingPage == this.currentPage) {
                            if (this.transitionListener != null) {
                                this.transitionListener.onTabSelected(this.currentPage);
                                this.transitionListener.onTransitionEnd();
                            }
                            this.animating = false;
                            this.resetGestureState();
                        } else {
                            this.onScrollSettled();
                        }
                    } else {
                        // touch released on the start page: go back to it
                        if (whichScreen == this.currentPage) {
                            // Releasing over the current page flips returning, and an interrupted
                            // gesture flips it again, so the two together leave it unchanged.
                            this.returning = !this.returning;
                        }
                        if (this.interrupted) {
                            this.returning = !this.returning;
                        }
                        this.scrollToPage(whichScreen);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                this.dragState = 0;
                this.dragStartNotified = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.dragState = 0;
                this.dragStartNotified = false;
                // A cancelled gesture settles where it is without snapping to a page.
                this.onScrollSettled();
                break;
            default:
                break;

        }
        // Resynchronises scrollX after scrollBy or an aborted animation; returning true consumes
        // every event.
        this.scrollX = this.getScrollX();
        return true;
    }

    /**
     * Sets whether touch events of the children may be intercepted even while
     * a page transition is animating.
     * 
     * @param allowInterceptions when true, interceptions are always allowed,
     * when false only while no transition is animating.
     */
    public final void setAllowInterceptions(final boolean allowInterceptions) {
        this.allowInterceptions = allowInterceptions;
    }

    /**
     * Sets whether pages change only by flinging.
     * 
     * @param flingOnly Set true, if dragging does not scroll the views. Set
     * false, if the views follow the drag.
     */
    public final void setFlingOnly(final boolean flingOnly) {
        this.flingOnly = flingOnly;
    }

    /**
     * Sets the initial view of the scroll view.
     * 
     * @param initialViewIndex Index of the view to display.
     */
    public final void setInitialViewIndex(final int initialViewIndex) {
        this.currentPage = initialViewIndex;
    }

    /**
     * Sets the listener object that will listen to the scrolling transitions.
     * 
     * @param transitionListener Listener object to inform about the scrolling
     * transitions.
     */
    public final void setTransitionListener(final TransitionListener transitionListener) {
        this.transitionListener = transitionListener;
    }
}
