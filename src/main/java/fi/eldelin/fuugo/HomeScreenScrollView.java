package fi.eldelin.fuugo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * This class adds smooth scroll snapping to scroll views used to scroll pages
 * in the home screen.
 */
public class HomeScreenScrollView extends HorizontalScrollView {
    
    /**
     * targetX is the horizontal offset that scrollToTarget() animates to. The vertical offset is
     * always 0.
     */
    int pageIndex = 0;
	int scrollOrigin = 0;
	int targetX = 0;
    
    public HomeScreenScrollView(Context context) {
        super(context);
    }

    public HomeScreenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScreenScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * "Snap" to the target position.
     */
    public final void scrollToTarget() {
		smoothScrollTo(targetX, 0);
    }
    
    /**
     * Set the page's index position and install the snapping touch listener.
     * 
     * @param index The new index position
     */
    public final void setCurrentPage(int index) {
        pageIndex = index;

        // Every call installs a new snap listener, replacing the previous one, because a view
        // holds only one touch listener.
        ScrollSnapTouchListener stl = new ScrollSnapTouchListener(this);
        setOnTouchListener(stl);
    }
    
}
