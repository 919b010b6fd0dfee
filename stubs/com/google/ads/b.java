// Stand-in for the ad SDK's listener interface (com.google.ads AdListener, obfuscated): only the two
// callbacks AdProviderAdMob implements, a(e) = onReceiveAd and b(e) = onPresentScreen.
package com.google.ads;

public interface b {

	void a(e ad);

	void b(e ad);
}
