/*
 * Feeds the guide grid from a flat, row-major list of programs in which null stands for an empty
 * cell. Each position is bound to one of five layouts, chosen by Esg2View.viewMode, by whether the
 * cell is empty and by whether the program is its service's current one. getItemViewType and
 * getView choose the same way, so recycled views match. Positions listed in timeSlotPositions get
 * the tiled stripe, and positions keyed in hourMarkers show an hour label. The index helpers turn
 * a program, the current time or a date into a position the caller can select.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class Esg2View$ProgramAdapter extends BaseAdapter {
    /**
     * These view fields are overwritten on every getView call and refer only to the row bound most
     * recently.
     */
    private TextView timeView;
    private TextView dayView;
    private TextView badgeView;
    private TextView nameView;
    private TextView descriptionView;
    private ImageView iconView;
    private LinearLayout cellBackground;
    private LinearLayout stripeLayout;
    /**
     * Cells in grid order; with n services per page, position p is row p / n and column p % n.
     * Entries may be null.
     */
    private Vector vp = new Vector();
    /**
     * Integer positions of the cells in the first row of each time window.
     */
    private Vector timeSlotPositions = new Vector();
    /**
     * Maps an Integer position to the hour of day shown as a label on that cell.
     */
    private HashMap hourMarkers = new HashMap();
    private Context context;

    public Esg2View$ProgramAdapter(Context c, Vector vvp, Vector timeSlotPositions, HashMap hourMarkers) {
        context = c;
        vp = vvp;
        this.timeSlotPositions = timeSlotPositions;
        this.hourMarkers = hourMarkers;
    }

    /**
     * Returns null both for an empty cell and for an index at or past the end; negative indexes
     * are not caught.
     */
    private Program programAt(int index) {
        if (index >= vp.size()) {
            String debugText = "getTag(" + index + ") -> out of bounds; vProgram = " + vp.size();
            return null;
        }
        return (Program) vp.get(index);
    }

    // skip bounds checking
    private Program rawProgramAt(int index) {
        return (Program) vp.get(index);
    }

    /**
     * Scans in grid order and returns the first cell whose object id equals that of its service's
     * current program. It returns 0 when the list is null or no cell matches, so a scroll falls
     * back to the top.
     */
    public final int indexOfCurrentProgram() {
        if (vp == null)
            return 0;
        for (int i = 0; i < vp.size(); i++) {
            if (vp.get(i) == null)
                continue;
            Program current = ((Program) vp.get(i)).getService().getCurrentProgram();
            if (current != null && current.getObjectId() == ((Program) vp.get(i)).getObjectId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches by object id rather than by reference; returns -1 for a null program, a null list or
     * no match.
     */
    public final int indexOfProgram(Program prog) {
        if (vp == null)
            return -1;
        for (int i = 0; i < vp.size(); i++) {
            if (prog == null || vp.get(i) == null)
                continue;
            if (prog.getObjectId() == ((Program) vp.get(i)).getObjectId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks only the first-row window positions, in the order they were recorded, and returns the
     * first whose program starts strictly after the given time. Empty cells and unparsable start
     * times are skipped, and 0 is returned if none qualifies.
     */
    public final int indexOfFirstAfter(Date timeToScrollTo) {
        int index = 0;
        for (int i = 0; i < timeSlotPositions.size(); i++) {
            if (timeSlotPositions.get(i) != null) {
                Program program = programAt((Integer) timeSlotPositions.get(i));
                Date start = program != null ? AxelDateUtil.parseIsoDate(program.getStartTime()) : null;
                if (start != null && start.after(timeToScrollTo)) {
                    return (Integer) timeSlotPositions.get(i);
                }
            }
        }
        return index;
    }

    /**
     * All three collections are replaced together because the positions in the other two index
     * into data; the grid is then redrawn.
     */
    public final void setData(Vector data, Vector timeSlotPositions, HashMap hourMarkers) {
        vp = data;
        this.timeSlotPositions = timeSlotPositions;
        this.hourMarkers = hourMarkers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vp.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getView, an out-of-range position throws here.
        return rawProgramAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The types are 0 for a listed program, 1 for a listed current program, 2 for any program in
     * tile mode, 3 for an empty listed cell and 4 for an empty tile. They stay within 0 to 4, as
     * getViewTypeCount requires.
     */
    @Override
    public int getItemViewType(int position) {
        Program prog = rawProgramAt(position);

        if (rawProgramAt(position) == null) {
            if (Esg2View.viewMode == 0) {
                return 3;
            } else {
                return 4;
            }
        }

        if (Esg2View.viewMode == 0) {
            if (prog.getService().getCurrentProgram() != null && prog.getService().getCurrentProgram().getObjectId() == prog.getObjectId()) {
                return 1;
            }
            return 0;
        } else {
            return 2;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout listEntry;
        // Without a context nothing can be inflated, so the recycled view, possibly null, is
        // returned.
        if (context == null) {
            return convertView;
        }
        final Program program = programAt(position);
        // A new row is inflated with the layout that matches its view type; a recycled convertView
        // already has that layout, because the list only reuses views of the same type.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (program != null) {
                if (Esg2View.viewMode == 0) {
                    if (program.getService().getCurrentProgram() == null) {
                        listEntry = (LinearLayout) inflater.inflate(R.layout.esg2_full_gfx_entry, null);
                    } else if (program.getService().getCurrentProgram().getObjectId() == program.getObjectId()) {
                        listEntry = (LinearLayout) inflater.inflate(R.layout.esg2_full_gfx_entry_current, null);
                    } else {
                        listEntry = (LinearLayout) inflater.inflate(R.layout.esg2_full_gfx_entry, null);
                    }
                } else {
                    listEntry = (LinearLayout) inflater.inflate(R.layout.esg2_full_gfx_entry_current_tile, null);
                }
            } else {
                if (Esg2View.viewMode == 0) {
                    listEntry = (LinearLayout) inflater.inflate(R.layout.esg2_full_gfx_entry_empty, null);
                } else {
                    listEntry = (LinearLayout) inflater.inflate(R.layout.esg2_full_gfx_entry_empty_tile, null);
                }
            }
        } else {
            listEntry = (LinearLayout) convertView;
        }

        // Test to see if there is a program to show
        if (program != null) {

            // Time Label
            timeView = (TextView) listEntry.findViewById(R.id.Esg2ProgramTimeLabel);

            // Day Label
            dayView = (TextView) listEntry.findViewById(R.id.Esg2ProgramDayLabel);

            // Badge
            badgeView = (TextView) listEntry.findViewById(R.id.Esg2ProgramRecommendationsBadgeLabel);

            // Program Name
            nameView = (TextView) listEntry.findViewById(R.id.Esg2ProgramNameLabel);

            // Program Descriptions
            descriptionView = (TextView) listEntry.findViewById(R.id.Esg2ProgramDescriptionLabel);

            //Icons
            iconView = (ImageView) listEntry.findViewById(R.id.Esg2FavoritesIcon);
            cellBackground = (LinearLayout) listEntry.findViewById(R.id.Esg2ProgramCell);
            stripeLayout = (LinearLayout) listEntry.findViewById(R.id.Esg2GfxStripe);
            AxelTextView hourMarkerTV = (AxelTextView) listEntry.findViewById(R.id.Esg2TimeText);

            // Set texts to textviews
            nameView.setText(program.getName());
            descriptionView.setText(program.getDescription());

            Date startDate = AxelDateUtil.parseIsoDate(program.getStartTime());

            if (startDate != null) {
                // Produces text like 8:30 pm; lowercasing and dropping dots turns a locale marker
                // such as P.M. into pm.
                SimpleDateFormat hoursMin = new SimpleDateFormat("h:mm a");
                timeView.setText(hoursMin.format(startDate).toLowerCase().replace(".", ""));

                String dayOfWeek = "EEE";
                SimpleDateFormat df = new SimpleDateFormat(dayOfWeek);

                if (dayView != null) {
                    String shortDay = df.format(startDate);
                    dayView.setText(shortDay.toUpperCase());
                }
            } else {
                timeView.setText("??:??");
                if (dayView != null) {
                    dayView.setText(" ");
                }
            }

            // number of recommendations for the program
            int recommendationsCount = 0;
            // The count is fetched only when the layout has a badge, so it stays 0 otherwise and
            // the recommendations branch below runs only when a badge view exists.
            if (badgeView != null) {
                SocialMediaHandler.getInstance();
                recommendationsCount = SocialMediaHandler.getRecommendationsCountForProgram(
                        SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin"), program);
            }

            // Icon priority is a favorite first, then a future reminder, then recommendations.
            if (program.isFavorite()) {
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.drawable.esg2_heart_icon);
                }

                if (cellBackground != null) {
                    cellBackground.setBackgroundColor(Color.parseColor("#00D9FF"));
                }

                if (badgeView != null) {
                    badgeView.setText("");
                }

            } else if (program.hasReminder()) {
                Date currentDate = Calendar.getInstance().getTime();
                // A reminder counts as upcoming when the start time is unknown or later than now.
                if (startDate == null || startDate.after(currentDate)) {
                    if (iconView != null) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.esg2_star_icon);
                    }

                    if (cellBackground != null) {
                        cellBackground.setBackgroundColor(Color.parseColor("#00D9FF"));
                    }

                    if (badgeView != null) {
                        badgeView.setText("");
                    }
                } else {
                    // A reminder whose program has already started is cleared on the program
                    // itself, so this bind and later ones draw the cell as plain.
                    program.setReminder(false);
                    if (badgeView != null) {
                        badgeView.setText("");
                    }

                    if (iconView != null) {
                        iconView.setVisibility(View.INVISIBLE);
                    }
                    if (cellBackground != null) {
                        cellBackground.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }
            } else {
                if (recommendationsCount > 0) {
                    cellBackground.setBackgroundColor(Color.parseColor("#00D9FF"));
                    badgeView.setText(Integer.toString(recommendationsCount));
                    if (iconView != null) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.esg2_twitter_icon);
                    }
                } else {
                    if (iconView != null) {
                        iconView.setVisibility(View.INVISIBLE);
                    }
                    if (cellBackground != null) {
                        cellBackground.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                    if (badgeView != null) {
                        badgeView.setText("");
                    }
                }
            }

            // Each bind attaches a new listener that holds this adapter and the program.
            listEntry.setOnClickListener(new EsgProgramClickListener(this, program));
            // stripe background for the first row of a time slot
            if (timeSlotPositions.contains(position)) {
                stripeLayout.setBackgroundDrawable(Esg2View.tileDrawable);
            } else {
                stripeLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            // The boxed position matches the Integer keys stored by the page loader.
            if (hourMarkers.containsKey((Integer) position)) {
                hourMarkerTV.setVisibility(View.VISIBLE);
                hourMarkerTV.setText(Integer.toString((Integer) hourMarkers.get(position)) + ":" + "00");
            } else {
                hourMarkerTV.setVisibility(View.INVISIBLE);
            }

            //Determine if the program is currently airing
            if (program.getService().getCurrentProgram() != null && program.getService().getCurrentProgram().getObjectId() == program.getObjectId()) {
                ProgressBar programProgressBar = (ProgressBar) listEntry.findViewById(R.id.Esg2ProgramProgressBar);
                TextView programTimeRemaining = (TextView) listEntry.findViewById(R.id.Esg2ProgramRemainingTimeLabel);

                if (programProgressBar != null && programTimeRemaining != null) {

                    Date programStartTime = null;
                    Date programFinishTime = null;

                    if (program != null) {
                        programStartTime = AxelDateUtil.parseIsoDate(program.getStartTime());
                        programFinishTime = AxelDateUtil.parseIsoDate(program.getEndTime());
                    }

                    if (programStartTime == null || programFinishTime == null) {
                        programProgressBar.setSecondaryProgress(0);
                        programProgressBar.setProgress(100);
                        programTimeRemaining.setText("?");
                    } else {
                        int programStartTimeSec = (int) (programStartTime.getTime() / 1000);
                        int programFinishTimeSec = (int) (programFinishTime.getTime() / 1000);
                        int currentTimeSec = (int) (new Date().getTime() / 1000);

                        int durationSec = programFinishTimeSec - programStartTimeSec;
                        // Elapsed share in whole percent. For example, a program from 20:00 to
                        // 21:00 viewed at 20:45 gives 2700 * 100 / 3600 = 75, shown as secondary
                        // progress; from 90 up the value moves to the primary bar.
                        int percentage = (currentTimeSec - programStartTimeSec) * 100 / durationSec;
                        if (percentage >= 90) {
                            programProgressBar.setSecondaryProgress(0);
                            programProgressBar.setProgress(percentage);
                        } else {
                            programProgressBar.setSecondaryProgress(percentage);
                            programProgressBar.setProgress(0);
                        }

                        // Seconds left until the end, formatted as hours and minutes.
                        String timeRemainingStr = AxelDateUtil.formatHoursMinutesLong(programFinishTimeSec - currentTimeSec);

                        if (programTimeRemaining != null) {
                            programTimeRemaining.setText(timeRemainingStr);
                        }
                    }

                }
            }

        } else {
            // Empty cells still show the stripe and hour label for their position; a click on one
            // goes to the dismiss listener.
            stripeLayout = (LinearLayout) listEntry.findViewById(R.id.Esg2GfxStripe);
            AxelTextView hourMarkerTV = (AxelTextView) listEntry.findViewById(R.id.Esg2TimeText);

            if (timeSlotPositions.contains(position)) {
                stripeLayout.setBackgroundDrawable(Esg2View.tileDrawable);
            } else {
                stripeLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            if (hourMarkers.containsKey((Integer) position)) {
                hourMarkerTV.setVisibility(View.VISIBLE);
                hourMarkerTV.setText(Integer.toString((Integer) hourMarkers.get(position)) + ":" + "00");
            } else {
                hourMarkerTV.setVisibility(View.INVISIBLE);
            }
            listEntry.setOnClickListener(new EsgProgramCardDismissListener(this));
        }

        return listEntry;
    }

    @Override
    public int getViewTypeCount() {
        // Five types, matching the values 0 to 4 returned by getItemViewType.
        return 1 + 1 + 1 + 1 + 1;
    }
}
