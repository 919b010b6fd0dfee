/*
 * Global layout listener that waits for the introduction title to have usable measurements. On
 * each layout pass it hands the title's width and height to AxelMeasureTool. Once the tool accepts
 * them, the text flipper and button menu get their widths, the inner layout becomes visible, and
 * the listener unregisters itself.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

final class IntroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private IntroductionView view;

    IntroLayoutListener(final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // measure title layout width and assign
        LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.IntroductionTitle);
        if (titleLayout != null) {
            // When the tool rejects the size, nothing changes and the listener stays registered,
            // so the next layout pass tries again.
            if (AxelMeasureTool.setScreenWidthAndHeight2(titleLayout.getWidth(), titleLayout.getHeight())) {
                // if the measures were accepted, apply the layout widths and show the layout
                LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.InnerLayout);
                // Even when the inner layout is missing, the listener is still removed once the
                // size was accepted.
                if (mainLayout != null) {
                    LinearLayout menuLayout = (LinearLayout) mainLayout.findViewById(R.id.ButtonLayout);
                    ViewFlipper textFlip = (ViewFlipper) mainLayout.findViewById(R.id.TextViewFlipper);
                    IntroductionView.applyLayoutWidths(textFlip, menuLayout);
                    mainLayout.setVisibility(View.VISIBLE);
                }
                // remove the listener
                titleLayout.getViewTreeObserver().removeGlobalOnLayoutListener( this );
            }
        }
    }
}
