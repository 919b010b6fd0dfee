/*
 * Base adapter that adds looking up and removing an item's view by position.
 */
package fi.eldelin.fuugo.common.graphic;

import android.view.View;
import android.widget.BaseAdapter;

public abstract class AxelHorizontalListAdapter extends BaseAdapter {

    public abstract View viewAt(int position);

    public abstract void removeViewAt(int position);
}
