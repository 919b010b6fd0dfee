/*
 * Fetches the channel bar from the holder's barRef and refreshes its channels; if the lookup
 * throws or yields null, nothing is refreshed.
 */
package fi.eldelin.fuugo;

final class ChannelBarUpdateRunnable
  implements Runnable
{
  private ChannelBarPluginListener holder;

  ChannelBarUpdateRunnable(ChannelBarPluginListener holder)
  {
    this.holder = holder;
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
      bar.refreshChannels();
  }
}
