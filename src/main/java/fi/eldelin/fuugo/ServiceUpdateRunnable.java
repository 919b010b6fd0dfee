/*
 * Refreshes the holder's channel bar after a plugin service update. If the lookup of the bar
 * throws or yields null, the refresh is skipped, and an exception from refreshChannels is printed
 * rather than thrown.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Plugin;

final class ServiceUpdateRunnable
  implements Runnable
{
  private Plugin plugin;
  private ChannelBarPluginListener holder;

  ServiceUpdateRunnable(ChannelBarPluginListener holder, Plugin plugin)
  {
    this.holder = holder;
    this.plugin = plugin;
  }

  @Override
  public final void run()
  {
    ChannelBar bar = null;
    try {
    	bar = (ChannelBar)this.holder.barRef.get();
    }catch (Exception e){
    	
    }
    if (bar != null)
    {
      String message = "notifyServiceUpdate" + this.plugin;
      try{
    	  bar.refreshChannels();
      }catch (Exception e){
    	  e.printStackTrace();
      }
    }
  }
}
