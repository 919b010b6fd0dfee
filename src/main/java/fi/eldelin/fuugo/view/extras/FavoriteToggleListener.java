/*
 * Click handler that flips the favorite flag of the adapter's selected program and sets the shared
 * favorite button's star icon and label to match the new state. It then refreshes the adapter.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.R;

final class FavoriteToggleListener implements View.OnClickListener {

    private ExtrasProgramInfoContent content;



    FavoriteToggleListener(ExtrasProgramInfoContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // getSelectedProgram must return a program here, because isFavorite is called on it
        // without a null check.
        Program program = this.content.programAdapter.getSelectedProgram();
        if (program.isFavorite()) {
            program.setFavorite(false);
            ExtrasProgramInfoContent.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fav_star_grey, 0, 0);
            ExtrasProgramInfoContent.favoriteButton.setText(R.string.extras_program_add_favorite);
        } else {
            program.setFavorite(true);
            ExtrasProgramInfoContent.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fav_star, 0, 0);
            ExtrasProgramInfoContent.favoriteButton.setText(R.string.extras_program_remove_favorite);
        }
        this.content.programAdapter.refresh();
    }
}
