/*
 * Maps each message code to a fixed series of card handler calls. Codes 4 to 7 each show one card
 * and then card 2 with true, and codes 8 and 9 each show a single card. Code 1 shows card 4 and
 * restores the last shown state through App. Codes 3 and 11 drop their own queued copies, hide all
 * cards and cancel pending messages; code 3 does this only while auto-dismiss is enabled, and it
 * also restores the last shown state. Any other code is ignored.
 */
package fi.eldelin.fuugo.widgets.card;

import android.os.Handler;
import android.os.Message;

import fi.eldelin.fuugo.MainActivity;
import fi.eldelin.fuugo.common.App;

/**
 * Handles card messages through the card handler singleton.
 */
final class CardMessageHandler extends Handler
{
	@Override
	public final void handleMessage(Message msg) 
	{
		switch (msg.what)
		{
			case 1:
			{
				CardHandler.getInstance().showCard(4, false);
				App.restoreLastShown();
				break;
			}
			case 3:
			{
				if (CardHandler.autoDismissEnabled)
				{
					// Queued copies of this code are removed before the hide, so a repeat that is
					// already waiting does not run the dismiss a second time.
					this.removeMessages(3);
					CardHandler.getInstance().hideAllCards();
					CardHandler.getInstance();
					CardHandler.cancelPendingMessages();
					App.restoreLastShown();
				}
				break;
			}
			case 4:
			{
				CardHandler.getInstance().showCard(5, false);
				CardHandler.getInstance().showCard(2, true);
				break;
			}
			case 5:
			{
				CardHandler.getInstance().showCard(6, false);
				CardHandler.getInstance().showCard(2, true);
				break;
			}
			case 6:
			{
				CardHandler.getInstance().showCard(7, false);
				CardHandler.getInstance().showCard(2, true);
				break;
			}
			case 7:
			{
				CardHandler.getInstance().showCard(8, false);
				CardHandler.getInstance().showCard(2, true);
				break;
			}
			case 8:
			{
				CardHandler.getInstance().showCard(9, false);
				break;
			}
			case 9:
			{
				CardHandler.getInstance().showCard(11, false);
				break;
			}
			case 10:
			{
				CardHandler.getInstance().showCard(12, false);
				CardHandler.getInstance().showCard(13, false);
				
				// When the current activity is a MainActivity, card 2 is shown over cards 12 and
				// 13. Any other activity, or a null one (instanceof is false for null), has its
				// last shown state restored instead.
				if (App.getCurrentActivity() instanceof MainActivity)
				{
					CardHandler.getInstance().showCard(2, true);
				}
				else
				{
					App.restoreLastShown();
				}
				
				break;
			}
			case 11:
			{
				this.removeMessages(11);
				CardHandler.getInstance().hideAllCards();
				CardHandler.getInstance();
				CardHandler.cancelPendingMessages();
				break;
			}
			default:
				break;
		}
	}
}
