/*
 * Forwards any click on the action notification card to the card handler singleton as action code
 * 21, with a null argument.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

final class ActionNotificationCardClickListener implements View.OnClickListener
{
	private ActionNotificationCard card;

	ActionNotificationCardClickListener(ActionNotificationCard card)
	{
		this.card = card;
	}

	public final void onClick(View view)
	{
		CardHandler.getInstance().performAction(21, null);
	}
}
