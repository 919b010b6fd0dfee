/*
 * Posted to MenuCard.handler by MenuCardStatisticsListener with one signal-quality sample. It
 * re-reads the weak card reference when it runs, because the card may be collected between posting
 * and running. For a live card it only builds a local string.
 */
package fi.eldelin.fuugo.widgets.card;

final class SignalQualityRunnable implements Runnable {
	private MenuCardStatisticsListener listener;
	private short signalQuality;
	
	SignalQualityRunnable(MenuCardStatisticsListener listener, short signalQuality) {
		this.listener = listener;
		this.signalQuality = signalQuality;
	}
	
	@Override
	public final void run() {
		MenuCard menuCard = null;
		try {
			menuCard = (MenuCard) listener.cardRef.get();
		} catch (Exception e) {
		}

		if (menuCard != null) {					
			String message = "notifyStatistics: signalQuality = " + signalQuality;
		}
    }

}
