package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped position to itemClicked on its content; id is ignored.
 */
final class ProgramInfoItemClickListener implements AdapterView.OnItemClickListener {

    private ExtrasProgramInfoContent content;



    ProgramInfoItemClickListener(ExtrasProgramInfoContent content) {
        this.content = content;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        this.content.itemClicked(pos);
    }
}
