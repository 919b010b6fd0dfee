/*
 * Handles the two broadcasts that ChannelBar.registerReceivers subscribes to, and only when the
 * FOCUSED_AVCONTEXT_TYPE extra is 0, which Bundle.getInt also returns when the key is absent.
 * CURRENT_AVCONTENT_CHANGED selects the content engine's last shown service in the bar, and
 * FOCUSED_AVCONTENT_CHANGED gives focus to BroadcastHandler's focused service. Both map a service
 * to a list position through indexOfService.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

public class ChannelBar$IncomingReceiver extends BroadcastReceiver {

    private ChannelBar bar;

    public ChannelBar$IncomingReceiver(ChannelBar channelBar) {
        this.bar = channelBar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras is ignored.
        if (extras != null)
            if (extras.getInt("fi.eldelin.fuugo.FOCUSED_AVCONTEXT_TYPE") == 0) {
                if (intent.getAction().equals("fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED")) {
                    Service lastShownService = ContentEngine.getInstance().getLastShownService();
                    if (lastShownService != null) {
                        int index = this.bar.indexOfService(lastShownService);
                        // indexOfService returns -1 when nothing matches. The index must also fall
                        // within the icons vector, and the list must live in a MainActivity.
                        if ((index >= 0) && (index < this.bar.icons.size())
                                && (Activity) this.bar.listView.getContext() instanceof MainActivity) {
                            this.bar.listView.setSelectedView(index, true);
                        }
                    }
                } else if (intent.getAction().equals("fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED")) {
                    BroadcastHandler.getInstance();
                    Service focusedService = BroadcastHandler.getFocusedService();
                    if (focusedService != null) {
                        int index = this.bar.indexOfService(focusedService);
                        if ((index >= 0) && (index < this.bar.icons.size())
                                && (Activity) this.bar.listView.getContext() instanceof MainActivity) {
                            this.bar.listView.setFocusedView(index, true);
                        }
                    }
                }
            }
    }
}
