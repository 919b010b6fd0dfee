/*
 * Any click on the social card's lower right button sends action code 0 to the card handler, with
 * a null argument.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

final class SocialMediaCardClickListener implements View.OnClickListener
{
	private SocialMediaCard card;

	SocialMediaCardClickListener(SocialMediaCard card)
	{
		this.card = card;
	}

	public final void onClick(View view)
	{
		CardHandler.getInstance().performAction(0, null);
	}
}
