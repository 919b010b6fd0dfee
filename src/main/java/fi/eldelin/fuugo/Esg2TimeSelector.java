/*
 * Shows a centered popup for picking one of the next seven days and one of eight fixed time slots.
 * show closes any open popup, inflates the layout, fills dates with today plus six following days,
 * wires the close, confirm and reset listeners, and binds two adapters to horizontal lists. The
 * PopupWindow is static, so at most one exists across all instances, and toggle and dismissPopup
 * act on whichever one is open.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Popup for esg time selector
 */
public class Esg2TimeSelector {
	/**
	 * Shared by all selectors; null means no popup is currently showing.
	 */
	private static PopupWindow popupWindow = null;
	private Context context;
	private FrameLayout rootView;
	private LayoutInflater inflater;
	static LinearLayout selectedDayLayout = null;
	static LinearLayout selectedTimeLayout = null;
	private Esg2TimeSelector$SelectTimeAdapter dateAdapter;
	private Esg2TimeSelector$SelectTimeAdapter timeAdapter;
    private Date currentDate;
    SimpleDateFormat dateFormat;
    Vector dates = new Vector();
    /**
     * A value of -1 means no day or time has been chosen yet.
     */
    int selectedDateIndex = -1;
    int selectedTimeIndex = -1;
    private String[] timeSlots = {"06:00am","09:00am","12:00pm","03:00pm","06:00pm","09:00pm","12:00am","03:00am"};

	/**
	 * Constructor
	 * @param context
	 */
	public Esg2TimeSelector(Context context) {
		this.context = context;
	}

	/**
	 * Dismisses the popup time selector
	 */
	public static void dismissPopup() {
		// Does nothing when no popup is open; clearing the field lets toggle detect that the popup
		// is closed.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * Shows the popup, or dismisses it when it is open
	 */
	public final void toggle() {
		if (popupWindow != null) {
			Esg2TimeSelector.dismissPopup();
		} else {
			show();
		}
	}

	/**
	 * Shows the popup
	 */
	public final void show() {
		Esg2TimeSelector.dismissPopup();

		// Requires App to report a current activity, because the inflater is taken from it.
		inflater = (LayoutInflater) App.getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = (FrameLayout) inflater.inflate(R.layout.esg2_selecttime, null);

		TextView topText = (TextView) rootView.findViewById(R.id.selectdate_text);
		topText.setText(AxelDateUtil.formatOrdinalDate(null));
		
		// Fill the "days" array, which is used by the adapter which adapts them for views
		dates.clear();
		Calendar cal = Calendar.getInstance();
		currentDate = cal.getTime();
		dates.add(currentDate);
		// Adding one day six times after today gives seven dates; starting on a Monday, the list
		// ends on the following Sunday.
		for(int f = 0; f < 6; f++){
			cal.add(Calendar.DATE, 1);
		    currentDate = cal.getTime();
			dates.add(currentDate);
		}
		
		// Setup clickhandlers for the buttons & close
		FrameLayout okLayout = (FrameLayout)rootView.findViewById(R.id.selecttime_ok);
		FrameLayout userLocLayout = (FrameLayout)rootView.findViewById(R.id.selecttime_usetimenow);
		((FrameLayout)rootView.findViewById(R.id.selecttime_close)).setOnClickListener(new TimeSelectorCancelListener(this));	// Close
		okLayout.setOnClickListener(new TimeSelectorConfirmListener(this));
		userLocLayout.setOnClickListener(new TimeSelectorResetListener(this));
		
		// Setup days
		dateAdapter = new Esg2TimeSelector$SelectTimeAdapter(this, context, dates);
		AxelHorizontalListView gallery = (AxelHorizontalListView) rootView.findViewById(R.id.selecttime_daygallery);
		gallery.setAdapter(dateAdapter);
		gallery.setOnItemClickListener(new DayGalleryClickListener(this));
		
		// Setup times
		timeAdapter = new Esg2TimeSelector$SelectTimeAdapter(this, context, timeSlots);
		AxelHorizontalListView timeGallery = (AxelHorizontalListView) rootView.findViewById(R.id.selecttime_hourgallery);
		timeGallery.setAdapter(timeAdapter);
		timeGallery.setOnItemClickListener(new TimeGalleryClickListener(this));
		
		// Size scales the AxelMeasureTool base units by 4.74 and 3.17, multiplying before the
		// integer division; a baseWidth of 100 gives 474. The false argument makes the popup
		// non-focusable.
		popupWindow = new PopupWindow(rootView, AxelMeasureTool.baseWidth * 474/100, AxelMeasureTool.baseHeight * 317/100, false);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		// A failure to show is logged and swallowed, and popupWindow stays set, so the next toggle
		// dismisses it instead of opening a new one.
		try {
			popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		} catch (Exception e) {
			String popupText = "show: popupWindow.showAtLocation() error: " + e;
			Log.e("Esg2TimeSelector", popupText, e);
		}
	}
}
