/*
 * Supplies button views to a horizontal list, built from either a Vector of dates or an array of
 * time-slot labels, depending on the constructor. Each position's view is cached once it is bound
 * and is returned again when no convert view is offered. Date rows show the weekday and month plus
 * the day number, formatted through the selector's shared dateFormat.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Adapter for the date and time selections
 */
public class Esg2TimeSelector$SelectTimeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds one slot per item; the constructors fill it with nulls so that get and set by position
	 * stay in range.
	 */
	private Vector viewCache = new Vector();
	private Vector dates = new Vector();
	private String[] timeSlots;
	private Date currentDate;

	/**
	 * Days
	 */
	private Esg2TimeSelector selector;
	public Esg2TimeSelector$SelectTimeAdapter(Esg2TimeSelector selector, Context context, Vector dates){
		this.selector = selector;
		this.context = context;
		this.dates = dates;
		for(int f = 0; f < dates.size(); f++)
			viewCache.add(null);
	}

	/**
	 * Times
	 */
	public Esg2TimeSelector$SelectTimeAdapter(Esg2TimeSelector selector, Context context, String[] timeSlots) {
		this.selector = selector;
		this.context = context;
		this.timeSlots = timeSlots;
		for(int f = 0; f < this.timeSlots.length; f++)
			viewCache.add(null);
	}

	@Override
	public int getCount() {
			// The date constructor leaves timeSlots null and the time constructor leaves dates
			// empty, so an empty dates vector means the count comes from the time slots.
			if(dates.size() !=0)
				return dates.size();
			return timeSlots.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A cached view is returned only when no convert view is given; a supplied convert view is
		// rebound and replaces the cached entry.
		if(viewCache.get(position) == null){
			//If there is a view we can re-use, re-use it.
			if (v == null) {
				v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.esg2_selecttime_buttonitems, null);
			}
		}else{
			if (v == null) {
				v = (View) viewCache.get(position);
				return v;
			}
		}
		
		//If we get this far, we need to alter our view to represent the new model
		if(dates.size() == 0){
			TextView timeitem_text = (TextView)v.findViewById(R.id.timeitem_text); 
			timeitem_text.setText(timeSlots[position]);
			
		}else{
			TextView timeitem_month_text = (TextView)v.findViewById(R.id.timeitem_month_text); 
			TextView timeitem_date_text = (TextView)v.findViewById(R.id.timeitem_date_text); 
			
			currentDate = (Date) dates.get(position);

			// Overwrites the selector's dateFormat on every call, leaving the day-number pattern
			// as its last value.
			selector.dateFormat = new SimpleDateFormat("EEEEEEEEE, MMM");
			timeitem_month_text.setText(selector.dateFormat.format(currentDate));
			selector.dateFormat = new SimpleDateFormat("d");
			timeitem_date_text.setText(selector.dateFormat.format(currentDate));
		}

		viewCache.set(position, v);
		return v;
	}
	
}
