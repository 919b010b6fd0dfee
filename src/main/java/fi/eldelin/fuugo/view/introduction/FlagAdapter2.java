/*
 * Backs a list of country flags, where each row is a FlagView2 that reads its country name and
 * flag file path from two parallel vectors by row position. getView creates or reuses a row, gives
 * it this adapter and the position, and lets the row fill itself through setData.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fi.eldelin.fuugo.R;

import java.util.Vector;

public class FlagAdapter2 extends BaseAdapter {

	private Context context;
	private Vector<String> countries;
	private Vector<String> flags;

	/**
	 * The caller's vectors are kept by reference, so rows read whatever they hold when bound.
	 */
	public FlagAdapter2(Context context, Vector<String> countries, Vector<String> flags) {
		this.countries = new Vector<String>();
		this.flags = new Vector<String>();
		this.context = context;
		this.countries = countries;
		this.flags = flags;
	}

	/**
	 * Returns null for an index at or past the end; a negative index reaches Vector.get and
	 * throws.
	 */
	public final String getCountry(int id) {
		String country = null;
		if (id >= countries.size()) {
			String err = "getvCountries(" + id + ") -> out of bounds; vCountries = " + countries.size();
		} else {
			country = countries.get(id);
		}
		return country;
	}

	public final String getFlag(int id) {
		String flag = null;
		if (id >= flags.size()) {
			String err = "getvFlags(" + id + ") -> out of bounds; vFlags = " + flags.size();
		} else {
			flag = flags.get(id);
		}
		return flag;
	}

	@Override
	public int getCount() {
		// The row count follows flags only, so a row without a matching country gets null from
		// getCountry.
		return flags.size();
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
	public int getItemViewType(int position) {
		return -1;
	}
	
	@Override
	public View getView(int idx, View view, ViewGroup root) {
		if (context != null) {
			// Only a fresh view needs findViews; a recycled one already holds its child views and
			// just takes the new position.
			if (view == null) {
				LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = li.inflate(R.layout.flag_item2, null);
				((FlagView2)view).setFlagAdapter2(this);
				((FlagView2)view).setIndex(idx);
				((FlagView2)view).findViews();
				((FlagView2)view).setData();
			} else {
				((FlagView2)view).setIndex(idx);
				((FlagView2)view).setData();
			}
		}
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

}
