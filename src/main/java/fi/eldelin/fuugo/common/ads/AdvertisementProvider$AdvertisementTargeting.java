/*
 * Holds an untyped keyword set that the constructor creates empty.
 */
package fi.eldelin.fuugo.common.ads;

import java.util.HashSet;
import java.util.Set;

public class AdvertisementProvider$AdvertisementTargeting {

	private Set keywords;
	
	public AdvertisementProvider$AdvertisementTargeting() {
		keywords = new HashSet();
	}
	
}
