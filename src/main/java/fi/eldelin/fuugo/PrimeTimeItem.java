/*
 * Builds the views for a prime-time item: an inflated frame with a grey triangle as its arrow
 * layout background, and a separate right-aligned arrow strip. All sizes are fixed once as
 * percentages of screen width and height. The inflater and both shape drawables are created lazily
 * on first use and then shared by every view built later.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public class PrimeTimeItem {
    private static String TAG = "PrimeTimeItem";
    private static ShapeDrawable rightArrowDrawable = null;
    private static ShapeDrawable bottomArrowDrawable = null;
	private static LayoutInflater inflater = null;
	/**
	 * Computed at class load with integer division; a 1080 by 1920 screen gives itemWidth 864,
	 * itemHeight 422, smallHeight 345 and arrowHeight 153.
	 */
	public static int itemWidth = AxelMeasureTool.getScreenWidth() * 80/100;
	public static int itemHeight = (AxelMeasureTool.getScreenWidthAndHeight2().y * 22/100);
     public static int smallHeight = (AxelMeasureTool.getScreenWidthAndHeight2().y * 18/100);
     private static int arrowHeight = (AxelMeasureTool.getScreenWidthAndHeight2().y * 8/100);

	
	public static FrameLayout createItemView() {
		
		if (inflater == null)
			inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.prime_time_item, null);

        // The triangle runs from the left edge at 10% of height to the top right and down to 20%
        // of height. PathShape treats 20% of width by 12% of height as its standard size and
        // scales the path to the view's bounds.
        if (bottomArrowDrawable == null) {
            Path path = new Path();
            path.moveTo(0.f, AxelMeasureTool.getScreenWidthAndHeight2().y * 10/100);
            path.lineTo(AxelMeasureTool.getScreenWidth() * 20/100, 0.f);
            path.lineTo(AxelMeasureTool.getScreenWidth() * 20/100, AxelMeasureTool.getScreenWidthAndHeight2().y * 20/100);
            path.close();
            PathShape pathShape = new PathShape(path, AxelMeasureTool.getScreenWidth() * 20/100, AxelMeasureTool.getScreenWidthAndHeight2().y * 12/100);
            bottomArrowDrawable = new ShapeDrawable(pathShape);
            bottomArrowDrawable.getPaint().setColor(Color.LTGRAY);
        }
        LinearLayout arrowLayout = (LinearLayout)frameLayout.findViewById(R.id.primeTimeArrowLayout);
        arrowLayout.setBackgroundDrawable(bottomArrowDrawable);
        // Every item frame gets this same fixed id.
        frameLayout.setId(0x1000000);
		// Fills the parent's width at itemHeight and sits at the bottom of a FrameLayout parent.
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, itemHeight);
		fl.gravity = Gravity.BOTTOM;
		 frameLayout.setLayoutParams(fl);

		return frameLayout;
	}

    public static LinearLayout createArrowView() {
        if (rightArrowDrawable == null) {
            Path path = new Path();
            // This triangle starts at 2% of height above the top edge, runs to the right side,
            // then down to 8% of height; its standard height is 8%.
            path.moveTo(0.f, AxelMeasureTool.getScreenWidthAndHeight2().y * -2/100);
            path.lineTo(AxelMeasureTool.getScreenWidth() * 20/100, AxelMeasureTool.getScreenWidthAndHeight2().y * -2/100);
            path.lineTo(AxelMeasureTool.getScreenWidth() * 20/100, AxelMeasureTool.getScreenWidthAndHeight2().y * 8/100);
            path.close();
            PathShape pathShape = new PathShape(path, AxelMeasureTool.getScreenWidth() * 20/100, AxelMeasureTool.getScreenWidthAndHeight2().y * 8/100);
            rightArrowDrawable = new ShapeDrawable(pathShape);
            rightArrowDrawable.getPaint().setColor(Color.LTGRAY);
        }

        // Needs a current activity for its context; the strip is 20% of screen width by
        // arrowHeight, pinned right.
        LinearLayout layout = new LinearLayout(App.getCurrentActivity());
        FrameLayout.LayoutParams pr = new FrameLayout.LayoutParams(AxelMeasureTool.getScreenWidth() * 20/100, arrowHeight);
        pr.gravity = Gravity.RIGHT;
        layout.setLayoutParams(pr);
        layout.setBackgroundDrawable(rightArrowDrawable);
        layout.setId(0x1000001);

        return layout;
    }



}
