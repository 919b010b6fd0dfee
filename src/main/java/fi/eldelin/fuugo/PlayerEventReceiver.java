/*
 * Broadcast receiver that maps player and content-change actions onto the main activity and the
 * card handler singleton. Playback state changes move the timeline, show or hide the loading
 * animation and the cards, and start or cancel a delayed card. An error hands the intent to the
 * card handler. Actions with empty branches, and any action that is not listed, change nothing.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.widgets.card.CardHandler;

final class PlayerEventReceiver extends BroadcastReceiver 
{
	private MainActivity activity;
	
	PlayerEventReceiver(MainActivity p_activity)
	{
		activity = p_activity;
	}
	
    @Override
    public final void onReceive(Context p_context, Intent p_intent) 
    {
    	String event = p_intent.getAction();
        if(event.equals("fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED")) 
        {
        }
        else if(event.equals("fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED")) 
        {
            CardHandler.getInstance().refreshCards();
        }
        else if(event.equals("fi.eldelin.fuugo.player.Progress"))
        {
            CardHandler.getInstance().updateProgress(p_context, p_intent);
        }
        else if(event.equals("fi.eldelin.fuugo.player.Started")) 
        {
            // Startup handling runs only when the activity wants loading shown on focus: it hides
            // the loading animation and the cards, runs card actions 0 and 3, then schedules a
            // card after 3000 ms.
            if(activity.showLoadingOnFocus)
            {
                CardHandler.getInstance().scheduleStartupCard();
                activity.showLoadingAnimation2(false);
                activity.timeLine.onPlaybackStarted();
                activity.hideCardsLayout();
                CardHandler.getInstance().performAction(0, null);
                CardHandler.getInstance().performAction(3, null);
                
                CardHandler.getInstance();
                CardHandler.scheduleDelayedCard(3000);
            }
        }
        else if(event.equals("fi.eldelin.fuugo.player.Paused")) 
        {
            // Pausing the timeline also cancels the card handler's pending timeout.
            activity.timeLine.onPlaybackPaused();
            CardHandler.getInstance().cancelPendingTimeout();
        }
        else if(event.equals("fi.eldelin.fuugo.player.Stopped")) 
        {
            CardHandler.getInstance();
            activity.showLoadingAnimation2(false);
            
            activity.timeLine.onPlaybackStopped();
        }
        else if(event.equals("fi.eldelin.fuugo.player.Completed")) 
        {
            activity.timeLine.onPlaybackStopped();
            // Completion stops the timeline and then leaves the screen as a back press would.
            activity.onBackPressed();
        }
        else if(event.equals("fi.eldelin.fuugo.player.Resumed")) 
        {
            CardHandler.getInstance();
            // Resuming schedules a card again after 3000 ms.
            CardHandler.scheduleDelayedCard(3000);
        }
        else if(event.equals("fi.eldelin.fuugo.player.error")) 
        {
            activity.showLoadingAnimation2(false);
            CardHandler.getInstance().handleErrorIntent(p_intent);
            activity.hideCardsLayout();
        }
        else if(event.equals("fi.eldelin.fuugo.player.SeekStarted"))
        {
            CardHandler.getInstance().cancelPendingTimeout();
        }
        else if(event.equals("fi.eldelin.fuugo.player.SeekCompleted"))
        {
            // After a seek, the delayed card is scheduled again only when playback is not paused,
            // the same as in the resume case.
            if(!PlayerControl.getInstance().isPaused())
            {
                CardHandler.getInstance();
                CardHandler.scheduleDelayedCard(3000);
            }
        }
        else if(event.equals("fi.eldelin.fuugo.BROADCASTSTREAMING_MODE_CHANGED"))
        {
            activity.setBroadcastStreamingMode();
        }
        else if(event.equals("fi.eldelin.fuugo.player.DISABLE_OSD"))
        {
            
        }
        else if(event.equals("fi.eldelin.fuugo.player.ENABLE_OSD"))
        {
            
        }
    }
}
