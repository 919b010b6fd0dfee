/*
 * Contract for one introduction phase: the host supplies buttons and a listener, moves through
 * pages with start, next and back, and ends with release.
 */
package fi.eldelin.fuugo.view.introduction;

import android.widget.Button;

import java.util.Vector;

public interface IntroductionPhaseFactory$Phase {
	void addAction(IntroductionPhaseFactory$PhaseAction action);
	void back();
	void detach();
	Vector getActions();
	Vector getPageViews();
	Vector getSecondaryViews();
	int getTitleResId();
	void next();
	void release();
	void setButtons(Button backButton, Button nextButton);
	void setListener(IntroductionPhaseFactory$PhaseListener listener);
	void start();
}
