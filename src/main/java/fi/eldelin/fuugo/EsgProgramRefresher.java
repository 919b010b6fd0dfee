package fi.eldelin.fuugo;

import fi.eldelin.ce.Program;

/**
 * Once-a-minute refresh for an EsgServicePageView. It replaces each stored program with its
 * service's current program and refreshes the list adapter when any changed. It reposts itself on
 * the view's uiHandler until cancelled is set.
 */
final class EsgProgramRefresher implements Runnable
{
	private EsgServicePageView	view		= null;
	public boolean				cancelled	= false;

	EsgProgramRefresher(EsgServicePageView esgServicePage)
	{
		this.view = esgServicePage;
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
			// With no program list yet, this pass is skipped but the one-minute cycle continues.
			if (this.view.programList == null)
			{
				this.view.uiHandler.postDelayed(this, 1L * 60 * 1000);
				return;
			}

			try
			{
				for (int u = 0; u < this.view.currentPrograms.size(); u++)
				{
					Program old = (Program) this.view.currentPrograms.elementAt(u);

					if (old != null)
					{
						Program newProgram = old.getService().getCurrentProgram();

						// Programs are matched by object id; a null current program keeps the old
						// one.
						if (newProgram != null && old.getObjectId() != newProgram.getObjectId())
						{
							this.view.currentPrograms.set(u, newProgram);
							updated++;
						}
					}
				}
			}
			catch (Exception e)
			{
			}

			// The adapter is refreshed only when it exists and at least one program was replaced.
			EsgProgramAdapter adapter = (EsgProgramAdapter) this.view.programList.getAdapter();
			if (adapter != null)
			{
				if (updated != 0)
				{
					adapter.refreshAdapter();
				}
			}
			this.view.uiHandler.postDelayed(this, 1L * 60 * 1000);
		}
	}
}
