package fi.eldelin.fuugo;

import java.util.Date;

/** A simple class for holding a date for an ESG day along with its index. */

final class DateIndexHolder
{
	private EsgServicePageView	view	= null;
	public Date					date	= null;
	public int					index	= -1;

	public DateIndexHolder(EsgServicePageView esgServicePage, int index, Date date)
	{
		this.view = esgServicePage;
		this.date = null;
		this.index = -1;
		// Only these final assignments count; the resets just above are overwritten.
		this.index = index;
		this.date = date;
	}
}
