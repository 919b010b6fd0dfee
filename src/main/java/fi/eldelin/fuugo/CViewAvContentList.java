package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.common.ce.Collection;

/**
 * Vertical list of the AvContents of one CViewCollectionView. It needs setCViewCollectionView
 * before setCollection or scrolling reaches it.
 */
public class CViewAvContentList extends ListView implements AbsListView.OnScrollListener
{
	private CViewCollectionView collectionView;
	private int itemHeight = 0;

	public CViewAvContentList(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setVerticalFadingEdgeEnabled(false);
		setCacheColorHint(0x00000000);
		setOnScrollListener(this);
	}

	public final CViewCollectionView getCollectionView()
	{
		return collectionView;
	}

	public final CViewCollectionListView getCollectionListView()
	{
		return collectionView.getCollectionListView();
	}

	public final void relayoutChildren()
	{
		layoutChildren();
	}

	@Override
	public void detachAllViewsFromParent()
	{
		super.detachAllViewsFromParent();
	}

	@Override
	public void removeDetachedView(View child, boolean animate)
	{
		super.removeDetachedView(child, animate);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	/**
	 * When scrolling stops, the first visible position and the top row's offset are saved for the
	 * collection, so restoreSelection can return here.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && getCount() > 0)
		{
			CViewCollectionAdapter adapter = (CViewCollectionAdapter) getCollectionListView().getAdapter();
			if (adapter != null)
			{
				adapter.setListData(collectionView.getSelectedIndex(), new AxelGridListPos.ListData(getFirstVisiblePosition(), getChildAt(0).getTop(), collectionView.getCollection().getTagId()));
			}
		}
	}

	public void setItemHeight(int itemHeight)
	{
		this.itemHeight = itemHeight;
	}

	/**
	 * Shows the items of the collection through the owning view.
	 */
	public void setCollection(Collection collection)
	{
		CViewAvContentAdapter adapter = (CViewAvContentAdapter) getAdapter();
		if (adapter != null)
		{
			adapter.clearItems();
		}
		collectionView.setAvContents(collection.getItems(), 0, collection.getItems().size());
	}

	public void setCViewCollectionView(CViewCollectionView collectionView)
	{
		this.collectionView = collectionView;
	}
}
