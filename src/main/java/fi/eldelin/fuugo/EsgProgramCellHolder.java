package fi.eldelin.fuugo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.common.AxelDateUtil;

import java.util.Date;
import java.util.Timer;

/**
 * Holds the views of one program cell. bindProgram drives the progress bar from a timer that ticks
 * once a second.
 */
final class EsgProgramCellHolder {
   
    ProgressBar progressBar;
    TextView statusView;

    TextView titleView;
    TextView subtitleView;
    TextView detailView;
    ImageView iconView;
    TextView ratingView;
    TextView descriptionView;
    Timer timer;
    EsgProgramCellView cellView;
    
    LinearLayout topLayout;
    LinearLayout placeholderLayout;
    LinearLayout middleLayout;
    LinearLayout bottomLayout;

    int startTime = 0;
    int endTime = 0;

    /** Cancels and drops the progress timer, if one runs. */
    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * A null program leaves both dates null, so the cell takes the "?" branch.
     */
    public final void bindProgram(Program program) {

        Date startTimeDate = null;
        Date endTimeDate = null;

        if (program != null) {
            // Parse start time and end time Strings into Dates.
            startTimeDate = AxelDateUtil.parseIsoDate(program.getStartTime());
            endTimeDate = AxelDateUtil.parseIsoDate(program.getEndTime());
        }
        
        // Without a progress bar nothing is cancelled or scheduled.
        if (progressBar != null) {
            // Cancel any running timer. Cancelling first keeps at most one UiUpdateTimerTask
            // running for this holder.
            cancelTimer();

            if (startTimeDate != null && endTimeDate != null) {
                // Create a new timer (and run an initial pass immediately).
                startTime = (int) (startTimeDate.getTime() / 1000L);
                endTime = (int) (endTimeDate.getTime() / 1000L);
                timer = new Timer();
                // The first run has no delay, then it repeats every 1000 ms.
                timer.schedule(new UiUpdateTimerTask(this), 0,
                        1000L);
            } else {

                // No timings to show: fill the bar and mark the status unknown.
                progressBar.setSecondaryProgress(0);
                progressBar.setProgress(100);
                statusView.setText("?");
            }
        }

    }
}
