/*
 * Orders PluginControls so that controls whose name equals the given name come first. Other pairs
 * are ordered by ascending getPriority.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import java.util.Comparator;

final class PluginControlComparator implements Comparator {
	private final String name;
	PluginControlComparator(String name) {this.name= name;}
	public final int compare(Object object1, Object object2) {
		PluginControl control1= (PluginControl)object1;
		PluginControl control2= (PluginControl)object2;
		// Starts at -1, so the case where only control1 carries the name returns -1 without
		// further work.
		int result= -1;
		if (control1.getName().equals(name) && !control2.getName().equals(name)) {
			// control1 has higher priority
		}
		else if (!control1.getName().equals(name) && control2.getName().equals(name)) {
			result= 1;
		}
		else if (!control1.getName().equals(name) || !control2.getName().equals(name)) {
			int prio1= control1.getPriority();
			int prio2= control2.getPriority();
			if (prio1 < prio2) {
				result= -1;
			}
			else if (prio1 > prio2) {
				result= 1;
			}
			else {
				result= 0;
			}
		}
		else {
			// Both controls carry the favoured name, so they rank equal.
			result= 0;
		}
		return result;
	}
}
