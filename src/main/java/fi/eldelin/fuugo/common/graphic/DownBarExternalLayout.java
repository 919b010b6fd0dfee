/*
 * Frame layout that holds its DownBar and re-syncs the bar's selection each time it is made
 * visible.
 */
package fi.eldelin.fuugo.common.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DownBarExternalLayout extends FrameLayout {
    private DownBar downBar;

    public DownBarExternalLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onWindowVisibilityChanged(final int visibility) {
        String str = "visibility changed to " + (visibility == 0 ? "VISIBLE" : "INVISIBLE");
    }

    public void setDownBar(final DownBar bar) {
        downBar = bar;
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // 0 is View.VISIBLE; setDownBar must have been called first, or this throws
        // NullPointerException.
        if (visibility == 0) {
            downBar.updateSelection();
        }
    }
}
