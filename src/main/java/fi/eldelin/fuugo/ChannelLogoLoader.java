package fi.eldelin.fuugo;

import android.net.Uri;

final class ChannelLogoLoader implements Runnable {
    
    private ChannelIconUpdateTask2 source;

    ChannelLogoLoader (ChannelIconUpdateTask2 source) {
        this.source = source;
    }

    @Override
	public final void run() {
		String logoFile =
			ChannelBar.getLogoDatabase().getFilename(source.service);
		// if logo file exists in the database
		if (logoFile.length() > 0 && !logoFile.startsWith("NOLOGO")) {
			
			source.icon.loadImage(Uri.parse(logoFile));
			
		} else {
			// An empty or NOLOGO entry counts as a failure. When shouldRetry returns false, the
			// default logo is loaded.
			++(source.icon.retryCount);
			if (!source.icon.shouldRetry()) {
				source.icon.loadDefault();
			}
		}

    }

}
