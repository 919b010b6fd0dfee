package fi.eldelin.fuugo.common.net;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Vector;

/**
 * Base class that owns the WifiManager and an in-memory list of connection snapshots.
 */
public abstract class WifiHandler {
    public enum Actions {
        ACTION_NONE, ACTION_DISCOVER, ACTION_PLAY;
    }

    /**
     * Handler() binds to the Looper of the thread that loads this class and throws if that thread
     * has none.
     */
    private static Handler mainHandler = new Handler();

    private WifiManager wifiManager;
    private Vector history = new Vector();

    /**
     * Check to see if WiFi is on or being turned on.
     *
     * @return true if WiFi is enabled or being enabled.
     */
    public final boolean isWifiActive() {
        // ENABLING counts as active, so this can be true before any network is joined.
        return wifiManager != null
                && (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED || wifiManager
                .getWifiState() == WifiManager.WIFI_STATE_ENABLING);
    }

    /**
     * Returns the SSID of the connected WiFi hotspot.
     *
     * @return SSID of the connected WiFi hotspot.
     */
    public final String getConnectedSsid() {
        // Returns "" rather than null when wifi is off, no info exists, or no IP is assigned. That
        // lets callers call equalsIgnoreCase directly.
        if (this.wifiManager != null && this.wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();

            if (info != null) {
                String ssid = info.getSSID();
                if (ssid != null && info.getIpAddress() != 0) {
                    return ssid;
                }
            }
        }

        return "";
    }

    public final void writeWifiHistory() {
        boolean wifiActive = isWifiActive();
        String lockedHotSpotSsid = getConnectedSsid();

        // Each call appends one map with keys "connected" and "lockedHotSpotSsid"; nothing here
        // removes entries.
        HashMap map = new HashMap();
        map.put("connected", new Boolean(wifiActive));
        map.put("lockedHotSpotSsid", lockedHotSpotSsid);
        history.add(map);

        String action = "writeWifiHistory connected" + wifiActive
                + "lockedHotSpotSsid" + lockedHotSpotSsid;

    }
}
