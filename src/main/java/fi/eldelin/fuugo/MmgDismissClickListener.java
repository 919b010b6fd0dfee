package fi.eldelin.fuugo;

import android.view.View;

/**
 * Click listener that only asks its MmgView to refresh its data.
 */
final class MmgDismissClickListener implements View.OnClickListener {
	private MmgView	view	= null;

	MmgDismissClickListener(MmgView mmgView)
	{
		super();
		this.view = mmgView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v)
	{
		view.refreshData();;
	}

}
