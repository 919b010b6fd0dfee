/*
 * Channel list in the channel bar: it reads zoom animation settings from the DownBarListView
 * styled attributes and maps item clicks to the Service at the same position in the owning
 * ChannelBar. A click plays that service. A long click makes it the focused service and its
 * current program the focused program. setDownBar has to run before any click, because both
 * handlers cast downBar to ChannelBar; it also takes the up and down arrow views from the bar's
 * container.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.graphic.DownBar;
import fi.eldelin.fuugo.common.graphic.DownBarListView;

public class ChannelBarListView extends DownBarListView
															implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	public ChannelBarListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DownBarListView);
		// Attributes are read by index 0, 1 and 2, with defaults of 1.25 scale, 0.125 translate
		// ratio and 500 duration.
		zoomScale = a.getFloat(0, 1.25f);
		zoomTranslateRatio = a.getFloat(1, 0.125f);
		zoomDuration = a.getInteger(2, 500);
		// TypedArray must be recycled after use so the framework can reuse it.
		a.recycle();
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int pos, long id)
	{
		Service s = ((ChannelBar)downBar).getServices().get(pos);
		
		App.playService(s);
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View v, int pos, long id)
	{
		Service s = ((ChannelBar)downBar).getServices().get(pos);
		if (s != null) {
			App.notifyFocusedServiceChanged(s);
			App.setFocusedProgram(s.getCurrentProgram());
		}
		// Returning true consumes the long press so no ordinary click follows it.
		return true;
	}

	@Override
	public void setDownBar(DownBar bar) {
		this.downBar = bar;
		prevIcon = ((ImageView) bar.getContainer().findViewById(R.id.chBarUpArrow));
		nextIcon = ((ImageView) bar.getContainer().findViewById(R.id.chBarDownArrow));
	}

	protected void layout(int top, boolean b)
	{
		throw new AbstractMethodError();
	}
}
