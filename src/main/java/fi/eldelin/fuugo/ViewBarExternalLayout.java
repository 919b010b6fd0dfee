/*
 * A FrameLayout that prints every change of its window's visibility to standard output, while
 * setVisibility delegates unchanged to FrameLayout.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewBarExternalLayout extends FrameLayout {

    public ViewBarExternalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewBarExternalLayout(Context context) {
        super(context);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Any value other than VISIBLE, GONE included, is printed as INVISIBLE.
        System.out.println("ViewBarExternalLayout visibility changed to "+
                           (visibility == VISIBLE ? "VISIBLE" : "INVISIBLE"));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }


}
