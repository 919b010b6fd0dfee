/*
 * Click listener that sends its EsgMmgView home through finishToHome, whichever view was clicked.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class EsgMmgClickListener
implements View.OnClickListener {
	private EsgMmgView mmgView;

	EsgMmgClickListener(EsgMmgView esgMmgView) {
		mmgView = esgMmgView;
	}

	@Override
	public final void onClick(View view) {
		mmgView.finishToHome();
	}
}
