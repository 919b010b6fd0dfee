package fi.eldelin.fuugo;

import android.view.View;

/**
 * Click listener that refreshes its MmgView's data and then calls finishToHome on it, in that
 * order.
 */
final class MmgOverlayClickListener implements View.OnClickListener
{
	private MmgView	view	= null;

	MmgOverlayClickListener(MmgView mmgView)
	{
		super();
		this.view = mmgView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View button)
	{
		view.refreshData();
		view.finishToHome();
	}
}
