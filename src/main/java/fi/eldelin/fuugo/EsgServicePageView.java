/*
 * Shows one page of the program guide: a row of service headers above a list whose rows line up
 * the programs of serviceCount consecutive services. setEsgServicesListView resets the page, takes
 * its services from the broadcast handler starting at serviceOffset, rebuilds the list and its
 * adapter, and jumps to the current time. The grid lives in programColumns, one Vector per
 * service, all of equal length, with null for an empty cell. insertPrograms grows the grid one
 * time slot at a time, before or after the loaded range, and rowMarkers records the row where each
 * slot date sits. scrollToDate loads slots until a date is covered, then scrolls the list to the
 * matching row.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class EsgServicePageView extends LinearLayout {
	/**
	 * Header views in the order they were added; getHeader returns the first one, so addHeader
	 * must have been called before it.
	 */
	private Vector headers = new Vector();
	/**
	 * Built anew by every setEsgServicesListView and set to null by releaseProgramList, so most
	 * methods here need that setup to have run.
	 */
	EsgProgramList programList = null;
	EsgServicesListView servicesListView = null;

	private LinearLayout programsLayout;
	/**
	 * The current program of each service, in column order, refilled on every
	 * setEsgServicesListView.
	 */
	Vector currentPrograms = new Vector();
	private int serviceOffset = -1;
	private int rowOffset = -1;
	private int serviceCount = -1;
	/**
	 * The Service objects shown, in column order; insertPrograms queries them by column number.
	 */
	public Vector services = new Vector();
	/**
	 * One Vector per service, and index i in every column is the same list row. Every insert adds
	 * the same number of entries to each column, which is why getRowCount reads only column 0.
	 */
	private Vector programColumns = new Vector();

	/**
	 * DateIndexHolder entries that pair a row index with a slot date, kept in ascending row order;
	 * getDateAt and scrollToDate both rely on that order.
	 */
	private Vector rowMarkers = new Vector();
	public Vector rowIndices = new Vector();
	/**
	 * Row at which backward loading happens; setup sets it to 0, so insertPrograms(0, ...) loads
	 * the slot before the first marker.
	 */
	private int dateRowIndex = -1;
	/**
	 * Earliest start and latest end over all cached programs of the page's services; they bound
	 * how far insertPrograms can load.
	 */
	private Date firstStart;
	private Date lastEnd;
	/**
	 * Range actually inserted so far, widened by insertPrograms as slots are loaded.
	 */
	private Date loadedStart;
	private Date loadedEnd;
	/**
	 * -1 until the first insertPrograms after setup; from then on the index of the last row.
	 */
	private int lastProgramIndex = -1;
	/**
	 * Set when rows arrive while the list's scrollState is 2; refreshIfNeeded then applies the
	 * deferred re-layout.
	 */
	private boolean needsRefresh = false;

	/**
	 * Gets message what 1, with the number of rows inserted at the top as obj; scrollToDate drops
	 * such queued messages before it positions the list.
	 */
	protected Handler uiHandler = new ServicePageHandler(this);
	private EsgProgramRefresher scrollTask;
	
	public EsgServicePageView(Context context, int serviceCount, int rowOffset, int serviceOffset) {
		super(context);
		this.rowOffset = rowOffset;
		this.serviceOffset = serviceOffset;
		this.serviceCount = serviceCount;
		
		scrollTask = new EsgProgramRefresher(this);
		this.setOrientation(VERTICAL);
		
		// Holds the service headers added by addHeader; the program list is added to this view
		// below it, not to programsLayout.
		programsLayout = new LinearLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		programsLayout.setLayoutParams(lp);
		this.addView(programsLayout);
	}

	public final int getServiceCount() {
		return serviceCount;	}

	/** 
	 * Loads the programs of the time slot before (row 0) or after the given row, inserts them
	 * as rows and returns the number of rows inserted.
	 */
	public final int insertPrograms(int insertAt, boolean shouldUpdateView)
	{
		String logMessage = "insertProgramsAt(" + insertAt + ")";
		
		int maxProgramsPerService = 0;
		// When cached programs exist, loading stops once the loaded range reaches the cached one:
		// backward after the first load when loadedStart is not after firstStart, forward when
		// loadedEnd is not before lastEnd. Both cases return 0.
		if (firstStart != null && lastEnd != null) { // Services have programs
			if (insertAt == 0 && lastProgramIndex != -1 && loadedStart != null && !loadedStart.after(firstStart)) {
				// Nothing earlier to load
				return maxProgramsPerService;
			} else if (insertAt != 0 && loadedEnd != null && !loadedEnd.before(lastEnd)) {
				// Nothing later to load
				return maxProgramsPerService;
			}
		} else { 
			// Without any cached program, the first call only adds one row of nulls to every
			// column and sets lastProgramIndex to 0; every later call returns 0 without touching
			// the rows.
			if (lastProgramIndex == -1) {
				// No programs, add an empty row
				for (int serviceNo = 0; serviceNo < serviceCount; serviceNo++) {
					((Vector) programColumns.elementAt(serviceNo)).add(null);
				}
				rowIndices.add(Integer.valueOf(((Vector)programColumns.elementAt(0)).size() - 1));
				lastProgramIndex = 0;

				if (shouldUpdateView) {
					((EsgProgramAdapter) programList.getAdapter()).notifyDataSetChanged();
				}
			}
			return 0;
		}

		// The day's hour offsets; the loops below look up the slot hour among them and step to its
		// neighbour.
		Vector hours = EsgView.getHourOffsets();

		Date endTime; 
		// On the first load the placeholder row 0 from setup stays in place, so insertAt 0 becomes
		// 1, the forward branch runs and reads the marker at row 0.
		if (lastProgramIndex == -1) {
			insertAt++;
		}
		
		// Time slots run from one hour offset to the next
		Date prevProgramDate;
		// Going back reads the marker on the insert row itself; going forward reads the marker on
		// the row above, which holds where the next slot starts.
		if (dateRowIndex == insertAt) {
			prevProgramDate = getDateAt(insertAt);
		} else {
			prevProgramDate = getDateAt(insertAt - 1);
		}
		// Both bounds start at the whole hour of that date; the branches below move one of them to
		// the neighbouring offset.
		Date startTime = new Date(prevProgramDate.getYear(), prevProgramDate.getMonth(), 
				prevProgramDate.getDate(), prevProgramDate.getHours(), 0); 

		endTime = new Date(prevProgramDate.getYear(), prevProgramDate.getMonth(), 
				prevProgramDate.getDate(), prevProgramDate.getHours(), 0); 

		int firstIndex;
		// Example with offsets 6, 9, 12 up to 21: going back from 9:00 gives 6:00 to 9:00, and
		// from 6:00 it gives 21:00 the day before to 6:00. The new rows go in after the
		// placeholder row 0.
		if (dateRowIndex == insertAt) {
			int startHour = prevProgramDate.getHours();
			for (int i = 0; i < hours.size(); i++) {
				if (((Integer) hours.elementAt(i)).intValue() == startHour) {
					if (i > 0) {
						startTime.setHours(((Integer) hours.elementAt(i - 1)).intValue());
					} else {
						startTime.setDate(startTime.getDate() - 1);
						startTime.setHours(((Integer) hours.lastElement()).intValue());
					}
					endTime.setHours(startHour);
					break;
				}
			}
			firstIndex = insertAt + 1;
		} else {
			// Going forward from 9:00 gives 9:00 to 12:00, and from the last offset 21:00 it gives
			// 21:00 to 6:00 the next day, since Date rolls a day past month end over. If the hour
			// matches no offset, the bounds stay equal in either branch.
			int startHour = prevProgramDate.getHours();
			for (int i = 0; i < hours.size(); i++) {
				if (((Integer) hours.elementAt(i)).intValue() == startHour) {
					if (i < hours.size() - 1) {
						endTime.setHours(((Integer) hours.elementAt(i + 1)).intValue());
					} else {
						endTime.setDate(startTime.getDate() + 1);
						endTime.setHours(((Integer) hours.firstElement()).intValue());
						startTime.setHours(startHour);
					}
					break;
				}
			}
			firstIndex = insertAt;
		}

		// Get the programs of each service
		if (endTime.before(startTime)) {
			return 0;
		}

		Vector servicePrograms = new Vector();

		for (int serviceNo = 0; serviceNo < serviceCount; serviceNo++) {
			// The bounds go to getPrograms as seconds since the epoch, cast to int. The slot's row
			// count is the largest program count of any service: with 2, 4 and 0 programs it is 4.
			VectorProgram programs = (((Service) services.elementAt(serviceNo)).getPrograms((int) (startTime.getTime() / 1000), (int) (endTime.getTime() / 1000)));

			servicePrograms.add(programs);
			maxProgramsPerService = (programs.size() < maxProgramsPerService) ? maxProgramsPerService : (int) programs.size();
		}


		// Copy them to our columns vector padding those that don't have enough
		// programs to fill the row with placeholders (null)
		Date firstProgramStart;

		for (int serviceNo = 0; serviceNo < serviceCount; serviceNo++) {
			Vector servicePresentation = (Vector) programColumns.elementAt(serviceNo);
			VectorProgram services = (VectorProgram) servicePrograms.elementAt(serviceNo);
			
			// Each column gets exactly maxProgramsPerService entries at the same rows, which keeps
			// the columns equal in length; a column with 2 programs gets 2 nulls after them.
			for (int programNo = 0; programNo < maxProgramsPerService; programNo++) {
				Program newProgram = null;
				
				if (programNo < services.size()) {
					newProgram = services.get(programNo);
					// loadedStart widens only from the first program of each service, and only
					// when loading back or on the first load.
					if (programNo == 0 && (insertAt == 0 || lastProgramIndex == -1)) {
						firstProgramStart = AxelDateUtil.parseIsoDate(newProgram.getStartTime());
						if (this.loadedStart == null || (firstProgramStart != null && firstProgramStart.before(this.loadedStart))) {
							this.loadedStart = firstProgramStart;
						}
					}
					// Every forward load, the first one included, widens loadedEnd with the end of
					// each inserted program.
					if (insertAt != 0) {
						firstProgramStart = AxelDateUtil.parseIsoDate(newProgram.getEndTime());
						if (this.loadedEnd == null || (firstProgramStart != null && firstProgramStart.after(this.loadedEnd))) {
							this.loadedEnd = firstProgramStart;
						}
					}
				}
				servicePresentation.insertElementAt(newProgram, firstIndex + programNo);
			}
		}

		// Add an empty row at the end
		if (lastProgramIndex == -1) {
			for (int serviceNo = 0; serviceNo < serviceCount; serviceNo++) {
				((Vector) programColumns.elementAt(serviceNo)).add(null);
			}
		}
		

		// Rows were inserted at the top, so every stored row index moves down by the inserted
		// count before the new slot's start is marked at row 0.
		if (this.dateRowIndex == insertAt) {
			// We should insert a row to the beginning of the vector and tell the ui to that effect

			Iterator rm = rowMarkers.iterator();
			while (rm.hasNext()) {
				((DateIndexHolder) rm.next()).index += maxProgramsPerService;
			}

			for (int i = 0; i < rowIndices.size(); i++) {
				rowIndices.set(i, ((Integer) rowIndices.elementAt(i)).intValue() + maxProgramsPerService);
			}

			rowMarkers.insertElementAt(new DateIndexHolder(this, 0, startTime), 0);
			rowIndices.add(Integer.valueOf(1));
			

			if (maxProgramsPerService > 0) {
				if (shouldUpdateView) {	
					// The row count travels to ServicePageHandler as obj of message what 1.
					final Message refreshMessage = Message.obtain(uiHandler, 
							1, new Integer(maxProgramsPerService));
					uiHandler.sendMessage(refreshMessage);
				}
			} 
		} else {
			// The new marker sits on the last inserted row, one above the trailing null row, and
			// holds the slot end, which the next forward load reads as its start.
			rowMarkers.add(new DateIndexHolder(this, (((Vector)programColumns.elementAt(0)).size() - 2),
					endTime));
			rowIndices.add(Integer.valueOf(((Vector)programColumns.elementAt(0)).size() - 1));
		}
		lastProgramIndex = ((Vector)programColumns.elementAt(0)).size() - 1;
		
		if (shouldUpdateView) {
			((EsgProgramAdapter) programList.getAdapter()).notifyDataSetChanged();

			final String message = "update esgProgramList new lastProgram = " + lastProgramIndex;
			needsRefresh  = false;
			// The services list re-lays out this page through uiHandler only when the list's
			// scrollState is not 2; otherwise needsRefresh defers this to refreshIfNeeded.
			if (programList.scrollState != 2) {
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						removeCallbacks(this);
						servicesListView.setUpChild(EsgServicePageView.this, EsgServicePageView.this.getLeft(), true, false);
					}
				});
			} else {
				// Updated when the list scroll ends
				needsRefresh = true;
			}
		}

		return maxProgramsPerService;
	}

	public final Vector getProgramColumn(int index) {
		return (Vector) programColumns.elementAt(index);
	}

	public final void addHeader(EsgServiceHeaderView view) {
		headers.add(view);
		programsLayout.addView(view);
	}
	
	/**
	 * Used to scroll to a different time within days broadcast. This works for times beyond the range
	 * loaded so far.
	 * @param date the time to jump to
	 */
	public final void scrollToDate(Date date) {
		// Needs a loaded range, so it does nothing before rows with programs have been inserted.
		if (loadedEnd == null || loadedStart == null ) {
			return;
		}
		EsgProgramAdapter adapter = (EsgProgramAdapter) programList.getAdapter();
		if (adapter == null) {
			return;
		}
		
		int totalInserted = 0;
		boolean didInsert = true; 
		// Loads forward slots one at a time after the last row until loadedEnd reaches the date or
		// a slot adds no rows, then does the same backward from row 0. The inserts skip view
		// updates, and one notifyDataSetChanged covers them all.
		while (date.after(loadedEnd) && didInsert) {
			didInsert = insertPrograms(getRowCount() - 1, false) != 0;
			if (didInsert) {
				totalInserted = 1;
			}
		}
		didInsert = true;
		while (date.before(loadedStart) && didInsert) {
			int added = insertPrograms(0, false);
			didInsert = added != 0;
			if (didInsert) {
				totalInserted = 1;
			}
		}
		
		if (totalInserted != 0) {
			adapter.notifyDataSetChanged();
		}
		Date dateWouldBe = null;
		boolean reachedEnd = date.after(lastEnd);

		if (!reachedEnd) {
			reachedEnd = date.before(lastEnd);
		}
		int rowToGo = -1;

		// Takes the last marker not later than the date, or the first marker when all are later.
		// Example: markers at rows 0 (6:00), 5 (9:00) and 12 (12:00) with date 10:30 give row 5.
		Iterator rm = rowMarkers.iterator();
		DateIndexHolder dih;
		while (rm.hasNext()) {
			dih = (DateIndexHolder) rm.next();
			if (rowToGo != -1 && dih.date.compareTo(date) > 0) {
				break;
			}
			rowToGo = dih.index;
			dateWouldBe = dih.date;
		}
		if (rowToGo == -1) {
			rowToGo = 0;
		}

		// From that row, moves to the last row whose earliest program start is not after the date;
		// rows with no program are passed over without ending the walk.
		for (int i = rowToGo; i < getRowCount(); i++) {
			Date asInserted = getStartTimeAt(i);
			if (asInserted != null) { // empty rows have no start time
				if (asInserted != null && asInserted.after(date)) {
					break;
				} else {
					rowToGo = i;
				}
			}
		}
		String message = "scrollToDate -> RowToGo = " + rowToGo + " Date:" + getStartTimeAt(rowToGo);

		boolean inRange = true;
		
		if (uiHandler.hasMessages(1)) {
			uiHandler.removeMessages(1);
		}
		
		// The list position is the row plus one; a position outside the adapter's count leaves
		// both the list and the date text unchanged.
		rowToGo = rowToGo + 1;
		int rowOffset = PrimeTimeItem.itemHeight;
		adapter = (EsgProgramAdapter) programList.getAdapter();
		
		int position = rowToGo;
		// The list moves only if that position is not the first visible one or not at
		// PrimeTimeItem.itemHeight from the top; the top check builds a view through
		// adapter.getView.
		if (position < 0 || position >= adapter.getCount()) {
			inRange = false;
		} else if (programList.getFirstVisiblePosition() < position
				|| programList.getFirstVisiblePosition() > position
				|| adapter.getView(position, null, null).getTop() != rowOffset) {
			programList.setSelectionFromTop(position, rowOffset);
		}
		
		// The date text shows the date of the chosen marker, not the start of the chosen row.
		if (inRange) {
			Activity activity = App.getCurrentActivity();
			if (activity != null && activity instanceof EsgView) {
				// Update to time row	
				TextView text = (TextView) ((EsgView) activity).findViewById(R.id.esg_date_text);
				text.setText(AxelDateUtil.formatOrdinalDate(dateWouldBe));
			}
		}
	}

	public final int getRowCount() {
		// Column 0 stands for all columns since they stay equal in length; 0 before setup.
		return (programColumns.size() != 0) ? ((Vector) programColumns.elementAt(0)).size() : 0;
	}

	/**
	 * Date of the first marker with exactly this row index, or null when no marker sits on that
	 * row.
	 */
	public final Date getDateAt(int index) {
		Date result = null; 
		Iterator rm = rowMarkers.iterator();
		while (rm.hasNext()) {
			DateIndexHolder dih = (DateIndexHolder) rm.next();
			if (dih.index == index) {
				result = dih.date;
				break;
			}
		}
		return result;
	}

	public final EsgServiceHeaderView getHeader() {
		return (EsgServiceHeaderView) headers.elementAt(0);
	}

	/**
	 * Earliest start among the row's programs, parsed from each start string; null when every cell
	 * of the row is empty.
	 */
	public final Date getStartTimeAt(int rowNo) {
		Date result = null;
		for (int serviceNo = 0; serviceNo < serviceCount; serviceNo++) {
			Program dp = (Program) getProgramColumn(serviceNo).elementAt(rowNo);
			Date time = null;
			if (dp != null) {
				time = AxelDateUtil.parseIsoDate(dp.getStartTime());
				if (result == null || time.compareTo(result) < 0) {
					result = time;
				}
			}
		}
		return result;
	}
	
	public final void startUpdates() {
		// Clears the cancelled flag and runs the refresher once right away on the calling thread.
		scrollTask.cancelled = false;
		scrollTask.run();
	}
	public final void stopUpdates() {
		// The flag together with removing its queued runs from uiHandler stops the refresher.
		scrollTask.cancelled = true;
		uiHandler.removeCallbacks(scrollTask);
	}

	public final EsgServicesListView getServicesListView() {
		return servicesListView;
	}
	
	public final void refreshIfNeeded() {
		// Replays the adapter refresh and re-layout that insertPrograms deferred during scrolling.
		if (needsRefresh) {
			((EsgProgramAdapter) programList.getAdapter()).notifyDataSetChanged();
			servicesListView.setUpChild(this, this.getLeft(), true, false);
		}
	}
	
	public final EsgProgramList getProgramList() {
		return programList;
	}
	
	public final void refreshAdapter() {
		if (programList != null) {
			EsgProgramAdapter adapter = (EsgProgramAdapter) programList.getAdapter();
			if (adapter != null) {
				adapter.refreshAdapter();
			}
		}
	}

	public final void releaseProgramList() {
		// Detaches the adapter and the child views before dropping the list, so a following
		// setEsgServicesListView builds a fresh one; with no adapter the list is only dropped.
		if (programList != null) {
			EsgProgramAdapter adapter = (EsgProgramAdapter) programList.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				programList.setAdapter(null);
				int count = programList.getChildCount();
				programList.detachAllViewsFromParent();
				for (int i = 0; i < count; i++) {
					View view = programList.getChildAt(i);
					programList.removeDetachedView(view, false);
				}
				programList.removeAllViewsInLayout();
				programList.layoutChildren();
				programList = null;
			}
			else {
				programList = null;
			}
		}
	}
	
	public final Vector getCurrentPrograms() {
		return currentPrograms;
	}
	
	public void setEsgServicesListView(EsgServicesListView servicesListView) {
		this.servicesListView = servicesListView;
		if (programList != null) {
			programList.setEsgServicesListView(servicesListView);
		} 

		// Clears the grid and markers and marks the page as not yet loaded, so insertPrograms
		// starts over from row 0.
		programColumns.clear();
		rowMarkers.clear();
		rowIndices.clear();
		this.dateRowIndex = 0;
		lastProgramIndex = -1;
		Date requestedTime = new Date();
		requestedTime.setMinutes(0);
		requestedTime.setSeconds(0);
		int hour = requestedTime.getHours();
		Vector hours = EsgView.getHourOffsets();

		VectorService availableServices = BroadcastHandler.getInstance().loadServices();
		for (int i = 0; i < serviceCount; i++) {
			// Services are read in order from serviceOffset, so availableServices must hold at
			// least serviceOffset + serviceCount entries.
			Service service = availableServices.get(serviceOffset + i); 

			String message = "Adding Service " + service.getName();

			services.add(service);

			// Load programs from cache
			VectorProgram programs =  service.getPrograms(true);
			if (programs.size() > 0) {
				// Each service's range is taken from its first cached start and its last cached
				// end.
				Date start = AxelDateUtil.parseIsoDate(programs.get(0).getStartTime());
				Date end = AxelDateUtil.parseIsoDate(programs.get((int) programs.size() - 1).getEndTime());
				if (firstStart == null || (start != null && start.before(firstStart))) {
					firstStart = start;
				}

				if (lastEnd == null || (end != null && end.after(lastEnd))) {
					lastEnd = end;
				}
			}
		}

		
		// Rounds the hour down to its offset: with offsets 6, 9, 12 and hour 10, this gives 9:00.
		// If no offset is above the hour, the last offset is taken.
		requestedTime.setHours(((Integer) hours.lastElement()).intValue());
		for (int offsetNo = 0; offsetNo < hours.size(); offsetNo++) {
			if (((Integer) hours.elementAt(offsetNo)).intValue() > hour) {
				requestedTime.setHours(((Integer) hours.elementAt(offsetNo - 1)).intValue());
				break;
			}
		}

		// Each column starts with one null row, the placeholder that both the first load and
		// backward loads insert after.
		for (int i = 0; i < serviceCount; i++) {
			Vector col = new Vector();
			col.add(null);
			programColumns.add(col);
		}

		// Ensure we'll have a starting marker at zero
		rowMarkers.add(new DateIndexHolder(this, 0, requestedTime));
		rowIndices.add(Integer.valueOf(1));
		uiHandler.removeCallbacks(scrollTask);
		currentPrograms.clear();
		for (int i = 0; i < serviceCount; i++) {
			Service service = (Service) services.elementAt(i);
			currentPrograms.add(service.getCurrentProgram());
		}

		// The previous list was added to this view, so it is removed from here before a new one is
		// built.
		if (programList != null) {
			try {
				this.removeView(programList);
			} catch (Exception e) {
				Log.e(EsgServicePageView.class.getName(), "Error removing programList from programsLayout");
			}
		}
		programList = new EsgProgramList(getContext(), this, servicesListView);
		programList.setOnScrollListener(programList);
		EsgProgramAdapter adapter = new EsgProgramAdapter(getContext(), programList);
		// getLastIndex is the measured program cell height stored by
		// EsgServicesListView.setAvContentHeight.
		programList.setProgramHeight(servicesListView.getLastIndex());
	
		adapter.notifyDataSetChanged();
		programList.setAdapter(adapter);
	
		programList.setOnItemClickListener(new ServicePageItemClickListener(this));
		programList.setOnTouchListener(new ServicePageTouchListener(this));

		this.addView(programList);
		if (servicesListView != null) {
			servicesListView.setUpChild(EsgServicePageView.this, this.getLeft(), true, false);
		}

		// Runs the refresher once and then jumps to now; scrollToDate returns early until some
		// rows with programs have been loaded.
		scrollTask.run();
		scrollToDate(new Date());
	}

	public void setProgramAdapter(EsgProgramAdapter tempAdapter) {
		programList.setAdapter(tempAdapter);
	}

	public void setProgramList(EsgProgramList tempProgramList) {
		programList = tempProgramList;
	}
}
