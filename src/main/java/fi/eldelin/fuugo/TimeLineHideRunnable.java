/*
 * Runnable that hides the time line by animating its visibility to false.
 */
package fi.eldelin.fuugo;

final class TimeLineHideRunnable implements Runnable {
    
    private TimeLine timeLine;

    TimeLineHideRunnable (TimeLine tl) {
        timeLine = tl;
    }

    @Override
	public final void run() {
        timeLine.animateVisibility(false);
    }

}
