/*
 * Runnable that resizes the visible items of a horizontal content list to a height derived from
 * the screen size and a base height, and sets up each item again. It then sets the scroll layout
 * to the full screen height and redraws it. Nothing happens while the list has no adapter.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.graphic.AxelHorizontalListAdapter;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

final class HorizontalListResizeRunnable implements Runnable {
    
    private ScrollSlideAnimation owner;

    HorizontalListResizeRunnable (ScrollSlideAnimation owner) {
        this.owner = owner;
    }

    @Override
	public final void run() {
        AxelHorizontalListAdapter adapter = 
            (AxelHorizontalListAdapter)owner.view.avContentList.getAdapter();
        if (adapter != null) {
            
            // Screen height minus 80% of the base height
            int newHeight = 
                (AxelMeasureTool.getScreenWidthAndHeight2().y - 
                (AxelMeasureTool.baseHeight * 
                 80 / 
                 100));
            
            // Apply the new height to each visible child
            for (int i=0; i < owner.view.avContentList.getChildCount(); ++i) {
                // Child i maps to adapter position first visible + i. With a screen height of 1080
                // and a base height of 720, each child gets 1080 - 720*80/100 = 504; the
                // multiplication comes before the integer division.
                View child = adapter.viewAt(
                    owner.view.avContentList.getFirstVisiblePosition()+i);
                child.getLayoutParams().height = newHeight;
                // The child is set up again at its current left edge so the changed height is
                // applied.
                owner.view.avContentList.setUpChild(
                    child,
                    child.getLeft(), true, false);
            }
            
            owner.view.scrollLayout.getLayoutParams().height = 
                AxelMeasureTool.getScreenWidthAndHeight2().y;
            owner.view.scrollLayout.invalidate();
        }
    }
}
