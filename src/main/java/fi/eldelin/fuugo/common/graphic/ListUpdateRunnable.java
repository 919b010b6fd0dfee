package fi.eldelin.fuugo.common.graphic;

final class ListUpdateRunnable implements Runnable
{
	private AxelHorizontalListView listView;

	ListUpdateRunnable(AxelHorizontalListView ahlv)
	{
		this.listView = ahlv;
	}

	@Override
	public final void run()
	{
		// Posted after a key click so the pressed state is cleared later on the view's thread.
		this.listView.clearPressedState();
	}
}
