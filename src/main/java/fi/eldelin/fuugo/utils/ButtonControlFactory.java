/*
 * Static factory for AbstractButtonControl instances. A caller gives a control its Button through
 * setButton, then calls configure with a parent and content to set the button's text, icon and
 * click listener. getFrameOfReference tells which kind of control it is.
 */
package fi.eldelin.fuugo.utils;

import android.widget.Button;

import fi.eldelin.ce.AvContent;

import java.util.Vector;

/*
 * Creates the button controls that configure card buttons for AvContent.
 */
public final class ButtonControlFactory {

	public static interface AbstractButtonControl {

		public ButtonControlFactory.FrameOfReference getFrameOfReference();

		public void setButton(android.widget.Button button);

		public boolean configure(AvContent parent, AvContent content);

		public Button getButton();
	}

	public enum FrameOfReference {

		LOCAL_COPY, PERSONAL_PREFERENCE, SOCIAL_PREFERENCE
	}

	private ButtonControlFactory() {
	}

	/**
	 * Returns a new PersonalPreferenceButtonControl on each call.
	 */
	public static AbstractButtonControl createEmptyButtonControl() {
		AbstractButtonControl customButtonControl = new PersonalPreferenceButtonControl();
		return customButtonControl;
	}

	/**
	 * The vector is stored as given, and LocalCopyButtonControl scans it during configure for
	 * ResourceMediator and StateMediator entries.
	 */
	public static AbstractButtonControl createResourceButtonControl(
			Vector mediators) {
		AbstractButtonControl customButtonControl = new LocalCopyButtonControl(
				mediators);
		return customButtonControl;
	}

	public static AbstractButtonControl createSocialButtonControl() {
		AbstractButtonControl customButtonControl = new SocialButtonControl();
		return customButtonControl;
	}
}
