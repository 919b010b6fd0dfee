package fi.eldelin.fuugo;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that refreshes the host when it is an EsgMmgView. It always returns false, so the
 * touch still reaches the view's own handling.
 */
final class MmgPlaylistTouchListener implements View.OnTouchListener
{
	private MmgPlaylistView	view	= null;

	MmgPlaylistTouchListener(MmgPlaylistView mmgPlaylistView)
	{
		super();
		this.view = mmgPlaylistView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 * android.view.MotionEvent)
	 */
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (view.getContext() instanceof EsgMmgView)
		{
			((EsgMmgView) view.getContext()).refreshData();
		}
		return false;
	}

}
