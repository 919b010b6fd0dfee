/*
 * Checks whether the icon's image already exists as a local file and loads it if so; otherwise it
 * counts one more try and cancels the icon's timers once shouldRetry returns false.
 */
package fi.eldelin.fuugo;

import java.io.File;

final class ChannelIconFileCheck implements Runnable {
	private ChannelIconUpdateTask holder;
	
	ChannelIconFileCheck(ChannelIconUpdateTask holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		final ChannelBarImageIcon icon = this.holder.icon;
		java.io.File f = new File(icon.getImageUri().getPath());
		if (f.exists()) {
			icon.loadImage(this.holder.icon.imageUri);
		} else {
			this.holder.icon.retryCount++;
			if (this.holder.icon.shouldRetry() == false) {
				this.holder.icon.cancelTimers();
			}
		}
		
	}
}// class
