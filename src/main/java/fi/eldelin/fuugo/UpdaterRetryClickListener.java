/*
 * Click listener that calls the UpdaterView's launchNextActivity directly, without dismissing any
 * dialog.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class UpdaterRetryClickListener
implements View.OnClickListener {
	private UpdaterView updaterView;

	UpdaterRetryClickListener(UpdaterView updaterView) {
		this.updaterView = updaterView;
	}

	@Override
	public final void onClick(View view) {
		this.updaterView.launchNextActivity();
	}
}
