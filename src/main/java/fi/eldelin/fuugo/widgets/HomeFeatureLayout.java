package fi.eldelin.fuugo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.util.ArrayList;

/**
 * Special Home feature view.
 * <p/>
 * This layout has horizontal scrolling where all views are laid out horizontally one after each other.
 */
public class HomeFeatureLayout extends HorizontalScrollView {

    /**
     * Context.
     */
    private Context context;

    /**
     * ArrayList of all views laid out in this layout.
     */
    private ArrayList views = null;

    /**
     * scroll position
     */
    private int scrollPosition = 0;

    /**
     * Constructor.
     *
     * @param context context
     */
    public HomeFeatureLayout(final Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Constructor.
     *
     * @param context context
     * @param attrs   attributes
     */
    public HomeFeatureLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Constructor.
     *
     * @param context  context
     * @param attrs    attributes
     * @param defStyle style
     */
    public HomeFeatureLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Scrolls to the given view so that the view before it, if any, is at the left edge,
     * and gives the view focus.
     *
     * @param view view in question
     */
    public final void scrollToView(final View view) {
        // Sums the measured widths of the tiles before the given view. Separator widths are not
        // added. If the view is not in the list, every tile's width is summed. Requires setViews()
        // to have been called first.
        int w = 0;

        for (View v : (ArrayList<View>) views) {
            if (v == view) {
                break;
            }
            w += v.getMeasuredWidth();
        }

        // When the view has a predecessor, the offset is recomputed up to that predecessor so it
        // sits at the left edge, counting the separator after each tile. For example, with tiles
        // 300, 300 and 300 wide and the third one given, the offset becomes 300 plus one separator
        // width. An index of 0 or -1 keeps the first sum.
        int index = views.indexOf(view);
        if (index > 0) {
            View previousView = (View) views.get(index - 1);

            w = 0;
            for (View v : (ArrayList<View>) views) {
                if (v == previousView) {
                    break;
                }
                w += v.getMeasuredWidth() + separatorWidth();
            }
        }
        scrollPosition = w;
        this.smoothScrollTo(w, 0);
        view.requestFocus();
    }

    /**
     * The separator between two tiles: integer arithmetic, about 2% of the base width. For
     * example, a baseWidth of 1280 gives 2560 / 100 = 25 pixels.
     */
    private static int separatorWidth() {
        return 2 * AxelMeasureTool.baseWidth / 100;
    }

    /**
     * Set views to be used with this Home feature layout.
     * The views are added to a horizontal LinearLayout with a separator between each two of them.
     *
     * @param views views
     */
    public void setViews(final ArrayList views) {
        int widthOfSeparator = separatorWidth();
        
        // Create the main LinearLayout and add it to the HorizontalScrollView
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes only one direct child, so this method may be called only
        // once per layout.
        addView(mainLayout);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // The caller's list is kept by reference. scrollToView() searches it later.
        this.views = views;
        
        for (int i = 0; i < views.size(); i++) {
            // Insert tile to the main layout
            View tile = (View) views.get(i);
            mainLayout.addView(tile);

            // Add the separator to all but last tile
            if (i < views.size()-1) {
                // Inflated without a parent, so its layout params are set explicitly below.
                LinearLayout separatorLayout = (LinearLayout) inflater.inflate(R.layout.home_tile_separator, null);
                LinearLayout.LayoutParams separatorLayoutParams = new LinearLayout.LayoutParams(widthOfSeparator, LinearLayout.LayoutParams.FILL_PARENT);
                separatorLayout.setLayoutParams(separatorLayoutParams);
                mainLayout.addView(separatorLayout);
            }
        }
    }
}
