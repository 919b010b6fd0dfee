/*
 * Sets up and animates the main activity's bar segment. The constructor gives five bar sections
 * one shared set of margins and wires the guide and settings buttons. setBarVisible slides the
 * segment out or in, using the static slideState to skip repeats of a running slide, and stops or
 * starts the clock task bound to the bar title view.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.PluginListener;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public class ViewBar extends PluginListener implements View.OnClickListener {

    /**
     * Slide animation state of the bar: 1 while sliding down, 2 while sliding up, 0 otherwise.
     */
    static int slideState = 0;

    /**
     * Computed once when the class loads, from baseWidth as it is at that moment, multiplying
     * before dividing: a baseWidth of 480 gives a smallMargin of 19 and a barWidth of 523.
     */
    private static int smallMargin = AxelMeasureTool.baseWidth * 4/100;
    private static int barWidth = AxelMeasureTool.baseWidth * 109/100;

    /**
     * Bound to the looper of the thread that constructs the bar; the clock task is posted to this
     * handler.
     */
    Handler handler = new Handler();
    TextView titleView = null;
    ViewBarClockTask updateTask = null;


    /**
     * Expects the activity to already contain all five bar layouts and both buttons, since any
     * null lookup throws.
     */
    public ViewBar(Activity activity) {

        LinearLayout layoutLayout = (LinearLayout) activity.findViewById(R.id.ViewBarLeftSide);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutLayout.getLayoutParams();
        int separators = AxelMeasureTool.getDownBarSeparatorWidth2(barWidth, smallMargin);
        // Free space to split around the left side: the separator width for this bar minus the
        // left side's own width.
        int margin = separators - layoutParams.width;

        // An odd remainder gives the extra pixel to the right side: a margin of 7 yields a right
        // margin of 4 and a left margin of 3.
        if (margin % 2 == 0) {
            layoutParams.rightMargin = margin / 2;
        } else {
            layoutParams.rightMargin = margin / 2 + 1;
        }
        layoutParams.leftMargin = margin / 2;

        // The same params object, with its width and margins, is then given to all five layouts.
        layoutLayout.setLayoutParams(layoutParams);
        layoutLayout = (LinearLayout) activity.findViewById(R.id.ViewBarMiddle);
        layoutLayout.setLayoutParams(layoutParams);
        layoutLayout = (LinearLayout) activity.findViewById(R.id.ViewBarRightSide);
        layoutLayout.setLayoutParams(layoutParams);
        layoutLayout = (LinearLayout) activity.findViewById(R.id.ViewBarInnerLayout);
        layoutLayout.setLayoutParams(layoutParams);
        layoutLayout = (LinearLayout) activity.findViewById(R.id.ViewBarLogoLayout);
        layoutLayout.setLayoutParams(layoutParams);

        Button b = (Button) activity.findViewById(R.id.ViewBarGuideButton);
        b.setOnClickListener( new OpenEsg2ClickListener(this) );

        b = (Button) activity.findViewById(R.id.ViewBarSettingsButton);
        b.setOnClickListener( new OpenSettingsClickListener(this) );
    }

    /**
     * Returns false only when no MainActivity instance exists; otherwise it returns true, whether
     * a slide started or the bar was already in the requested state.
     */
    public final boolean setBarVisible(boolean visible) {
        String message = "setVisibility " + visible;

        MainActivity a = MainActivity.getInstance();
        if (a == null) {
            return false;
        } else {
            FrameLayout bottomSegment = (FrameLayout) a.findViewById(R.id.ViewBarSegment);
            if (!visible) {
                // Hides unless a hide slide is already running; with slideState 0 the segment must
                // also be VISIBLE. For example, state 2 (a show in progress) lets the hide proceed
                // and cancel that slide.
                if (slideState != 1 && (bottomSegment.getVisibility() == View.VISIBLE || slideState != 0)) {
                    message = "setVisibility slideDown()" + bottomSegment.getVisibility();
                    stopUpdating();

                    a = MainActivity.getInstance();
                    if (a == null) {
                        return false;
                    }
                    FrameLayout slide = (FrameLayout) a.findViewById(R.id.ViewBarSegment);
                    Animation prev = slide.getAnimation();
                    // Any running animation is reset and detached first, so the new slide starts
                    // from a clean state.
                    if (prev != null) {
                        prev.reset();
                        slide.setAnimation(null);
                    }
                    slide.invalidate();

                    // Moves the segment from its place to one full own height toward the top, over
                    // 100 ms.
                    Animation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
                    anim.setDuration(100);
                    anim.setFillAfter(false);
                    anim.setInterpolator(new AccelerateInterpolator());
                    anim.setAnimationListener(new BarAnimationListener(this));
                    ViewBar.slideState = 1;
                    // The segment is set INVISIBLE before the animation starts; the parent still
                    // draws an animating child, and the segment stays hidden once the animation
                    // ends.
                    slide.setVisibility(View.INVISIBLE);
                    slide.buildDrawingCache();
                    slide.startAnimation(anim);

                    return true;

                } else {
                    message = "setVisibility slideUp() - Already DOWN" + bottomSegment.getVisibility();
                    return true;
                }
            } else {
                // Mirror of the hide test: shows unless a show slide is running, and with
                // slideState 0 only from INVISIBLE, so a GONE segment is left as it is.
                if (slideState != 2 && (bottomSegment.getVisibility() == View.INVISIBLE || slideState != 0)) {
                    message = "setVisibility slideUp()" + bottomSegment.getVisibility();
                    startUpdating();

                    a = MainActivity.getInstance();
                    if (a == null) {
                        return false;
                    }
                    FrameLayout slide = (FrameLayout) a.findViewById(R.id.ViewBarSegment);
                    Animation prev = slide.getAnimation();
                    if (prev != null) {
                        prev.reset();
                        slide.setAnimation(null);
                    }
                    slide.invalidate();
                    slide.bringToFront();

                    // Starts one own height above its place and moves back into it.
                    Animation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
                    anim.setDuration(100);
                    anim.setFillAfter(false);
                    anim.setInterpolator(new AccelerateInterpolator());
                    anim.setAnimationListener(new BarAnimationListener(this));
                    ViewBar.slideState = 2;
                    slide.setVisibility(View.VISIBLE);
                    slide.buildDrawingCache();
                    slide.startAnimation(anim);

                    return true;

                } else {

                    message = "setVisibility slideUp() - Already UP" + bottomSegment.getVisibility();
                    return true;
                }
            }
        }
    }

    /**
     * Kills the updating task.
     */
    public final void stopUpdating() {
        // clear stored references
        titleView = null;
        // removeCallbacks drops every pending post of the task, so no clock update runs after
        // this.
        if (updateTask != null) {
            handler.removeCallbacks(updateTask);
        }
        updateTask = null;
    }

    /**
     * Starts the updating task.
     */
    public final void startUpdating() {
        MainActivity a = MainActivity.getInstance();
        if (a == null) {
            return;
        }
        // The title view is looked up again on each start, because stopUpdating clears it.
        titleView = (TextView) a.findViewById(R.id.ViewBarClockTitle);
        if (updateTask == null) {
            updateTask = new ViewBarClockTask(this);
        }
        handler.post(updateTask);
    }


    @Override
    public void onClick(View v) {
    }
}
