/*
 * Click handler that sets display mode 1, brings MainActivity to the front from the content's
 * context, and plays the broadcast handler's focused service.
 */
package fi.eldelin.fuugo.view.extras;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.MainActivity;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

final class OpenMainActivityListener implements View.OnClickListener {

    private ExtrasProgramInfoContent content;


    OpenMainActivityListener(ExtrasProgramInfoContent content) {
        this.content = content;
    }


    @Override
    public void onClick(View v) {
        App.setDisplayMode(1);
        Intent i = new Intent(content.context, MainActivity.class);
        // REORDER_TO_FRONT reuses a running MainActivity instead of stacking a new one;
        // content.context must be an Activity for the cast.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ((Activity) content.context).startActivityIfNeeded(i, -1);
        BroadcastHandler.getInstance();
        App.playService(BroadcastHandler.getFocusedService());
    }

}
