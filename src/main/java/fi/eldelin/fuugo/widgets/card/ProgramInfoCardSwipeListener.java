/*
 * Takes all gesture handling from ProgramInfoCardGestureListener unchanged. The view argument is
 * not stored.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

final class ProgramInfoCardSwipeListener extends ProgramInfoCardGestureListener {
	private ProgramInfoCard card;

	ProgramInfoCardSwipeListener(ProgramInfoCard card, View view) {
		super(card);
		this.card = card;
	}
}
