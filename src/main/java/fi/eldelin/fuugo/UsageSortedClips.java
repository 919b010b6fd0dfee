/*
 * Holds a list of clips and, when constructed, records that instance as the static singleton.
 */
package fi.eldelin.fuugo;

import java.util.ArrayList;
import java.util.List;

public class UsageSortedClips {

	private static UsageSortedClips instance = null;
	private List clips = new ArrayList();
	
	private UsageSortedClips() {
		UsageSortedClips.instance = this;
	}

}
