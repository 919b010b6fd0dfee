/*
 * Shows a centred popup for picking a day and a time slot in the guide. show builds seven dates
 * starting today, gives them and the fixed time labels to two SelectTimeAdapter instances, wires
 * the button and item listeners, and opens the popup. The popup is held in a static field, so at
 * most one is open across all instances, and dismissPopup and isShowing need no instance.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class EsgTimeSelector
{
	/**
	 * Shared by all instances; null means no popup is shown.
	 */
	private static PopupWindow popupWindow = null;
    private Context context;
    private LayoutInflater inflater;
    private FrameLayout rootLayout;
    Vector dates = new Vector();
	int selectedDateIndex = -1;
	int selectedTimeIndex = -1;

    /**
     * Items of the time list, shown in this order.
     */
    private String[] timeLabels = {"06:00am", "09:00am", "12:00pm", "03:00pm", "06:00pm", "09:00pm", "12:00am", "03:00am"}; 
	private Date selectedDate;
	static LinearLayout dateLayout = null;
	static LinearLayout timeLayout = null;
	private SelectTimeAdapter dateAdapter;
	private SelectTimeAdapter timeAdapter;

	
	public static void dismissPopup()
	{
		if (popupWindow != null)
		{
			// Clearing the field makes isShowing report false afterwards.
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
	
	public static Boolean isShowing()
	{
		return popupWindow == null ? false : true;
	}
	
	public EsgTimeSelector(Context context)
	{
		// This context only feeds the adapters; show inflates through the current activity
		// instead.
		this.context = context;
	}
	
	public final void show()
	{
        // Any popup already open is closed first.
        dismissPopup();
        inflater = (LayoutInflater)App.getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (FrameLayout)inflater.inflate(R.layout.esg_time_select, null);
        TextView esgDateText = (TextView) rootLayout.findViewById(2131427514);
		esgDateText.setText(AxelDateUtil.formatOrdinalDate((Date) null));

		dates.clear();
        // Dates from today over the next six days
		Calendar cal = Calendar.getInstance();
		// After the loop selectedDate holds the last of the seven dates, six days after today.
		selectedDate = cal.getTime();

		// The same dates Vector goes to the date adapter below, so these seven entries are its
		// items.
		dates.add(selectedDate);
		for (int i = 0; i < 6; i++) {
			cal.add(Calendar.DATE, 1);
			selectedDate = cal.getTime();
			
			dates.add(selectedDate);
		}
		
		FrameLayout backButton = (FrameLayout) rootLayout.findViewById(R.id.esg_back_button);
		FrameLayout forwardButton = (FrameLayout) rootLayout.findViewById(R.id.esg_forward_button);
		FrameLayout esgNow = (FrameLayout) rootLayout.findViewById(R.id.esg_now);
		
		esgNow.setOnClickListener(new EsgNowClickListener(this));
		backButton.setOnClickListener(new EsgGoToTimeClickListener(this));
		forwardButton.setOnClickListener(new EsgTimeSelectorResetListener(this));
		
		dateAdapter = 
			new SelectTimeAdapter(this, context, dates);
		AxelHorizontalListView dateList = (AxelHorizontalListView) rootLayout
				.findViewById(R.id.dates);
		dateList.setAdapter(dateAdapter);
		dateList.setOnItemClickListener(new EsgDayItemClickListener(this));

		timeAdapter = new SelectTimeAdapter(this, context, timeLabels);
		AxelHorizontalListView timeList = (AxelHorizontalListView) rootLayout
				.findViewById(R.id.times);
		timeList.setAdapter(timeAdapter);
		timeList.setOnItemClickListener(new EsgTimeItemClickListener(this));

		// The size is a fixed fraction of the base measures: with baseWidth and baseHeight of 100
		// it is 474 by 317. The popup is not focusable.
		popupWindow = new PopupWindow(rootLayout, 
				AxelMeasureTool.baseWidth * 474 / 100, 
				AxelMeasureTool.baseHeight * 317 / 100, false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        
		// A failed show is caught, and popupWindow is cleared, so isShowing returns false.
		try
		{	
	        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
		}
		catch (Exception e)
		{
			String message = "show: popupWindow.showAtLocation() error: " + e;
			popupWindow = null;
		}
	}
	

	/**
	 * Adapter with two modes: a String array for the time list or a Vector of Date for the date
	 * list. getCount takes the Vector size when it is non-empty and the array length otherwise.
	 */
	public static class SelectTimeAdapter extends BaseAdapter {
		private String[] times;
		/**
		 * One cached item view per position, pre-filled with nulls so that elementAt and set work
		 * for every position in range.
		 */
		private Vector convertViews = new Vector();
		private Context context;
		private Vector dates = new Vector();
		private Date lastDate;
		private EsgTimeSelector selector;
		
		public SelectTimeAdapter(EsgTimeSelector selector, Context context, String[] items) {
			super();
			this.selector = selector;
			this.context = context;
			times = items;
			for (int i = 0; i < times.length; i ++) {
				convertViews.add(null);
			}
		}

		public SelectTimeAdapter(EsgTimeSelector selector, Context context, Vector datesVector) {
			super();
			this.selector = selector;
			this.context = context;
			dates = datesVector;
			for (int i = 0; i < dates.size(); i ++) {
				convertViews.add(null);
			}

		}

		@Override
		public int getCount() {
			return (dates.size() != 0) ? dates.size() :
				times.length;
		}

		@Override
		public Object getItem(int position) {
			return null; // unimplemented
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A given convertView is always rebound and cached; without one, the cached view is
			// returned as it is, or a new one is inflated, bound and cached.
			View item = (View) convertViews.elementAt(position);

			if (item == null) { // not in the cache

				if (convertView == null) {
					// need to create new
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					item = (View) inflater.inflate(
							R.layout.time_select_it, null);

				} else { // reuse
					item = convertView;
				}
			} else if (convertView == null) {
				return (View) this.convertViews.elementAt(position);
			} else {
				item = convertView;
			}
			
			if (dates.size() == 0) {
				TextView text = (TextView)item.findViewById(R.id.time_select_item_text1);
				text.setText(times[position]);
			}
			else
			{
				TextView dateText = (TextView)item.findViewById(R.id.date_text);
				TextView dateDayText = (TextView)item.findViewById(R.id.date_day_text);
				lastDate = (Date) dates.elementAt(position);
				// Date items show the full weekday and short month, such as "Monday, Jan", and the
				// day of month separately; both formats pass through the selector's shared
				// dateFormat field.
				selector.dateFormat = new SimpleDateFormat("EEEEEEEEE, MMM");
				dateText.setText(selector.dateFormat.format(lastDate));
				
				selector.dateFormat = new SimpleDateFormat("d");			
				dateDayText.setText(selector.dateFormat.format(lastDate));
			}
			
			convertViews.set(position, item);
			return item;
		}

	};
	/**
	 * Written by SelectTimeAdapter.getView for each date item it binds.
	 */
	SimpleDateFormat dateFormat;
}
