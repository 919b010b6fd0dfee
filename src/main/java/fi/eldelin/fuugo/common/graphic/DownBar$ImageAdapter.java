/*
 * Adapts the icon Vector owned by a DownBar to the horizontal list adapter, so count, view lookup
 * and removal all read or write bar.icons directly. Items and ids are simply the position.
 */
package fi.eldelin.fuugo.common.graphic;

import android.content.Context;
import android.view.View;

public abstract class DownBar$ImageAdapter extends AxelHorizontalListAdapter {
    protected Context context;
    private DownBar bar;

    public DownBar$ImageAdapter(final DownBar bar, final Context context) {
        this.bar = bar;
        this.context = context;
    }

    public void clearIcons() {
        bar.icons.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public final View viewAt(final int index) {
        // Out-of-range indexes give null instead of throwing.
        return (index >= 0) && (index < bar.icons.size()) ? (View) bar.icons.get(index) : null;
    }

    @Override
    public final void removeViewAt(final int index) {
        if ((index >= 0) && (index < bar.icons.size())) {
            // Removal keeps the slot as null so later positions and the count stay the same; an
            // out-of-range index changes nothing.
            bar.icons.set(index, null);
        } else {
            String s = "setView(" + index + ") -> out of bounds, size = " + bar.icons.size();
        }
    }

    @Override
    public int getCount() {
        return bar.icons.size();
    }

    @Override
    public Object getItem(final int position) {
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return (long) position;
    }
}
