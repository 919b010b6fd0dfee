/*
 * Handles plugin statistics callbacks. While the MenuCard in cardRef is still reachable and some
 * activity is current, it posts a SignalQualityRunnable to MenuCard.handler. Only signalQuality is
 * forwarded; the other statistics are dropped.
 */
package fi.eldelin.fuugo.widgets.card;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;

final class MenuCardStatisticsListener extends PluginListener {
	
	/**
	 * Must be assigned before callbacks arrive. If it is null, get() throws, the catch swallows
	 * the error, and card stays null, so nothing is posted.
	 */
	WeakReference cardRef;
	
	@Override
	public final void notifyStatistics(Plugin plugin, long timestamp, long vldPackages, boolean validBitrate, short signalQuality, short packageMissing) {
		MenuCard card = null;
		try {
			card = (MenuCard) cardRef.get();
		} catch (Exception e) {
		}
		if (card != null) {
			if (App.getCurrentActivity() != null) {
				MenuCard.handler.post(new SignalQualityRunnable(this, signalQuality));
			}
		}
	}
}
