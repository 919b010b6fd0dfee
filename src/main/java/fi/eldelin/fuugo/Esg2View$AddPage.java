/*
 * Builds the data for one page of the program guide on a background thread and hands it to the UI
 * thread. run reads the page's services from esgView.servicePages and collects their programs in
 * consecutive windows that end on the hours in esgView.timeSlots. The windows run from the
 * earliest current program to the latest known program end. The programs go into one row-major
 * list with one column per service and null for empty cells. Alongside it, run records the
 * positions that begin each window and the cells that carry an hour label. It also increments the
 * filledPages counter it shares with the activity.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class Esg2View$AddPage extends Thread {
    /**
     * Owning activity; its page list and slot hours are read from this thread and its filled-page
     * counter is updated here.
     */
    final Esg2View esgView;
    /**
     * Index into esgView.servicePages of the page to build; it must be set before start, and an
     * index past the last page makes run return with no output.
     */
    int pageIndex = 0;
    /**
     * While false, run counts this page in esgView.filledPages.
     */
    boolean filled = false;

    public Esg2View$AddPage(Esg2View view) {
        esgView = view;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        if (esgView.servicePages.size() - 1 < pageIndex) {
            return;
        }

        // The counter goes up as soon as loading starts, before any page view exists.
        if (!filled) {
            esgView.filledPages = esgView.filledPages + 1;
        }

        String id = "addnewpage" + pageIndex;

        // Starts at now, so the first window never begins later than the current time.
        Date timeOfFirstProgram = new Date();
        Date endDate = new Date();
        // advance to the next 3-hour slot; past 21 this wraps to midnight of the next day
        int hour = endDate.getHours();
        do {
            hour++;
        } while (!esgView.timeSlots.contains(hour % 24));
        endDate.setHours(hour);
        endDate.setMinutes(0);
        // Finds the earliest start among the services' current programs. For example, at 14:25
        // with a current program that began at 13:50, the first window runs from 13:50 to 15:00,
        // which is longer than three hours.
        for (int i = 0; i < ((Vector) esgView.servicePages.get(pageIndex)).size(); i++) {
            Service svc = (Service) ((Vector) esgView.servicePages.get(pageIndex)).get(i);
            Program prog = svc.getCurrentProgram();
            if (prog != null) {
                String timeOfProgram = prog.getStartTime();
                if (timeOfProgram != null) {
                    Date programPublicationStart = AxelDateUtil.parseIsoDate(timeOfProgram);
                    if (programPublicationStart.before(timeOfFirstProgram)) {
                        timeOfFirstProgram = AxelDateUtil.parseIsoDate(timeOfProgram);
                    }
                }
            }
        }
        // Latest end time over the last known program of every service; if no service returns any
        // programs, the page is not built at all.
        Date lastProgTime = null;
        for (int i2 = 0; i2 < ((Vector) esgView.servicePages.get(pageIndex)).size(); i2++) {
            Service svc = (Service) ((Vector) esgView.servicePages.get(pageIndex)).get(i2);
            VectorProgram vp = svc.getPrograms(false);

            if (vp == null) {
                continue;
            }

            if (vp.size() != 0) {
                Program prog = vp.get((int) (vp.size() - 1));
                String lastTimeOfProgram = prog.getEndTime();
                if (lastProgTime == null) {
                    lastProgTime = AxelDateUtil.parseIsoDate(lastTimeOfProgram);
                } else if (AxelDateUtil.parseIsoDate(lastTimeOfProgram).after(lastProgTime)) {
                    lastProgTime = AxelDateUtil.parseIsoDate(lastTimeOfProgram);
                }
            }
        }

        if (lastProgTime == null) {
            return;
        }
        Date startDate = timeOfFirstProgram;

        Vector vvp = new Vector();
        Vector timeSlotPositions = new Vector();
        HashMap hourMarkers = new HashMap();
        while (true) {
            String debugText = "lastProgTime = " + lastProgTime + "endDate = " + endDate;

            Vector vProgsTemp = new Vector();

            for (int i2 = 0; i2 < ((Vector) esgView.servicePages.get(pageIndex)).size(); i2++) {
                Service svc = (Service) ((Vector) esgView.servicePages.get(pageIndex)).get(i2);
                // Window bounds are passed as epoch seconds, each moved one minute earlier.
                VectorProgram vp = svc.getPrograms((int) (startDate.getTime() / 1000 - 60), (int) (endDate.getTime() / 1000) - 60);
                if (vp == null) {
                    continue;
                }
                // Copied into a plain Vector so rows can be read by index below; a service whose
                // lookup returns null gets no column in this window.
                Vector tempVec = new Vector();
                for (int i3 = 0; i3 < vp.size(); i3++) {
                    tempVec.add(vp.get(i3));
                }
                vProgsTemp.add(tempVec);

                for (int x = 0; x < tempVec.size(); x++) {
                    String debugText2 = " vvp.size=" + vProgsTemp.size() + " vProgsTempsize = " + tempVec.size() + ((Program) tempVec.get(x)).getService()
                            .getTitle() + " " + ((Program) tempVec.get(x)).getTitle();
                }
            }

            // interleave the programs of all services row by row, null where a service has no more programs
            int emptyCells = 0;
            boolean ranOutOfPrograms = false;
            // The loop ends at the first row where every column is out of programs; with no
            // columns, emptyCells and the size are both zero, so nothing is added.
            for (int i2 = 0; !ranOutOfPrograms; i2++) {
                for (int j = 0; j < vProgsTemp.size(); j++) {
                    if (i2 >= ((Vector) vProgsTemp.get(j)).size()) {
                        emptyCells++;
                    }
                }

                ranOutOfPrograms = emptyCells == vProgsTemp.size();

                for (int j = 0; j < vProgsTemp.size(); j++) {
                    if (!ranOutOfPrograms) {
                        if (i2 >= ((Vector) vProgsTemp.get(j)).size()) {
                            vvp.add(null);
                        } else {
                            vvp.add(((Vector) vProgsTemp.get(j)).get(i2));
                        }
                        if (i2 == 0) {
                            // Every cell of a window's first row is recorded; the adapter draws
                            // the stripe at these positions.
                            timeSlotPositions.add(vvp.size() - 1);
                        }
                        if (i2 == 0) {
                            if (j == 0) {
                                // Marks the first-column cell of the row just before this window's
                                // first row. For example, with 5 columns and a previous window
                                // filling indexes 0 to 9, the new first cell is 10 and the key is
                                // 5. The value is the new window's start hour, endDate's hour
                                // minus 3, with 0 becoming 21. The first window gets no marker
                                // because its key would be negative.
                                if (vvp.size() - 1 - vProgsTemp.size() > 0) {
                                    int timeSlotStart = endDate.getHours() - 3;
                                    if (timeSlotStart < 0) {
                                        timeSlotStart = 21;
                                    }
                                    hourMarkers.put(vvp.size() - 1 - vProgsTemp.size(), timeSlotStart);
                                }
                            }

                        }

                    }
                }
                emptyCells = 0;

            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(endDate);
            cal.add(Calendar.HOUR, 3);
            Date tempEndDate = cal.getTime();

            // Stops once the current window's end reaches lastProgTime.
            if (endDate.before(lastProgTime)) {
                startDate = endDate;
                endDate = tempEndDate;
            } else {
                break;
            }
        }
        // Views may only be changed on the UI thread, so the three results are passed to
        // AddPageRunnable there.
        App.getCurrentActivity().runOnUiThread(new AddPageRunnable(this, vvp, timeSlotPositions, hourMarkers));
    }
}
