/*
 * Shows adapter items as a horizontal row of child views on top of AbsSpinner and scrolls them by
 * dragging, flinging or keys. Each child is built fresh from the adapter, so nothing is recycled.
 * onLayout fills the row from firstPosition, first rightward and then leftward. Gesture callbacks
 * feed drag steps into shiftChildren, which moves the children, clamps at both ends of the data,
 * detaches children that leave the view and refills the opposite side. When the finger lifts,
 * settleScroll either snaps to a child through ListScroller or reports the settled state.
 * firstPosition, pendingScrollDistance and flinging are the state these paths share.
 */
package fi.eldelin.fuugo.common.graphic;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;

import java.util.Vector;

public class AxelHorizontalListView extends
			AbsSpinner implements GestureDetector.OnGestureListener {

	/**
	 * Adapter position found by pointToPosition on the last recorded press, or -1 when the press
	 * hit no child; onSingleTapUp and onLongPress act on it.
	 */
	int pressedPosition;
	/**
	 * Child at pressedPosition; it is handed to item click and long-click handling as the clicked
	 * view.
	 */
	private View touchedView;
	/**
	 * X of the last down event, also refreshed on each move in onTouchEvent; onInterceptTouchEvent
	 * measures against it to detect a drag beyond touchSlop.
	 */
	private float touchDownX;	
	/**
	 * Built in handleLongClick just before the context menu is requested, so getContextMenuInfo
	 * describes the long-pressed item.
	 */
	private AdapterView.AdapterContextMenuInfo contextMenuInfo;

	/**
	 * Found by setPrevNextContainer; dispatchDraw toggles them between visible and invisible
	 * depending on whether either end of the data is on screen.
	 */
	private Button prevButton;
	private Button nextButton;

	/**
	 * When false, onSingleTapUp clicks only the item at selectedPosition and swallows taps on any
	 * other item.
	 */
	private boolean callbackOnUnselectedClick;
	private boolean drawSelectedLast;
	private boolean drawNextPrevIcons;
	private int spacing;
	private int gravity;
	/**
	 * Extra width added to the inner width when fillRight works out visibleCount.
	 */
	protected int startOffset;
	/**
	 * Adapter position of the first child when fillRight builds the row from empty; it is clamped
	 * there and then reset to 0, so it applies to one population only.
	 */
	private int firstTimeOffset;
	/**
	 * With CENTER_HORIZONTAL, fillRight centres the whole row when every item is present or none
	 * is.
	 */
	private int childrenHorizontalGravity;	
	int animationDuration;
	/**
	 * Number of child widths that fit across the view; 0 means fillRight must recompute it, which
	 * onLayout forces on every size change.
	 */
	private int visibleCount;

	/**
	 * Sum of the drag distances since the last down event. Its sign tells settleScroll which way
	 * to snap, and 0 means there is no drag to settle.
	 */
	private int pendingScrollDistance;
		
	/**
	 * Set whenever fillLeft or fillRight has to start from no children.
	 */
	boolean emptyLayout;

	OnChildrenBoundariesChangeListener childrenBoundariesListener = null;

	OnScrollListener scrollListener;

	private DataSetObserver dataSetObserver;

	private ListScroller scroller;
	private GestureDetector gestureDetector;
		
	protected int selectedPosition;
	
	/**
	 * Adapter position of the child at index 0, so child i shows item firstPosition + i; every
	 * index-to-position conversion in this class relies on it.
	 */
	int firstPosition;
	// Set by ListScroller: the adapter position at the leading edge of the running scroll.
	int motionPosition;
	// Read by ListScroller: cap each scroll step below the inner width, or end the scroll early.
	boolean limitScrollStep;
	boolean scrollStopped;
	/**
	 * True from onFling until the next drag or snap; while it is set, settleScroll leaves the
	 * fling alone instead of snapping.
	 */
	boolean flinging;
	/**
	 * Set once a move passes touchSlop, or when a down lands while the scroller is still running;
	 * while it is true, onInterceptTouchEvent takes the gesture away from the children.
	 */
	boolean touchScrolling;
	
	protected boolean pressChildOnTouch;

	/** Cleared by lists that stay where a drag leaves them instead of snapping to a child. */
	protected boolean snapEnabled = true;

	/**
	 * Set by a select key press so that onKeyUp clicks only when the press also began in this
	 * view.
	 */
	private boolean selectKeyDown;

	private int touchSlop;

	/**
	 * Uses the platform Gallery style as the default style.
	 */
	public AxelHorizontalListView(Context context, AttributeSet s) {
		this(context, s, android.R.style.Widget_Gallery);
	}

    public AxelHorizontalListView(Context context) {
		this(context, null);
	}
	
	/**
	 * Fills in defaults; the gravity field starts at 0, so setGravity here always stores
	 * CENTER_VERTICAL and requests a layout.
	 */
	public AxelHorizontalListView(Context context, AttributeSet s, int defstyle) {
		super(context, s, defstyle);
		scrollListener = null;
		scroller = new ListScroller(this);
		spacing = 0;
		animationDuration = 400;
		firstPosition = 0;
		flinging = false;
		pendingScrollDistance = 0;
		visibleCount = 0;
		startOffset = 0;
		firstTimeOffset = 0;
		touchScrolling = false;
		selectedPosition = -1;
		drawNextPrevIcons = false;
		childrenHorizontalGravity = Gravity.CENTER_HORIZONTAL;
		drawSelectedLast = false;
		pressChildOnTouch = true;
		callbackOnUnselectedClick = true;
		gestureDetector = new GestureDetector(context, this);
		gestureDetector.setIsLongpressEnabled(true);		
		setGravity(Gravity.CENTER_VERTICAL);
		setChildrenHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		setSpacing(0);
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
	}
		
	/**
	 * Asks the adapter for a new view with no convert view, then measures, adds and places it
	 * through setUpChild. With right set, offset is the child's left edge and the child is
	 * appended; otherwise offset is its right edge and the child is inserted at index 0. Returns
	 * null when there is no adapter.
	 */
	private View makeAndAddView(int position, int offset, boolean right) {
		View child = null;
		SpinnerAdapter adapter = getAdapter();
		if(adapter != null) {
			child = adapter.getView(position, null, this);
			setUpChild(child, offset, right, true);
		}
		return child;
	}

	/**
	 * A true argument means the drag moved the content rightwards, so the partly hidden child at
	 * firstPosition is brought fully in; otherwise the next one is aligned and the first slides
	 * out. The target position is clamped to the last item.
	 */
	void snapToChild(boolean right) {
		flinging = false;
		if(getChildCount() != 0) {
			int position = (right) ? firstPosition : firstPosition + 1;
			if (position >= getCount()) {
				position--;
			}
			View view = getChildAt(position - firstPosition);
			if(view != null) {				
				// Scrolling by this amount puts the target's left edge on the left padding; for
				// example, a left edge at -30 with padding 0 needs +30.
				int distance = getPaddingLeft() - view.getLeft();
				if(distance != 0) {
					scroller.scrollBy(distance);
				}
				else {
					// Already aligned, so no scroll will run; listeners still get the settled
					// callback.
					resetScrollState();
				}
			}
		}
	}

	/**
	 * The item long-click listener gets the event first. Only when it declines is the context menu
	 * requested, and that request goes to the superclass because this class's own
	 * showContextMenuForChild calls back into here. Haptic feedback plays only for a handled
	 * press.
	 */
	private boolean handleLongClick(View view, int position, long id) {
		boolean handled = false;
		AdapterView.OnItemLongClickListener listener = getOnItemLongClickListener();
		if(listener != null) {
			handled = listener.onItemLongClick(this, view, position, id);
		}
		if(!handled) {
			contextMenuInfo = new AdapterView.AdapterContextMenuInfo(view, position, id);
			handled = super.showContextMenuForChild(this);
		}
		if(handled) {
			performHapticFeedback(0);
		}
		return handled;
	}

	/**
	 * The position argument is a child index, not an adapter position. The result is the scroll
	 * that puts the child's centre on the inner centre. For example, with width 400 and no
	 * padding, a child at left 250 and width 100 has its centre at 300, so it scrolls by -100.
	 * Returns false when no child has that index.
	 */
	private boolean centerChildAt(int position) {
		View child = getChildAt(position);
		if(child != null) {
			int space = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
			int left = child.getLeft();
			left += child.getWidth() / 2;
			int delta = space - left;
			scroller.scrollBy(delta);
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Clears the scroller and reports the first position, child count and item count to the scroll
	 * listener.
	 */
	void resetScrollState() {
		scroller.clearScrolling();
		if(scrollListener != null) {
			scrollListener.onScrollSettled(firstPosition, getChildCount(), getCount());
		}
	}
	
	/**
	 * Prepends children leftwards from child 0, each one spacing pixels before the previous left
	 * edge, until the left padding or position 0 is reached; firstPosition follows each added
	 * child.
	 */
	private void fillLeft() {
		int space = spacing;
		int currentLeft = getPaddingLeft();
		SpinnerAdapter adapter = getAdapter();
		if(adapter != null && adapter.getCount() != 0) {
			View lastChild = getChildAt(0);
			View child;
			int position;
			int childLeft;
			if(lastChild != null) {
				// A valid child
				position = firstPosition - 1;
				childLeft = lastChild.getLeft() - space;
			}
			else {
				// All children have been removed
				int right = getRight();
				int left = getLeft();
				childLeft = right - left - getPaddingRight();
				position = 0;
				emptyLayout = true;
			}
			for (; childLeft > currentLeft && position >= 0; childLeft = child.getLeft() - space, position--) {
				child = makeAndAddView(position, childLeft, false);
				if(child == null) {
					return;
				}
				if(child.getVisibility() == 4) {
					child.setVisibility(0);
				}
				firstPosition = position;
			}
		}
	}

	/**
	 * Appends children after the last one, or builds the row from firstTimeOffset when there are
	 * none, until the right inner edge or the end of the data. Along the way it trims children
	 * beyond a shrunken adapter and works out a child width and visibleCount.
	 */
	private void fillRight() {
		int space = spacing;
		int right = getRight() - getLeft() - getPaddingRight();
		int left = getPaddingLeft();
		int availableSpace = right - left;
		int childCount = getChildCount();
		SpinnerAdapter adapter = getAdapter();
		if(adapter == null) {
			if(childCount > 0) {
				detachAllViewsFromParent();
			}
		}
		else {
			int adapterCount = adapter.getCount();
			// The data shrank, so children whose index is at or past the new count are dropped.
			if(childCount > adapterCount) {
				// a child has been removed
				// from adapter
				detachViewsFromParent(adapterCount, childCount - adapterCount);
				childCount = adapterCount;
			}
			if(adapterCount == 0) {
				return;
			}
			// The child width comes from child 0, or else from a new view's layout width or
			// measured width; if all of these are 0 it gives up, because visibleCount would divide
			// by it.
			int childWidth = 0;
			LayoutParams params;
			if(childCount != 0) {
				childWidth = getChildAt(0).getWidth();
			}
			else {
				View child = adapter.getView(0, null, this);
				if(child == null) {
					return;
				}
				params = (LayoutParams)child.getLayoutParams();
				if(params != null && params.width > 0) {
					childWidth = params.width;
				}
				else {
					childWidth = child.getMeasuredWidth();
				}
			}
			if(childWidth == 0) {
				ViewGroup.LayoutParams firstParams = adapter.getView(0, null, this).getLayoutParams();
				childWidth = (firstParams != null) ? firstParams.width : 0;
				if(childWidth <= 0) {
					Log.e("AxelHorizontalListView", "childWidth CANT be zero!!");
					return;
				}
			}
			// Example: inner width 480, startOffset 0, child width 100 and spacing 40 give 4 at
			// first; 4*100+3*40=520 exceeds 480, so the loop settles on 3 (380 pixels).
			if(visibleCount == 0) {
				visibleCount = (startOffset + availableSpace) / childWidth;
				while (visibleCount * childWidth + (visibleCount - 1) * space > startOffset + availableSpace) {
					visibleCount--;
				}
			}
			// Example: width 480 with 2 items of 100 and spacing 10 shifts the start right by
			// (480-220)/2=130; when the items overflow, the max keeps the shift at 0.
			if(childrenHorizontalGravity == Gravity.CENTER_HORIZONTAL && (childCount == adapterCount || childCount == 0)) {
				left += Math.max(0, (availableSpace - (childWidth + spacing) * adapterCount) / 2);
			}
			View lastChild = getChildAt(childCount - 1);
			int position;
			int currentLeft;
			if(lastChild != null) {
				position = firstPosition + childCount;
				currentLeft = lastChild.getRight() + space;
			}
			else {
				// An offset past the data falls back to 0, and one too near the end is pulled back
				// so a full visibleCount still shows. For example, with 10 items, visibleCount 4
				// and offset 8, only 2 remain, so it becomes 6.
				if(firstTimeOffset >= getCount()) {
					firstTimeOffset = 0;
				}
				if(getCount() - firstTimeOffset < visibleCount) {
					firstTimeOffset = Math.max(0, getCount() - visibleCount);
				}
				position = (childCount == 0) ? firstTimeOffset : getCount() - 1;
				firstPosition = position;
				currentLeft = left;
				firstTimeOffset = 0;
				emptyLayout = true;
			}
			do {
				if(currentLeft >= right || position >= adapterCount) {
					break;
				}
				View child = makeAndAddView(position, currentLeft, true);
				if(child == null) {
					return;
				}
				if(child.getVisibility() == 4) {
					child.setVisibility(0);
				}
				currentLeft = child.getRight() + space;
				position++;
			}
			while(true);
		}
	}
	
	/**
	 * Runs when a touch ends. Snapping happens only after a drag, and only if no animation or
	 * fling is running; in every case the pressed look is cleared.
	 */
	private void settleScroll() {
		if(scroller.scroller.isFinished() && !flinging && pendingScrollDistance != 0) {
			if(snapEnabled) {
				snapToChild(pendingScrollDistance > 0);
			} else {
				resetScrollState();
			}
			pendingScrollDistance = 0;
		}
		clearPressedState();
	}

	public final int getSelectedPosition() {
		return selectedPosition;
	}
	
	protected void layout(int offset, boolean animate) {
		throw new AbstractMethodError();
	}
	
	/**
	 * A negative distance moves the content left to show later items. The distance is clamped so
	 * that neither end of the data passes its padding edge, and it drops to 0 when everything
	 * already fits. Children that leave the view are detached and the opposite side is refilled.
	 * Any clamping also stops the scroller and reports the settled state.
	 */
	final void shiftChildren(int distance) {
		if(getChildCount() != 0) {
			boolean right = distance < 0;
			int childCount = getChildCount();
			int listBoundary;
			int actualDistance;
			if(right) {
				listBoundary = getWidth() - getPaddingRight();
			}
			else {
				listBoundary = getPaddingLeft();
			}
			View firstChild = getChildAt(0);
			int lastPosition = getLastVisiblePosition();
			View lastChild = getChildAt(childCount - 1);
			boolean lastItemShown = right && lastPosition == getCount() - 1;
			if(lastItemShown && firstPosition == 0 && firstChild.getLeft() == getPaddingLeft() && lastChild.getRight() < listBoundary) {
				// All items fit: the list is locked
				actualDistance = 0;
			}
			else
			if(lastItemShown && lastChild.getRight() + distance < listBoundary) {
				// Stop scrolling
				actualDistance = listBoundary - lastChild.getRight();
			}
			else
			// distance is not negative: the content moves to the right
			if(!right && firstPosition == 0 && firstChild.getLeft() + distance > listBoundary) {
				// Stop scrolling
				// First position is the first child
				actualDistance = listBoundary - firstChild.getLeft();
			}
			else
			// distance is negative: the content moves to the left
			if(right) {
				// Estimated right edge of the last item after the scroll
				int unseenSpace = firstChild.getRight() + distance;
				// Items not yet built are assumed to be as wide as the first child. Example: first
				// right 100, distance -50, width 100, spacing 10, 10 items from position 0 give
				// 50+110*9=1040, well past a 480 boundary.
				unseenSpace += (firstChild.getMeasuredWidth() + spacing) * (getCount() - 1 - firstPosition);
				// Example: an estimate of 450 against boundary 480 with distance -50 gives
				// 480-450-50=-20, so the content moves only 20 and the last item ends on the
				// boundary.
				if(unseenSpace < listBoundary) {
					// Clamp so the last item ends at the boundary
					actualDistance = listBoundary - unseenSpace + distance;
				}
				else {
					// The scroll can still be performed
					actualDistance = distance;
				}
			}
			else {
				// unseenSpace is the estimated left edge of the first item after the scroll
				int unseenSpace = firstChild.getLeft() - (firstChild.getMeasuredWidth() + spacing) * firstPosition;
				unseenSpace += distance;
				if(unseenSpace > listBoundary) {
					// Clamp so the first item starts at the boundary
					actualDistance = listBoundary - unseenSpace + distance;
				}
				else {
					// The scroll can still be performed
					actualDistance = distance;
				}
			}
			if(actualDistance != distance) {
				// There is no space left in the current scroll direction
				// Stop scrolling
				scroller.stop(false, right);
				resetScrollState();
			}
			int firstLeft = getChildAt(0).getLeft();
			// Move children
			for (int i = getChildCount() - 1; i >= 0; i--) {
				View currentChild = getChildAt(i);
				currentChild.offsetLeftAndRight(actualDistance);
			}
			// Find the children that have moved out of view
			int currentCount = getChildCount();
			int removeStart = 0;
			int removeCount = 0;
			if(right) {
				int leftEdge = getPaddingLeft();
				// After a leftward move, leading children whose right edge is left of the padding
				// are counted from index 0.
				for (int i = 0; i < currentCount && getChildAt(i).getRight() < leftEdge; i++) {
					removeCount++;
				}
			}
			else {
				int rightEdge = getWidth() - getPaddingRight();
				// After a rightward move, trailing children whose left edge is past the right
				// inner edge are counted back from the end.
				for (int i = currentCount - 1; i >= 0 && getChildAt(i).getLeft() > rightEdge; i--) {
					removeCount++;
					removeStart = i;
				}
			}
			// Detach the removed views from their parent and discard them
			detachViewsFromParent(removeStart, removeCount);
			if(right) {
				// The first visible child is actually the original first child
				// minus the number of discarded items
				firstPosition = firstPosition + removeCount;
			}
			int remainingChildren = getChildCount();
			// One large scroll step can push every child out. The row is then rebuilt at an
			// estimated position using a new view's width; if that width is 0, the code falls
			// through to the normal refill.
			if(remainingChildren == 0 && getCount() > 0) {
				// All children scrolled out of view:
				// calculate how many items to skip and rebuild from there
				SpinnerAdapter adapter = getAdapter();
				View trackedChild = adapter.getView(0, null, this);
				int trackedChildWidth = 0;
				if(trackedChild != null) {
					trackedChildWidth = trackedChild.getMeasuredWidth();
				}
				if(trackedChildWidth == 0) {
					ViewGroup.LayoutParams trackedParams = adapter.getView(0, null, this).getLayoutParams();
					trackedChildWidth = (trackedParams != null) ? trackedParams.width : 0;
				}
				if(trackedChildWidth != 0) {
					// Calc children to skip
					int children = actualDistance / (spacing + trackedChildWidth);
					int margin = actualDistance % (trackedChildWidth + spacing);
					firstPosition = firstPosition - (right ? removeCount : 0) - children;
					int space = firstLeft - margin;
					// The estimate is clamped so that at least visibleCount items (at least one)
					// stay ahead, and so it is never negative; either clamp restarts the row at
					// the left padding.
					if(firstPosition > getCount() - Math.max(1, visibleCount)) {
						firstPosition = getCount() - Math.max(1, visibleCount);
						space = getPaddingLeft();
					}
					if(firstPosition < 0) {
						firstPosition = 0;
						space = getPaddingLeft();
					}
					trackedChild = makeAndAddView(firstPosition, space, true);
					if(trackedChild != null && trackedChild.getVisibility() == 4) {
						trackedChild.setVisibility(0);
					}
					fillRight();
					return;
				}
			}
			if(right) {
				fillRight();
			}
			else {
				fillLeft();
			}
			invalidate();
		}
	}

	/**
	 * Drops the observer before clearing the adapter so that later data changes no longer reach
	 * this view. The children are detached and then removed as detached views so that each one
	 * loses its parent link.
	 */
	public final void clearList() {
		SpinnerAdapter adapter = getAdapter();
		if(adapter != null) {
			adapter.unregisterDataSetObserver(dataSetObserver);
		}
		dataSetObserver = null;
		super.setAdapter(null);
		int childCount = getChildCount();
		View[] detached = new View[childCount];
		for (int i = 0; i < childCount; i++) {
			detached[i] = getChildAt(i);
		}
		detachAllViewsFromParent();
		for (int i = 0; i < childCount; i++) {
			removeDetachedView(detached[i], false);
		}
		removeAllViewsInLayout();
	}
	
	public final int getSpacing() {
		return spacing;
	}

	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}
	
	/**
	 * Scrollbar metrics count in items: the range is the item count, the offset is
	 * selectedPosition and the extent is one item.
	 */
	protected int computeHorizontalScrollExtent() {
		return 1;
	}
	
	protected int computeHorizontalScrollOffset() {
		return selectedPosition;
	}

	protected int computeHorizontalScrollRange() {
		return getCount();
	}

	/**
	 * Counts both a touch drag and a running scroller animation.
	 */
	public final boolean isScrolling() {
		return touchScrolling | scroller.isScrolling();
	}
	
	/**
	 * When the previous/next buttons are enabled, it checks whether adapter items 0 and count-1
	 * are visible and on screen at the row's ends. It hides the matching button when they are and
	 * shows it when they are not. This requires the adapter to be an AxelHorizontalListAdapter,
	 * because of the cast and its viewAt lookups.
	 */
	protected void dispatchDraw(Canvas canvas) {
		if(drawNextPrevIcons && prevButton != null) {
			int startPosition = firstPosition;
			int endPosition = firstPosition + getChildCount() - 1;
			boolean stopScrollingAfter = false;
			boolean stopScrollingBefore = false;
			if (getCount() != 0)
			{
				AxelHorizontalListAdapter adapter = (AxelHorizontalListAdapter)getAdapter();
				View firstPosChild = adapter.viewAt(0);
				View lastPosChild = adapter.viewAt(getCount() - 1);			
				/**
				* To check if the first item is visible in the container
				*/
				if (firstPosChild != null)
				{
					Rect carrier = new Rect(this.getLeft(),this.getTop(),
					this.getWidth(), this.getHeight());
					Point pp = new Point(0,0);
					if (this.getChildVisibleRect(firstPosChild,carrier,pp)
					&& firstPosChild.getVisibility() == View.VISIBLE
					&& firstPosChild.getLeft() < this.getWidth()
					&& firstPosChild.getRight() > 0 && startPosition == 0)
						stopScrollingBefore = true;
					else
						stopScrollingBefore = false;
				}
				if (lastPosChild != null)
				{
					Rect carrier = new Rect(this.getLeft(),this.getTop(),
					this.getWidth(), this.getHeight());
					Point pp = new Point(0,0);
					if (this.getChildVisibleRect(lastPosChild,carrier,pp)
					&& lastPosChild.getVisibility() == View.VISIBLE
					&& lastPosChild.getLeft() < this.getWidth()
					&& lastPosChild.getRight() > 0 && endPosition == getCount() - 1)
						stopScrollingAfter = true;
					else
						stopScrollingAfter = false;
				}
			}
			else
			{
				stopScrollingAfter = true;
				stopScrollingBefore = true;
			}
			
			// A button is only switched between VISIBLE and INVISIBLE; a button in any other
			// visibility state is left as it is.
			if (nextButton.getVisibility() == View.VISIBLE)
			{
				if (stopScrollingAfter)
					nextButton.setVisibility(View.INVISIBLE);
			}
			else if (nextButton.getVisibility() == View.INVISIBLE)
			{
				if (!stopScrollingAfter)
					nextButton.setVisibility(View.VISIBLE);
			}
			
			if (prevButton.getVisibility() == View.VISIBLE)
			{
				if (stopScrollingBefore)
					prevButton.setVisibility(View.INVISIBLE);
			}
			else if (prevButton.getVisibility() == View.INVISIBLE)
			{
				if (!stopScrollingBefore)
					prevButton.setVisibility(View.VISIBLE);
			}
					
		}
		
		super.dispatchDraw(canvas);
		// Draws the selected child a second time after all the others so that it appears on top of
		// its neighbours.
		if(drawSelectedLast && selectedPosition >= 0) {
			int index = selectedPosition - firstPosition;
			if(index >= 0) {
				if(index < getChildCount() - 1) {
					long drawingTime = getDrawingTime();
					View childAt = getChildAt(index);
					drawChild(canvas, childAt, drawingTime);
				}
			}
		}
	}

	/**
	 * Sends the event straight to this view's own onKeyDown and onKeyUp instead of letting
	 * ViewGroup route it to a focused child.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		return event.dispatch(this);
	}
	
	/**
	 * Left empty so that the list's pressed and selected states do not spread to every child;
	 * onDown and clearPressedState manage the touched child directly.
	 */
	protected void dispatchSetPressed(boolean flag) {
	}

	public void dispatchSetSelected(boolean flag) {
	}

	public final void clearPressedState() {
		for(int i = getChildCount() - 1; i >= 0; i--) {
			View v = getChildAt(i);
			v.setPressed(false);
		}
		setPressed(false);
	}

	protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(-2, -2);
	}

	public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeset) {
		return new LayoutParams(getContext(), attributeset);
	}

	protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams layoutparams) {
		return new LayoutParams(layoutparams);
	}

	/**
	 * Every child gets the identity transformation.
	 */
	protected boolean getChildStaticTransformation(View view, Transformation transformation) {
		transformation.clear();
		return true;
	}

	protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return contextMenuInfo;
	}

	public int getFirstVisiblePosition() {
		return firstPosition;
	}

	public int getLastVisiblePosition() {
		return firstPosition + getChildCount() - 1;
	}

	/**
	 * A down event during an unsettled drag or a running animation only stops the movement and
	 * returns false. Only a down on a resting list records the pressed item and marks it pressed.
	 */
	public boolean onDown(MotionEvent motionevent) {
		boolean handled = false;
		if(pendingScrollDistance != 0) {
			scroller.stop(true, pendingScrollDistance > 0);
			pendingScrollDistance = 0;
		}
		else
		if(!scroller.scroller.isFinished()) {
			// The direction is taken from whether the animation's target X is left of its current
			// X.
			boolean scrollingRight = scroller.scroller.getFinalX() < scroller.scroller.getCurrX();
			scroller.stop(false, scrollingRight);
		}
		else {
			int x = (int)motionevent.getX();
			int y = (int)motionevent.getY();
			pressedPosition = pointToPosition(x, y);
			if (pressedPosition >= 0 && pressedPosition >= firstPosition) 
			{
				touchedView = getChildAt(pressedPosition - firstPosition);
				touchedView.setPressed(pressChildOnTouch);
			}
			handled = true;
		}
		return handled;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Clears pendingScrollDistance so the later touch-up does not snap over the fling, and passes
	 * the negated horizontal velocity to the scroller.
	 */
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float velocityX, float f1) {
		flinging = true;
		pendingScrollDistance = 0;
		scroller.fling((int)-velocityX);
		return true;
	}

	protected void onFocusChanged(boolean flag, int direction, Rect rect2) {
		super.onFocusChanged(flag, direction, rect2);
	}

	/**
	 * Moves during an ongoing drag are taken at once. A down that lands while the scroller is
	 * running is taken so that it can stop the scroller. Any other down is fed to the gesture
	 * detector here, because onTouchEvent will not see it if a child consumes it. A later move
	 * beyond touchSlop takes over the gesture.
	 */
	public boolean onInterceptTouchEvent(MotionEvent event) 
	{
		boolean result = true;
		int action = event.getAction();
		if (action != MotionEvent.ACTION_MOVE || !touchScrolling) 
		{
			float x = event.getX();
			switch (action) 
			{
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					touchScrolling = false;
					break;
				case MotionEvent.ACTION_DOWN:
					touchDownX = x;
					touchScrolling = !scroller.scroller.isFinished();
					if (!touchScrolling) 
					{
						gestureDetector.onTouchEvent(event);
					}
					break;

				case MotionEvent.ACTION_MOVE:
					int xdiff = (int) Math.abs(x - touchDownX);
					if (xdiff > touchSlop) 
					{
						touchScrolling = true;
					}
					break;
			}
			result = touchScrolling;
		}
		return result;
	}

	/**
	 * The first two key codes centre the child one index before or after the selected item
	 * (converted to a child index through firstPosition) and play a sound. The two select codes
	 * only set selectKeyDown and then fall through to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
		boolean result = true;
		boolean flag = false;
		switch (keyCode) {
			case 21:
				if (getCount() > 0 && selectedPosition > 0) {
					centerChildAt(selectedPosition - firstPosition - 1);
					flag = true;
				}
				if (flag) {
					playSoundEffect(1);
				}
				break;

			case 22:
				if (getCount() > 0 && selectedPosition < getCount() - 1) {
					centerChildAt(selectedPosition - firstPosition + 1);
					flag = true;
				}
				if (flag) {
					playSoundEffect(3);
				}
				break;
			case 23:
			case 66:
				selectKeyDown = true;
				// fall through
			default:
				result = super.onKeyDown(keyCode, keyevent);
				break;
		}
		return result;
	}

	/**
	 * When the select press began here, a ListUpdateRunnable is posted to run after the
	 * pressed-state duration, and the selected item is clicked right away.
	 */
	public boolean onKeyUp(int keycode, KeyEvent keyevent) {

		boolean result = true;
		switch (keycode) {
			case 23:
			case 66:
				if (selectKeyDown && getCount() > 0) {
					postDelayed(new ListUpdateRunnable(this), ViewConfiguration.getPressedStateDuration());
					View view = getChildAt(selectedPosition - firstPosition);					
					long id = getAdapter().getItemId(selectedPosition);
					performItemClick(view, selectedPosition, id);
				}
				selectKeyDown = false;
				break;
			default:
				result = super.onKeyUp(keycode, keyevent);
				break;
		}
		return result;
	}

	/**
	 * The row is rebuilt only when the bounds changed and an adapter is set. visibleCount is
	 * cleared so that fillRight recomputes it for the new width, and fillLeft then covers any
	 * space left of the first child.
	 */
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if(!(getAdapter() != null && changed)) {
			return;
		}
		visibleCount = 0;
		fillRight();
		fillLeft();
	}

	public void onLongPress(MotionEvent motionevent) {
		if(pressedPosition >= 0) {
			long id = getItemIdAtPosition(pressedPosition);
			handleLongClick(touchedView, pressedPosition, id);
		}
	}

	/**
	 * Stops ancestors from intercepting the rest of the drag. GestureDetector reports the previous
	 * X minus the current X, so negating it makes a leftward finger move a leftward content shift.
	 */
	public boolean onScroll(MotionEvent motionEvent, MotionEvent motionevent1, float xoffset, float yoffset) {
		requestDisallowInterceptTouchEvent(true);
		flinging = false;
		int distance = (int)xoffset * -1;
		pendingScrollDistance += distance;
		shiftChildren(distance);
		if (childrenBoundariesListener != null) {
			int childCount = getChildCount();		
		}
		if(scrollListener != null) {
			OnScrollListener listener = scrollListener;
			int position = firstPosition;
			int childCount = getChildCount();
			int totalCount = getCount();
			listener.onScroll(position, childCount);
		}
		return true;
	}

	public void onShowPress(MotionEvent motionevent) {
	}

	/**
	 * Returns false when the tap hit no item; taps on unselected items are consumed without a
	 * click when callbackOnUnselectedClick is false.
	 */
	public boolean onSingleTapUp(MotionEvent motionevent) {
		boolean result = true;
		if (pressedPosition >= 0) {
			if(!(callbackOnUnselectedClick || pressedPosition == selectedPosition)) {
				return result;
			}			
			View view = touchedView;
			long id = getAdapter().getItemId(pressedPosition);
			performItemClick(view, pressedPosition, id);
		}
		else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Every event goes to the gesture detector first; up and cancel then settle any drag, and only
	 * up ends touchScrolling.
	 */
	public boolean onTouchEvent(MotionEvent ev) 
	{
		boolean click = gestureDetector.onTouchEvent(ev);
		int i = ev.getAction();
		switch (i) 
		{
			case MotionEvent.ACTION_DOWN:
				touchDownX = ev.getX();
				break;
				
			case MotionEvent.ACTION_MOVE:
				touchDownX = ev.getX();
				break;
				
			case MotionEvent.ACTION_UP:
				touchScrolling = false;
				settleScroll();
				break;
			case MotionEvent.ACTION_CANCEL:
				settleScroll();
				break;
		}			
		
		return click;
	}

	/**
	 * Children are scanned from last to first so the child drawn on top wins where hit areas
	 * overlap; invisible children are skipped. Returns an adapter position, or -1 when no child
	 * contains the point.
	 */
	public int pointToPosition(int x, int y) {
		Rect frame = new Rect();
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View v = getChildAt(i);
			if (v.getVisibility() != View.VISIBLE) {
				continue;
			}
			v.getHitRect(frame);
			if (frame.contains(x, y)) {
				int index = i + firstPosition;
				return index;
			}
		}
		return -1;
	}

	/**
	 * Moves the data observer from the old adapter to the new one so that changes reach only the
	 * current adapter.
	 */
	public void setAdapter(SpinnerAdapter adapter) {
		SpinnerAdapter _oldAdapter = getAdapter();
		if (_oldAdapter != null) {
			_oldAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			dataSetObserver = new ListDataObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
		}
	}

	public void setAnimationDuration(int value) {
		animationDuration = value;
	}
	
	public void setCallbackOnUnselectedItemClick(boolean value) {
		callbackOnUnselectedClick = value;
	}
	
	public void setChildrenHorizontalGravity(int value) {
		childrenHorizontalGravity = value;
	}
	
	public void setDrawNextPrevIcons(boolean value) {
		drawNextPrevIcons = value;
	}

	public void setDrawSelectedLast(boolean value) {
		drawSelectedLast = value;
	}

	public void setFirstTimePopulationOffset(int value) {
		firstTimeOffset = value;
	}
	
	/**
	 * Controls where setUpChild places children vertically; a layout is requested only when the
	 * value changes.
	 */
	public void setGravity(int newGravity) {
		if (gravity != newGravity) {
			gravity = newGravity;
			requestLayout();
		}
	}
	
	/**
	 * Scrolls so that the item's left edge lands on the left padding. Type 1 first moves the
	 * target back half of visibleCount to centre the item, so item 7 with visibleCount 4 becomes
	 * 5. Type 5 puts the item last, so 7 becomes 4. The index is then clamped so a full
	 * visibleCount remains; for example, with 10 items, 8 becomes 6.
	 */
	public void setItemPosition(int itemIndex, int animationType) {
		String _log = "setItemPosition to " + itemIndex;
		flinging = false;
		if(getChildCount() != 0) {
			switch (animationType) {
				case 1: {
					// Center the item
					int centered = Math.max(0, itemIndex - visibleCount / 2);
					if (centered <= itemIndex) {
						itemIndex = centered;
					}
					break;
				}
				case 5:
					// Place the item at the end of the visible area
					itemIndex = Math.max(0, itemIndex - Math.min(visibleCount, getChildCount()) + 1);
					break;
			}
			if (getCount() - itemIndex < visibleCount) {
				itemIndex = getCount() - visibleCount;
			}
			while (itemIndex >= getCount()) {
				itemIndex--;
			}
			View childView = getChildAt(itemIndex - firstPosition);
			int distance = getPaddingLeft();
			// The target has no child, so the distance is estimated with child 0's width and no
			// spacing. For example, firstPosition 2, child 0 at left 0 and width 100 with target 0
			// give +200.
			if (childView == null) {
				distance -= getChildAt(0).getLeft();
				distance += (firstPosition - itemIndex) * getChildAt(0).getWidth();
			} else {
				distance -= childView.getLeft();
			}
			if (distance != 0) {
				scroller.scrollBy(distance);
			} else {
				resetScrollState();
			}
		}
	}	
	
	public void setOnChildrenBoundariesChangeListener(OnChildrenBoundariesChangeListener callback) {
		childrenBoundariesListener = callback;
	}

	public void setOnScrollListener(OnScrollListener callback) {
		scrollListener = callback;
	}

	public void setPrevNextContainer(FrameLayout prevNextContainer, int nextButtonId, int prevButtonId) {
		if (prevNextContainer != null) {
			nextButton = (Button)prevNextContainer.findViewById(nextButtonId);
			prevButton = (Button)prevNextContainer.findViewById(prevButtonId);
		} else {
			nextButton = null;
			prevButton = null;
		}
	}

	public void setSpacing(int value) {
		spacing = value;
	}
	
	/**
	 * flag says that offset is the left edge and the child is appended; without it, offset is the
	 * right edge and the child goes to index 0. flag1 adds the child to the group. A child whose
	 * layout params are not this class's LayoutParams fails the cast and gets wrap_content
	 * defaults instead.
	 */
	public void setUpChild(View child, int offset, boolean flag, boolean flag1) {
		LayoutParams layoutParams = null;
		try {
			layoutParams = (LayoutParams)child.getLayoutParams();
		}catch(Exception e) {
			e.printStackTrace();
		}
		if(layoutParams == null) {
			layoutParams = (LayoutParams)generateDefaultLayoutParams();
		}
		if(flag1) {
			addViewInLayout(child, flag ? -1 : 0, layoutParams);
		}
		// Each spec uses the child's current measured size as the parent size. For a new view that
		// size is 0, which carries the unspecified mode, so wrap_content children measure to their
		// natural size and fixed sizes become exact; width comes from the params width and height
		// from the params height.
		int widthMeasureSize = child.getMeasuredHeight();
		int childWidthSpec = android.view.ViewGroup.getChildMeasureSpec(widthMeasureSize, 0, layoutParams.height);
		widthMeasureSize = child.getMeasuredWidth();
		int childHeightSpec = android.view.ViewGroup.getChildMeasureSpec(widthMeasureSize, 0, layoutParams.width);
		child.measure(childHeightSpec, childWidthSpec);
		int l = getMeasuredHeight();
		int childTop;
		int childBottom;
		int childMeasuredHeight = child.getMeasuredHeight();
		childTop = 0;
		// Any vertical gravity other than these three leaves the child at top 0.
		switch (gravity) {
		case Gravity.TOP:
			childTop = getPaddingTop();
			break;			
		case Gravity.CENTER_VERTICAL:
			childTop = (l - getPaddingBottom() - getPaddingTop() - childMeasuredHeight ) / 2 + getPaddingTop();
			break;
		case Gravity.BOTTOM:
			childTop = l - getPaddingBottom() - childMeasuredHeight;
			break;
		}
		childBottom = childTop + child.getMeasuredHeight();
		int childWidth = child.getMeasuredWidth();
		int childLeft, childRight;
		if (flag) {
			childLeft = offset;
			childRight = childLeft + childWidth;
		} else {
			childRight = offset;
			childLeft = childRight - childWidth;
		}
		child.layout(childLeft, childTop, childRight, childBottom);
	}	
		
	/**
	 * Returning false stops a long press on the list itself from opening a context menu.
	 */
	public boolean showContextMenu() {
		return false;
	}

	/**
	 * A child's context menu request goes through the same long-click path as a touch, so the item
	 * long-click listener is asked first.
	 */
	public boolean showContextMenuForChild(View view) {
		int position = getPositionForView(view);
		if(position < 0) {
			return false;
		}
		long id = getAdapter().getItemId(position);
		return handleLongClick(view, position, id);
	}
	
	public void detachViewFromParent(View view) {
		super.detachViewFromParent(view);
	}

	/**
	 * Does nothing only when both arguments are 0. Each child is hidden and invalidated before
	 * detaching, then removed as a detached view so it no longer points at this parent.
	 */
	public void detachViewsFromParent(int start, int count) {
		if (start != 0 || count != 0) {
			Vector vector = new Vector();
			for (int i = start; i < start + count; i++) {
				View child = getChildAt(i);
				if (child != null) {
					// Hide the view before removing it
					vector.add(child);
					child.setVisibility(View.INVISIBLE);
					child.invalidate();
				}
			}
			super.detachViewsFromParent(start, count);
			while (vector.size() > 0) {
				View hiddenChild = (View)vector.firstElement();
				removeDetachedView(hiddenChild, false);
				vector.removeElementAt(0);
			}
		}
	}

	/**
	 * checkLayoutParams accepts only this type, and setUpChild casts child params to it.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}

	public interface OnChildrenBoundariesChangeListener {
	}

	/**
	 * onScroll fires after every drag step with the first visible position and child count;
	 * onScrollSettled fires from resetScrollState once movement ends or is clamped.
	 */
	public static interface OnScrollListener {
		public abstract void onScroll(int firstVisibleIndex,  int visibleCount);
		public abstract void onScrollSettled(int firstVisibleIndex, int visibleCount, int totalCount);		
	}

}
