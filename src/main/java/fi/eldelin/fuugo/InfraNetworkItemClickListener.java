/*
 * Stores the tapped network name as the activity's ssid, clears the content area and shows
 * instruction page 2.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

final class InfraNetworkItemClickListener implements AdapterView.OnItemClickListener {
	private InfraActivity activity;
	private Context context;

	InfraNetworkItemClickListener(InfraActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item is looked up by the row id cast to int, not by position.
		activity.ssid = (String) parent.getItemAtPosition((int) id);
		activity.contentLayout.removeAllViews();
		activity.showInstructionPage(context, 2);
	}
}
