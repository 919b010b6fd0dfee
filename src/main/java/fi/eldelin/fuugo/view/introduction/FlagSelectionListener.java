/*
 * Handles a tap in a list of flags. It moves the selected mark from the previously tapped item
 * view to the new one, then passes the country at the tapped position to every DiscoveryMediator
 * in the phase's devices.
 */
package fi.eldelin.fuugo.view.introduction;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.common.plugincontrol.DiscoveryMediator;

import java.util.Iterator;

final class FlagSelectionListener implements AdapterView.OnItemClickListener {
	private LocationSelectionPhase selectionState;
	private FlagAdapter2 adapter;
	
	FlagSelectionListener(LocationSelectionPhase selectionState, FlagAdapter2 adapter) {
		this.selectionState = selectionState;
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The previous selection is kept in the phase's view field, so only one item stays
		// selected at a time; it is null on the first tap.
		if (selectionState.view != null) {
			selectionState.view.setSelected(false);
		}
		
		selectionState.view = view;
		selectionState.view.setSelected(true);
		final String country = adapter.getCountry(position);
		final Iterator iterator = selectionState.devices.iterator();
		while (iterator.hasNext()) {
			// Each element of devices is cast, so an element of another type throws
			// ClassCastException.
			final DiscoveryMediator discoveryMediator = (DiscoveryMediator)iterator.next();
			discoveryMediator.setLocation(country);
		}
	}
}
