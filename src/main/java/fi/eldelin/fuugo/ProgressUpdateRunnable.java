/*
 * Runnable that updates the progress bars and remaining-time labels of the current programs on the
 * program guide page in view. It takes that page's grid view and adapter from the holder's view
 * and looks each current program up in the adapter. Only rows that are on screen are touched, and
 * a program that has ended makes the adapter reload instead.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.common.AxelDateUtil;

import java.util.Date;

final class ProgressUpdateRunnable implements Runnable
{
    private Esg2RefreshRunnable holder;
    ProgressUpdateRunnable(Esg2RefreshRunnable p_owner)
    {
        holder = p_owner;
    }

    public final void run()
    {
        // Returns early when there are no grid views or pages, or when the current page has no
        // grid view; with two grids and page 2 this exits, since 2 - 1 < 2.
        if (holder.view.gridViews == null || holder.view.gridViews.size() == 0 
                || holder.view.scrollView == null || holder.view.scrollView.getNumberOfPages() == 0
                || holder.view.gridViews.size() - 1 < holder.view.scrollView.getCurrentPage())
        {

            return;
        }

        // grid view of the current page
        GridView gv
            = (GridView) holder.view.gridViews.get(holder.view.scrollView.getCurrentPage());
        
        Esg2View$ProgramAdapter adapter = (Esg2View$ProgramAdapter) gv.getAdapter();

        for (int changeIndex = 0; changeIndex < Esg2View.currentPrograms.size(); changeIndex++)
        {
            Program program = (Program) Esg2View.currentPrograms.get(changeIndex);

            int n = adapter.indexOfProgram(program);
            if (n != -1)
            {
                // Children exist only for visible rows, so the adapter index is shifted by the
                // first visible position: index 7 with first 5 is child 2, and an off-screen row
                // gives null.
                View listView = gv.getChildAt(n - gv.getFirstVisiblePosition());

                if (listView != null)
                {
                    Date s = null;
                    Date e = null;
                    if (program != null)
                    {
                        s = AxelDateUtil.parseIsoDate(program.getStartTime());
                        e = AxelDateUtil.parseIsoDate(program.getEndTime());
                    }

                    ProgressBar progressView = (ProgressBar) listView.findViewById(R.id.Esg2ProgramProgressBar);
                    TextView time = (TextView) listView.findViewById(R.id.Esg2ProgramRemainingTimeLabel);
                    
                    //if the list view is yet to be created
                    if (progressView == null || time == null)
                    {
                        // Returning here ends the whole pass, so later programs wait for the next
                        // run.
                        return;
                    }

                    if (s == null || e == null)
                    {
                        progressView.setSecondaryProgress(0);
                        progressView.setProgress(100);
                        time.setText("?");
                        continue;
                    }

                    // Times are whole seconds since the epoch, held as int.
                    int st = (int) (s.getTime() / 1000);
                    int ed = (int) (e.getTime() / 1000);
                    
                    int period = ed - st;

                    Date now = new Date();

                    int nw = (int) (now.getTime() / 1000);
                    
                    if (ed < nw)
                    {
                        // An ended program triggers a data reload of the adapter instead of a bar
                        // update.
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // Percent of the period elapsed: start 1000, end 4600 and now 2800 give
                        // 1800 * 100 / 3600 = 50.
                        int progress = (int) (nw - st)*100 / period;

                        // From 90 percent the value goes into the primary progress, and below that
                        // into the secondary progress, so the bar looks different near the end.
                        if(progress >= 90)
                        {
                            progressView.setSecondaryProgress(0);
                            progressView.setProgress(progress);
                        }
                        else
                        {
                            progressView.setSecondaryProgress(progress);
                            progressView.setProgress(0);
                        }
                        
                        String remaining = AxelDateUtil.formatHoursMinutesLong(ed - nw);
                        
                        if (time != null)
                            time.setText(remaining);
                    }

                }

            }

        }
    }

}
