/*
 * A linear-layout cell that installs its own click listener. Its position index (-1 until set) and
 * its owning row view are both assigned later through setters.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EsgProgramCellView extends LinearLayout {

	int index = -1;
	
	EsgProgramRowView rowView;
	
	public EsgProgramCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setOnClickListener(new EsgProgramCellClickListener(this));
	}
	
	public void setEsgProgramRowView(EsgProgramRowView rowView)
	{
		this.rowView = rowView;
	}
	
	public void setIndex(int index)
	{
		this.index = index;
	}
}
