package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.net.wifi.WifiManager;

import fi.eldelin.ce.VectorWifiApInfo;
import fi.eldelin.ce.WifiReceiverControlListener;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.DnsDeviceHandler;

import java.util.ArrayList;

/**
 * A <code>WifiReceiverControlListener</code> customized for use in the
 * introduction module.
 */
final class WifiNetworkListener extends WifiReceiverControlListener
{

  public WifiNetworkListener()
  {
    dnsHandler = null;
    ssids = new ArrayList();
    pendingNetworkId = -1;
  }

  public final DnsDeviceHandler getDnsHandler()
  {
    return dnsHandler;
  }

  /**
   * Store the id of the network to be enabled once an access point is added.
   *
   * @param id the id to wait for, "-1" if none
   */
  public final void setPendingNetworkId(int id)
  {
    pendingNetworkId = id;
  }

  @Override
  public final void notifyAccessPointAdded(boolean success)
  {
    // -1 means no network is pending. The id is not reset after use, so every later added access
    // point enables it again.
    if (pendingNetworkId != -1)
    {
      final WifiManager wifiManager = (WifiManager) App.getContext().getSystemService(
          Context.WIFI_SERVICE);

      // Passing true also disables the other configured networks.
      wifiManager.enableNetwork(pendingNetworkId, true);

      if (App.getCurrentActivity() != null)
      {
        App.getCurrentActivity().runOnUiThread(new DnsDeviceStarter(this));
      }
    }
  }

  @Override
  public final void notifyNetworksList(VectorWifiApInfo results)
  {
    // Collects SSIDs across calls in first-seen order, without duplicates. A null list is ignored,
    // and the list is never cleared.
    if (results != null)
    {
      for (int i = 0; i < results.size(); i++)
      {
        String s = "notifyNetworksList" + results.get(i).getSsid();

        if (!ssids.contains(results.get(i).getSsid()))
        {
          ssids.add(results.get(i).getSsid());
        }
      }
    }
  }

  /** The <code>DnsDeviceHandler</code> */
  DnsDeviceHandler dnsHandler;

  /** The SSIDs of the reported Wi-Fi access points */
  ArrayList ssids;

  /** The id of the network to be enabled. */
  private int pendingNetworkId;

}
