/*
 * Click handler for one program row. It stores the program as the adapter's selection and fills
 * the shared title, description, time and favorite views with that program's data.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.AxelDateUtil;

import java.util.Date;

final class ProgramSelectListener implements View.OnClickListener {

    private Program program;
    private ExtrasProgramInfoContent$ProgramAdapter adapter;


    ProgramSelectListener(ExtrasProgramInfoContent$ProgramAdapter programAdapter, Program program) {
        this.adapter = programAdapter;
        this.program = program;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedProgram = program;
        ExtrasProgramInfoContent.titleView.setText(program.getTitle());
        ExtrasProgramInfoContent.descriptionView.setText(program.getDescription());
        // Both times come from ISO strings, and the duration is their difference in milliseconds,
        // formatted by formatHoursMinutes.
        Date startDate = AxelDateUtil.parseIsoDate(program.getStartTime());
        Date endDate = AxelDateUtil.parseIsoDate(program.getEndTime());
        long durationMs = endDate.getTime() - startDate.getTime();


        // Hours and minutes use the default time zone and are zero-padded to two digits. For
        // example, a start at 9:05 and an end at 10:30 give "09:05 - 10:30" and then the formatted
        // 5,100,000 ms duration in parentheses.
        String startHour = String.format("%02d", startDate.getHours());
        String startMin = String.format("%02d", startDate.getMinutes());
        String stopHour = String.format("%02d", endDate.getHours());
        String stopMin = String.format("%02d", endDate.getMinutes());
        String duration = AxelDateUtil.formatHoursMinutes(durationMs);
        ExtrasProgramInfoContent.timeView.setText(startHour + ":" + startMin + " - " + stopHour + ":" + stopMin + " (" + duration + ")");
        // The same icon and label that FavoriteToggleListener sets for this favorite state are
        // used here, so the button matches the newly selected program.
        if (program.isFavorite()) {
            ExtrasProgramInfoContent.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fav_star, 0, 0);
            ExtrasProgramInfoContent.favoriteButton.setText(R.string.extras_program_remove_favorite);
        } else {
            ExtrasProgramInfoContent.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fav_star_grey, 0, 0);
            ExtrasProgramInfoContent.favoriteButton.setText(R.string.extras_program_add_favorite);
        }
    }
}
