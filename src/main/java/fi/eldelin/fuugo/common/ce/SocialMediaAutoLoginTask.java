/*
 * Background job that walks every registered social media plugin in list order. It asks each
 * plugin to log in from its saved session and measures the whole pass in milliseconds.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.Plugin;

final class SocialMediaAutoLoginTask implements Runnable {

	private SocialMediaHandler handler;

	SocialMediaAutoLoginTask(SocialMediaHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		long startTime = System.currentTimeMillis();
		for (int i=0; i < handler.plugins.size(); i++) {
			Plugin plugin = (Plugin)handler.plugins.get(i);
			SocialMediaHandler.autoLogin(plugin);
		}
		long endTime = System.currentTimeMillis();
		String log = "performance monitor: automatic login took: "
				+ (endTime - startTime) + "ms";
	}
}
