/*
 * Supplies one list row per Program held in a Vector and draws each row's state. getView inflates
 * or reuses a row and fills in the name, description, start time and weekday. It then picks the
 * icon, background and badge in a fixed order: favorite first, then a reminder whose start is
 * unknown or still ahead, then a positive recommendation count from the plugin with id
 * fi.eldelin.twitterplugin, and otherwise a plain row. refresh redraws rows without a data-set
 * change by running getView again on the list's current children. The selected program is only
 * stored and returned.
 */
package fi.eldelin.fuugo.view.extras;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class ExtrasProgramInfoContent$ProgramAdapter extends BaseAdapter {
	Program selectedProgram;
	private Context context;
	private Vector<Program> items = new Vector<Program>() ;
	private ListView listView;
	/**
	 * These view fields are overwritten on every getView call, so they refer to the row bound most
	 * recently, not to any particular position.
	 */
	private TextView timeView;
	private TextView dayView;
	private TextView badgeView;
	private TextView nameView;
	private TextView descriptionView;
	private ImageView iconView;
	private LinearLayout itemLayout;
	private LinearLayout timeLayout;
	private LinearLayout badgeLayout;
	private int selectedIndex = -1;

	public ExtrasProgramInfoContent$ProgramAdapter(Context c, Vector<Program> items) {
		this.context = c;
		// The caller's Vector itself is kept, not copied, so items the caller adds later show up
		// in getCount and getView.
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Program getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so an ID names a slot, not a program, and changes
		// meaning when the Vector is reordered.
		return position;
	}

	public void refresh() {
		// With no items or no list view attached, the adapter falls back to a normal data-set
		// change notification.
		if (items.size() == 0|| listView == null) {
			notifyDataSetChanged();
		}
		else {
			listView.requestLayout();
			int selectedItemBase = listView.getFirstVisiblePosition();
			int childCount = listView.getChildCount();
			for (int i = 0; i < childCount; ++i) {
				View listItem = listView.getChildAt(i);
				// Each child is passed back as convertView so getView rewrites it in place. The
				// position is the first visible position plus the child index, e.g. first visible
				// 10 and child 2 give item 12. The null parent is fine because getView never reads
				// it.
				getView(selectedItemBase + i, listItem, null);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Without a context no row can be inflated, so the supplied view, possibly null, is
		// returned untouched.
		if(context == null) {
			return convertView;
		}
		
		View row = convertView;
		Program vProgram = null;
		// A position past the end leaves the recycled view as it was.
		if (position >= this.items.size()) {
			String msg = "getTag("+position+") -> out of bounds; vProgram = " + this.items.size();
			return convertView;
		} else {
			vProgram = this.items.get(position);
		}
		
		if(row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.recommender_adapter_program_list_item, null);
		}
		
		// The cast requires the inflated or recycled layout root to be a LinearLayout.
		LinearLayout rowView = (LinearLayout)row;

		timeView = (TextView)rowView.findViewById( R.id.timeTextView);
		dayView = (TextView)rowView.findViewById( R.id.dayTextView);
		badgeView = (TextView)rowView.findViewById( R.id.badgeTextView);
		nameView = (TextView)rowView.findViewById( R.id.nameTextView);
		descriptionView = (TextView)rowView.findViewById( R.id.descriptionTextView);
		iconView = (ImageView)rowView.findViewById( R.id.programIcon);
		itemLayout = (LinearLayout)rowView.findViewById(R.id.program_guide_item_view);
		timeLayout = (LinearLayout)rowView.findViewById( R.id.timeLayout);
		badgeLayout = (LinearLayout)rowView.findViewById(R.id.badgeLayout);
		
		nameView.setText(vProgram.getName());
		descriptionView.setText(vProgram.getDescription());
		
		java.util.Date date = AxelDateUtil.parseIsoDate(vProgram.getStartTime());
		if( date != null ) {
			SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
			// The 12-hour time is lowercased and its dots removed, e.g. 9:05 PM becomes "9:05 pm",
			// and a locale's "p.m." becomes "pm".
			timeView.setText(sdf.format(date).toLowerCase().replace(".", ""));
			sdf = new SimpleDateFormat("EEE");
			if (dayView != null) {
				// "EEE" gives the short weekday in the default locale, uppercased, e.g. "MON".
				dayView.setText(sdf.format(date).toUpperCase());
			}
		} 
		else {
			timeView.setText("??:??");
			if (dayView != null) {
				dayView.setText(" ");
			}
		}
		
		int recommendationCount = 0;
		// The count is looked up only when the row has a badge view, so a row without one never
		// takes the recommendation branch.
		if (badgeView != null) {
			recommendationCount = SocialMediaHandler.getInstance().getRecommendationsCountForProgram(
					SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin"), vProgram);
		}
		
		if (vProgram.isFavorite()) {
				
				if (iconView != null) {
					iconView.setVisibility(View.VISIBLE);
					iconView.setImageResource(R.drawable.bull_favorite_big);
				}
				
				if (itemLayout !=null ) {
					itemLayout.setBackgroundColor(Color.parseColor("#00D9FF"));
				}
				
				if (badgeView != null) {
					badgeView.setText("");
				}
			}
		else if (vProgram.hasReminder()) {
				java.util.Date currentTime = Calendar.getInstance().getTime();
				java.util.Date startTime = AxelDateUtil.parseIsoDate(vProgram.getStartTime());
				// A reminder stays valid while its start time is unparseable or later than now.
				// Once the start has passed, the reminder is cleared on the Program itself, so
				// drawing the row changes the model.
				if (startTime == null || startTime.after(currentTime)) {
					if (iconView != null) {
						iconView.setVisibility(View.VISIBLE);
						iconView.setImageResource(R.drawable.bull_reminder_list);
					}
					
					if (itemLayout !=null ) {
						itemLayout.setBackgroundColor(Color.parseColor("#00D9FF"));
					}
					
					if (badgeView != null) {
						badgeView.setText("");
					}
				}
				else {
					// invalid reminder
					vProgram.setReminder(false);
					if (iconView != null) {
						iconView.setVisibility(View.INVISIBLE);
					}
					if (itemLayout !=null ) {
						itemLayout.setBackgroundColor(Color.parseColor("#00000000"));
					}
					if (badgeView != null) {
						badgeView.setText("");
					}
				}
			}
			else if( recommendationCount > 0 ) {
					// badgeView is non-null here because recommendationCount only becomes positive
					// when a badge view exists.
					itemLayout.setBackgroundColor(Color.parseColor("#00D9FF"));
					badgeView.setText(Integer.toString(recommendationCount));
					if (iconView != null) {
						iconView.setVisibility(View.VISIBLE);
						iconView.setImageResource(R.drawable.share_selected);
					}
			}
			else {
				if (iconView != null) {
					iconView.setVisibility(View.INVISIBLE);
				}
				if (itemLayout !=null ) {
					itemLayout.setBackgroundColor(Color.parseColor("#00000000"));
				}
				if (badgeView != null) {
					badgeView.setText("");
				}
			}
		
		
		// A new listener bound to this row's program replaces any listener left on a recycled row.
		row.setOnClickListener( new ProgramSelectListener(this, vProgram) );

		
		return rowView;
	}

	public void setSelectedProgram(Program selectedProgram) {
		this.selectedProgram = selectedProgram;
	}

	public Program getSelectedProgram() {
		return this.selectedProgram;
		
		
	}
}
