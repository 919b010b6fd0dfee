/*
 * Supplies the home screen's services list with one row per tag in the VectorTag it is given, and
 * lets the rows read their tag back by position. getView inflates a HomeScreen$ServiceView for
 * each new row, gives it this adapter and the row index, and wires its title and logo children. It
 * then calls setData, which fetches the row's tag through getTag2.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorTag;

/** Adapter for the service tags shown on the home screen.
 */
public class HomeScreen$HomeScreenServicesAdapter extends BaseAdapter {
	
	private Context context;
	private VectorTag tags = new VectorTag();
    private ListView listView;

	public HomeScreen$HomeScreenServicesAdapter(Context context, VectorTag itemList) {
		this.context = context;
		this.tags  = itemList;
	}

	/**
	 * Returns null instead of throwing when index is size() or larger; for example, index 5 with 5
	 * tags gives null. ServiceView.setData treats null as nothing to draw.
	 */
	public final Tag getTag2(int index) {
		if(index>=tags.size()){
			String message = "getTag(" + index + ") -> out of bounds; " +
					"vTags = "+tags.size();
			return null;
		}
		return tags.get(index);
	}

    public final void setListView(ListView lv) {
    	listView = lv;
    }

    @Override
    public int getCount() {
    	// The row count equals the number of tags, so the list shows one row per tag.
    	return (int) tags.size();
    }

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The row id is simply the position.
		return arg0;
	}

	@Override
	public int getItemViewType(int position) {
		return -1;
	}
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
        // Without a context no row can be inflated, so the passed view, possibly null, is returned
        // unchanged.
        if(context != null) {
       		if( view != null ){
       			((HomeScreen$ServiceView)view).setData();
       		}
       		else{
	    		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		HomeScreen$ServiceView cv = (HomeScreen$ServiceView) inflater.inflate(R.layout.home_service_item_view, null);
	    		// The adapter, index, titleText and logoImage must all be set before setData,
	    		// which reads the tag through getTag2(index) and writes into both child views.
	    		cv.setHomeScreenServicesAdapter( this );
	    		cv.setIndex(index);
				cv.titleText = (AxelTextView) cv.findViewById(R.id.service_text);
				cv.logoImage = (UriImageView) cv.findViewById(R.id.service_logo_image);
	    		cv.setData();
           		return cv;
    		}
        }
        return view;
	}
}
