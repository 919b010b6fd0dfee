/*
 * Gesture listener that turns a fast horizontal fling on the program guide scroll view into a
 * one-page move, clamped to the first and last page.
 */
package fi.eldelin.fuugo;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollFlingListener extends GestureDetector.SimpleOnGestureListener
{
    private Esg2ScrollView view;
    
    ScrollFlingListener(Esg2ScrollView p_ownerScrollView)
    {
        this.view = p_ownerScrollView;
    }
    
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        String logstr = "onfling e1:"+e1+" e2:"+e2+" velocityX:"+velocityX+" velocityY:"+velocityY;
        
        try
        {
            // A velocity below -2000 px/s (finger moving left) goes to the next page and one above
            // 2000 goes to the previous page; slower flings return false.
            if (velocityX < -2000)
            {
                String tempstr = " r-l, activefeature = "+view.currentPage;
                int width = view.getMeasuredWidth();
                // Clamps at the last page: with 4 pages, page 3 stays 3; the page is ensured
                // before scrolling to width times page.
                view.currentPage = view.currentPage < (view.numberOfPages - 1) ? view.currentPage + 1 : view.numberOfPages-1;
                view.pageView.ensurePage(view.currentPage);
                view.smoothScrollTo(width * view.currentPage, 0);
                return true;
            }
            else if (velocityX > 2000)
            {
                String tempstr = " l-r, activefeature = "+view.currentPage;
                int width = view.getMeasuredWidth();
                view.currentPage = view.currentPage > 0 ? view.currentPage - 1 : 0;
                view.pageView.ensurePage(view.currentPage);
                view.smoothScrollTo(width * view.currentPage, 0);
                return true;
            }
        }
        catch (Exception e)
        {
            // nothing
        }
        return false;
    }
}
