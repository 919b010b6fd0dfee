/*
 * Click handler that focuses a clip in App and then drives CardHandler. It reads the context card
 * coordinates from AxelMeasureTool at click time, runs two positioned actions at that point and
 * finally one unpositioned action, always in that order.
 */
package fi.eldelin.fuugo.utils;

import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.widgets.card.CardHandler;

final class RecommendClickListener implements View.OnClickListener {

	private AvContent clip;

	RecommendClickListener(AvContent clip) {
		this.clip = clip;
	}

	@Override
	public final void onClick(View v) {
		int tempX = AxelMeasureTool.getContextCardXCoordinate2();
		int tempY = AxelMeasureTool.getContextCardYCoordinate();
		// The stored content is cast to Clip, so a non-Clip item throws ClassCastException on
		// click.
		App.setFocusedClip((Clip) clip);
		CardHandler.getInstance().performPositionedActionAt(
				18, tempX, tempY);
		CardHandler.getInstance().performPositionedActionAt(
				0, tempX, tempY);
		CardHandler.getInstance().performAction(26, null);
	}

}
