/*
 * Adapter that shows one image per resource id in a list-type view, using a newly built ImageView
 * each time. Every image is 150% of AxelMeasureTool's base size, stretched to fill, and backed by
 * one shared background resource. The item and the item id are both just the position.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public class TestAdapter extends BaseAdapter {

	private Context context;
	private Integer[] imageIds;
	private int backgroundResId;

	public TestAdapter(Context context, Integer[] imageIds, int backgroundResId) {
		this.context = context;
		this.imageIds = imageIds;
		this.backgroundResId = backgroundResId;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(context);
		i.setImageResource(imageIds[position]);
		// Multiplying before dividing keeps integer precision. Example: a base width of 101 gives
		// 15150 / 100 = 151.
		i.setLayoutParams(new AbsListView.LayoutParams(AxelMeasureTool.baseWidth * 150 / 100, AxelMeasureTool.baseHeight * 150 / 100));
		i.setScaleType(ImageView.ScaleType.FIT_XY);
		i.setBackgroundResource(backgroundResId);

		return i;
	}

}
