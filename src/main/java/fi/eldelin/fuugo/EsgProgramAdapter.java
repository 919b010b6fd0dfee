/*
 * Turns the rows of an EsgProgramList's service page into EsgProgramRowView rows. The row count
 * comes from the service page, and items have no data object, only their position as id. Row 0 is
 * sized to PrimeTimeItem.itemHeight, while other rows follow the list's program height. Rows get
 * their data only while the current activity is an EsgView.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;

public class EsgProgramAdapter extends BaseAdapter {

    private Context context;
    
    private EsgProgramList programList = null;
    
    public EsgProgramAdapter(Context c, EsgProgramList programList) {
        context = c;
        this.programList = programList;
    }

    public final Service getService(int index)
    {
    	return programList.getService(index);
    }
    
    /**
     * Observers are notified first. Then, if a services list is attached, the service page is laid
     * out again inside it.
     */
    public final void refreshAdapter()
    {
    	notifyDataSetChanged();
    	if (programList.servicesList != null)
    		programList.servicesList.setUpChild(programList.servicePage, programList.servicePage.getLeft(), true, false);
	}
    
    public int getCount()
    {
    	return programList.servicePage.getRowCount();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	String logMsg = "get View for index " + position;

    	EsgProgramRowView programRow = (EsgProgramRowView) convertView;
    	
    	// Row 0 is reused whatever its height. Any other recycled row is rebuilt when its height
    	// differs from programHeight. While programHeight is still -1, this means every non-first
    	// recycled row is rebuilt.
    	if (programRow == null || (position != 0 && programRow.getHeight() != programList.getProgramHeight()))
    	{
    		programRow = new EsgProgramRowView(context, position, programList);
            programRow.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
                
            programRow.populateCells();
    	}
    	
    	LinearLayout layout = programRow.getLayout();
    	
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        
        // A non-first row with a fixed height other than programHeight is reset to wrap content,
        // while row 0 is pinned to the prime-time item height.
        if (position != 0 && params.height != ViewGroup.LayoutParams.WRAP_CONTENT && params.height != programList.getProgramHeight())
        {
        	layout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        else if (position == 0 && params.height != PrimeTimeItem.itemHeight)
        {
        	layout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    PrimeTimeItem.itemHeight));
        }
        
        // The index and list are set on every call, because a reused row may have held another
        // position.
        programRow.setProgramIndex(position);
        programRow.setProgramList(programList);
        
        // check is this the esg view
        Activity act = App.getCurrentActivity();
    	
    	if (act != null && act instanceof EsgView)
    	{
    		String logMsg2 = "setData Start for index " + position;
    		programRow.setData();
    	}

    	logMsg = "Done get View for index " + position;
    	
        return programRow;
    }

}
