/*
 * Handles a tap on a discovered-device row. It sets the content engine's broadcast receiver
 * address to that row's registry entry, rebinds the activity's action button with the value 3, and
 * cancels the owner's pending poll task.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.common.DnsDeviceHandler;

import java.util.HashMap;

final class DeviceSelectListener implements AdapterView.OnItemClickListener {

    private DnsDevicePoller owner;

    DeviceSelectListener(final DnsDevicePoller owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {

        HashMap map = DnsDeviceHandler.getRegistry();
        // The row position is used directly as an index into the registry values, taken in the
        // map's iteration order.
        String[] tmpBuf = (String[]) map.values().toArray(new String[map.size()]);
        String message = "Tell CE to connect to: " + tmpBuf[position];

        ContentEngine.getInstance().setProperty(
                "plugin.broadcast.receiver_address", tmpBuf[position]);

        owner.activity.bindActionButton(3);
        owner.activity.handler.removeCallbacks(owner.pollTask);
    }
}
