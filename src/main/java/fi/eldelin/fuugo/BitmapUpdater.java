package fi.eldelin.fuugo;

/**
 * Puts a loaded bitmap on the target view held by a SetImageBitmapRunnable and records success or
 * failure in that view's tag and loadStatus.
 */
final class BitmapUpdater implements Runnable
{
	private SetImageBitmapRunnable	view	= null;

	BitmapUpdater(SetImageBitmapRunnable bitmapLoadTask)
	{
		view = bitmapLoadTask;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		// Locks on the target view so the bitmap, tag and status are read and written as one step.
		synchronized (this.view.view)
		{
			if (view.view.bitmap != null)
			{
				view.view.setImageBitmap(view.view.bitmap);
				view.view.setTag(view.view.imagePath);
				view.view.loadStatus = 1;
				view.view.notifyLoadSucceeded();
			}
			else
			{
				String failMessage = "Failed bitmap was null " + this.view.view.toString();

				// A null bitmap clears the tag and sets loadStatus to 0.
				view.view.setTag("");
				view.view.loadStatus = 0;
			}
		}
	}
}
