/*
 * Base for a bar icon that switches between a focused overlay and a zoomed overlay, both supplied
 * by subclasses. Zoom takes priority: the focused view shows only while focused and not zoomed.
 * Each change invalidates the bar's container, so bar must be set before either setter touches
 * non-null views.
 */
package fi.eldelin.fuugo.common.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class DownBarImageIcon extends FrameLayout {
    public DownBar bar;
    protected View zoomedView;
    protected View focusedView;
    private boolean zoomed;
    private boolean focused;

    public DownBarImageIcon(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        zoomed = false;
        focused = false;
        zoomedView = null;
        focusedView = null;
    }

    public final boolean isZoomed() {
        return zoomed;
    }

    public abstract void setBar(final DownBar p0);

    public void setFocused(final boolean show) {
        focused = show;
        if (focusedView != null) {
            // 4 and 0 are View.INVISIBLE and View.VISIBLE; views are toggled only when their state
            // actually changes.
            if (focused && !zoomed && (focusedView.getVisibility() == 4)) {
                focusedView.setVisibility(0);
            } else if ((!focused || zoomed) && (focusedView.getVisibility() == 0)) {
                focusedView.setVisibility(INVISIBLE);
            }
            bar.getContainer().invalidate();
        }
    }

    public void setZoomed(final boolean show) {
        zoomed = show;
        // Views change only when both overlays exist; the zoomed flag is recorded either way.
        if ((zoomedView != null) && (focusedView != null)) {
            if (zoomed && (zoomedView.getVisibility() == 4)) {
                if (focusedView.getVisibility() == 0) {
                    focusedView.setVisibility(INVISIBLE);
                }
                zoomedView.setVisibility(VISIBLE);
            } else if (!zoomed && (zoomedView.getVisibility() == 0)) {
                zoomedView.setVisibility(INVISIBLE);
                if (focused && (focusedView.getVisibility() == 4)) {
                    focusedView.setVisibility(VISIBLE);
                }
            }
            bar.getContainer().invalidate();
        }
    }
}
