/*
 * Button control for the personal-preference frame: after setButton supplies a button, configure
 * labels it from the clip's favorite state, then passes it to
 * ButtonFactory.configureFavoriteButton2.
 */
package fi.eldelin.fuugo.utils;

import android.widget.Button;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.utils.ButtonControlFactory.AbstractButtonControl;
import fi.eldelin.fuugo.utils.ButtonControlFactory.FrameOfReference;

import junit.framework.Assert;

final class PersonalPreferenceButtonControl implements AbstractButtonControl {
	
	/**
	 * Stays null until setButton; configure dereferences it, so setButton must come first.
	 */
	private Button button = null;
	
	PersonalPreferenceButtonControl() {
	}

	@Override
	public final FrameOfReference getFrameOfReference() {
		return FrameOfReference.PERSONAL_PREFERENCE;
	}

	@Override
	public final void setButton(Button button) {
		if(button == null) throw new NullPointerException();
		
		this.button = button;
	}

	@Override
	public final boolean configure(AvContent collection, AvContent clip) {

		if(collection == null) throw new NullPointerException();
		if(clip == null) throw new NullPointerException();
		
		Assert.assertNotNull(collection);
		Assert.assertNotNull(clip);
		
		// Favorite clips get the remove label and icon; other clips get the add-favorite label and
		// icon.
		if(clip.isFavorite()) {
			button.setText(R.string.remove);
			button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_dis, 0, 0);
		} else {
			button.setText(R.string.favorite);
			button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_add_dis, 0, 0);
		}
		
		ButtonFactory.configureFavoriteButton2(
				collection, clip, button);
		
		// Always reports the button as enabled.
		return true;
	}

	@Override
	public final Button getButton() {
		return button;
	}
}
