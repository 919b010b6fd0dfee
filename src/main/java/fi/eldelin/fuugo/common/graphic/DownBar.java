/*
 * Base for a bar of image icons in a horizontal list, owning the icon Vector its adapter reads,
 * the list view and the container layout. Static item sizes are fixed from AxelMeasureTool's base
 * size when the class is initialized.
 */
package fi.eldelin.fuugo.common.graphic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.Vector;

public abstract class DownBar {
    protected static final int itemWidth;
    public static final int largeItemWidth;
    public static final int itemHeight;
    private static int iconPadding;
    /**
     * Entries may be null after DownBar$ImageAdapter.removeViewAt, so code walking this Vector
     * checks each icon.
     */
    public Vector icons;
    public DownBarListView listView;
    protected Context context;
    protected BroadcastReceiver receiver;
    private FrameLayout container;

    public DownBar(final Context context, final FrameLayout container) {
        icons = new Vector();
        this.context = context;
        this.container = container;
    }

    public final Context getContext() {
        return context;
    }

    public final DownBarImageIcon getIcon(final int index) {
        return (index >= 0) && (index < icons.size()) ? (DownBarImageIcon) icons.get(index) : null;
    }

    public final void updateSelection() {
        // The focused position is selected and handed to setInstantZoomedView, every other icon
        // loses its animation, and the focused row then goes to setItemPosition with 1; a focused
        // position outside the icon range skips that call.
        final int selectionIndex = listView.getFocusedPosition();
        int posToCenter = -1;
        for (int i = 0; i < icons.size(); i++) {
            final DownBarImageIcon icon = (DownBarImageIcon) icons.get(i);
            if (i == selectionIndex) {
                listView.setSelection(i);
                posToCenter = i;
                if (icon != null) {
                    listView.setInstantZoomedView(icon);
                }
            } else if (icon != null) {
                icon.setAnimation(null);
            }
        }
        if (posToCenter >= 0) {
            listView.setItemPosition(posToCenter, 1);
        }
    }

    public final void relayout() {
        listView.requestLayout();
    }

    public final Vector getIcons() {
        return icons;
    }

    public final DownBarListView getListView() {
        return listView;
    }

    public final FrameLayout getContainer() {
        return container;
    }

    public final DownBar$ImageAdapter getImageAdapter() {
        // Casts, so the list view's adapter must be a DownBar$ImageAdapter.
        return (DownBar$ImageAdapter) listView.getAdapter();
    }

    static {
        // Computed once at class initialization; if no size was accepted by then, the base is 0
        // and all four are 0. Base 100 gives item 4, large item 109, height 80, padding 15; base
        // 60 scales by 1.33, e.g. 60 * 80 * 133 / 10000 = 63.
        itemWidth = (((AxelMeasureTool.baseWidth * 4) * (AxelMeasureTool.baseWidth == 100 ? 100 : 133)) / 100) / 100;
        largeItemWidth = (((AxelMeasureTool.baseWidth * 109) * (AxelMeasureTool.baseWidth == 100 ? 100 : 133)) / 100) / 100;
        itemHeight = (((AxelMeasureTool.baseHeight * 80) * (AxelMeasureTool.baseHeight == 100 ? 100 : 133)) / 100) / 100;
        iconPadding = (((AxelMeasureTool.baseWidth * 15) * (AxelMeasureTool.baseWidth == 100 ? 100 : 133)) / 100) / 100;
    }
}
