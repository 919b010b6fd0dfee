// Stand-in for the ad SDK's ad size class (com.google.ads AdSize, obfuscated): the four banner sizes
// AdProviderAdMob picks from, in dp.
package com.google.ads;

public class d {

	public static final d a = new d(320, 50);
	public static final d b = new d(300, 250);
	public static final d c = new d(468, 60);
	public static final d d = new d(728, 90);

	final int width;
	final int height;

	private d(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
