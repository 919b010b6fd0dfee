/*
 * Timer task that sends a broadcast through the application context, with the action
 * fi.eldelin.fuugo.Error and the integer 6 as an extra under that same name.
 */
package fi.eldelin.fuugo;

import android.content.Intent;

import fi.eldelin.fuugo.common.App;

import java.util.TimerTask;

final class ErrorBroadcastTask extends TimerTask {

    private UpdaterView updater;

    ErrorBroadcastTask(final UpdaterView updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {

        Intent i = new Intent("fi.eldelin.fuugo.Error");
        i.putExtra("fi.eldelin.fuugo.Error", 6);

        App.getContext().sendBroadcast(i);
    }
}
