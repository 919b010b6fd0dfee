/*
 * Answers adapter data changes by calling the list's onLayout directly at its current bounds, with
 * changed set to true.
 */
package fi.eldelin.fuugo.common.graphic;

import android.database.DataSetObserver;

final class ListDataObserver extends DataSetObserver
{
	
	private AxelHorizontalListView listView;

	ListDataObserver(AxelHorizontalListView ahlv)
	{
		this.listView = ahlv;
	}

	@Override
	public final void onChanged()
	{
		this.listView.onLayout(true, this.listView.getLeft(), this.listView.getTop(), 
										this.listView.getRight(), this.listView.getBottom());
	}

}
