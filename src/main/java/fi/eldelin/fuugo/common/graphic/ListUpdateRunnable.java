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
		// Lets update() be posted to run later on the view's thread.
		this.listView.update();
	}
}
