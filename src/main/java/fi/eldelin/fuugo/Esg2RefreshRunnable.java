package fi.eldelin.fuugo;

import android.widget.GridView;
import android.widget.Toast;

import fi.eldelin.ce.Program;

/**
 * Once-a-minute refresh for an Esg2View. It swaps each stored program for its service's current
 * program and posts adapter refreshes for every grid when any program changed. It also posts a
 * progress update and starts the page loads waiting in pendingPages. It reposts itself only while
 * cancelled is false.
 */
final class Esg2RefreshRunnable implements Runnable
{
	@SuppressWarnings("hiding")
	final Esg2View				view;
	/**
	 * Checked at the start of each run; once it is true, the run does nothing and is not reposted.
	 */
	public boolean				cancelled	= false;

	Esg2RefreshRunnable(Esg2View esg2View)
	{
		this.view = esg2View;
		this.cancelled = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		int updated = 0;

		if (!this.cancelled)
		{
			// Any exception ends the scan early; programs already swapped stay swapped and still
			// count toward the refresh.
			try
			{
				for (int u = 0; u < Esg2View.currentPrograms.size(); u++)
				{
					Program old = (Program) Esg2View.currentPrograms.elementAt(u);

					if (old != null)
					{
						Program newProgram = old.getService().getCurrentProgram();

						// Object ids are compared, so a program with the same id keeps the old
						// instance.
						if (newProgram != null && old.getObjectId() != newProgram.getObjectId())
						{
							Esg2View.currentPrograms.set(u, newProgram);
							updated++;
						}
					}
				}
			}
			catch (Exception e)
			{
			}

			if (updated != 0)
			{
				for (int a = 0; a < this.view.gridViews.size(); a++)
				{
					Esg2View$ProgramAdapter programAdapter = (Esg2View$ProgramAdapter) ((GridView) this.view.gridViews.get(a)).getAdapter();
					this.view.handler.post(new AdapterRefreshTask(this, programAdapter));
				}
			}

			this.view.handler.post(new ProgressUpdateRunnable(this));

			if (this.view.pendingPages.size() > 0)
			{
				for (int p = 0; p < this.view.pendingPages.size(); p++)
				{
					int index = (Integer) (this.view.pendingPages.get(p));

					// A pending page starts only when its index is below the last grid index: with
					// 5 grids, indices 0 to 3 qualify. Other pages stay pending for a later run.
					if (this.view.gridViews.size() - 1 > index)
					{
						Toast.makeText(this.view.getBaseContext(), R.string.esg2_newpage, Toast.LENGTH_LONG).show();
						Esg2View$AddPage addPage = new Esg2View$AddPage(this.view);
						addPage.setPageIndex((Integer) this.view.pendingPages.get(p));
						addPage.filled = true;
						addPage.start();
						// Removing an item shifts the later items down, so p-- visits the same
						// position again.
						this.view.pendingPages.remove(p);
						p--;
					}
				}
			}
			// Reposts itself 60,000 ms later.
			this.view.handler.postDelayed(this, 1L * 60 * 1000);
		}
	}
}
