/*
 * Registers itself with the broadcast handler when created, and unregister removes it again. Each
 * statistics callback stores its status in a static field shared by every instance. The view is
 * held only weakly.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.lang.ref.WeakReference;

final class StatisticsListener extends PluginListener {
	private static int lastStatus = -1;
    private WeakReference viewRef;

    public StatisticsListener(EsgView view) {
	this.viewRef = new WeakReference(view);
	BroadcastHandler.getInstance().addListener2(this);
    }

    public final void unregister() {
	BroadcastHandler.getInstance().removeListener(this);
    }
    
    @Override
    public final void notifyStatistics(Plugin plugin, long bps, long bytesUp, boolean upload, short status, short availability) {
    	StatisticsListener.lastStatus = status;
    }
}
