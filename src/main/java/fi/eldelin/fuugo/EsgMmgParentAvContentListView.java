/*
 * An abstract horizontal list whose subclasses size their item views. It holds layout sizes scaled
 * from AxelMeasureTool.baseWidth, plus scroll and visible-count state that
 * EsgMmgView.fillItemPositions reads to place items. When the view's size changes, it asks its
 * hosting EsgMmgView to recompute item positions before the base class handles the change.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.SpinnerAdapter;

import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public abstract class EsgMmgParentAvContentListView extends AxelHorizontalListView
{
	/**
	 * These are percentages of baseWidth, computed once when the class is initialised, with
	 * integer division. For example, a baseWidth of 10 gives startOffset 2, spacing 0 and
	 * itemWidth 24. Later changes to baseWidth do not reach these values.
	 */
	protected static int startOffset = (AxelMeasureTool.baseWidth * 24) / 100;
	protected static int spacing = (AxelMeasureTool.baseWidth * 4) / 100;

	public static int itemWidth = (AxelMeasureTool.baseWidth * 240) / 100;
	
	protected static final int narrowWidth = (AxelMeasureTool.baseWidth * 120) / 100;
	protected static final int wideWidth = (AxelMeasureTool.baseWidth * 250) / 100;
	protected static final int mediumWidth = (AxelMeasureTool.baseWidth * 200) / 100;

	/**
	 * While this is still -1, fillItemPositions runs its loop zero times and adds no positions.
	 */
	protected int visibleCount = -1;
	protected int scrollPosition = 0;
	
	private int parentAvContentHeaderHeight = -1;
	
	protected int lastIndex = -1;
	
	public EsgMmgParentAvContentListView(Context context) 
	{
		super(context);
		setGravity(Gravity.TOP);
		setChildrenHorizontalGravity(Gravity.LEFT);
		// This abstract call runs from the constructor, so a subclass override runs before that
		// subclass's own field initialisers.
		setAvContentHeight();
		snapEnabled = false;
	}
	
	public final int getParentAvContentHeaderHeight()
	{
		return parentAvContentHeaderHeight;
	}
	
	@Override
	protected void finalize()
	{
		
	}
	
	public final int getLastIndex()
	{
		return lastIndex;
	}
	
	public final int getVisibleCount()
	{
		return visibleCount;
	}
	
	public final int getScrollPosition()
	{
		return scrollPosition;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Positions are recomputed only when the list is hosted by an EsgMmgView, and before
		// super.onSizeChanged runs.
		if (getContext() instanceof EsgMmgView)
		{
			EsgMmgView mmgView = (EsgMmgView) getContext(); 
			mmgView.fillItemPositions();
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * Sets height of views in this list view
	 * */
	public abstract void setAvContentHeight();
	public void setParentAvContentHeaderHeight(int height)
	{
		parentAvContentHeaderHeight = height;
	}
	
	// lays out the visible children again with views fetched from the adapter
	public void setUpChildren()
	{
		SpinnerAdapter adapter = getAdapter();
		if (adapter != null)
		{
			for (int i = 0 ; i < getChildCount() ; ++i)
			{
				// Child slot i maps to adapter position getFirstVisiblePosition() + i. Null
				// convertView and parent are passed, so no existing view is offered for reuse.
				View child = adapter.getView(getFirstVisiblePosition() + i, null, null);
				setUpChild(child, child.getLeft(), true, false);
			}			
		}
	}
}
