/*
 * Decides which overlay cards, bars and the timeline are visible, and builds or dismisses them.
 * Callers send numbered actions through performAction or the positioned variants, and
 * shouldHandleAction gates them on the idle flag. Each action calls showCard for the cards it
 * needs; showCard updates a static visibility flag only on a real change, and applyCard then
 * creates or dismisses the card object. Timers run as delayed messages on one static handler and
 * are cleared in groups by cancelPendingMessages. A broadcast receiver registered by the first
 * constructor sends reminder broadcasts back into its owning instance, and updateProgress drives a
 * separate progress frame.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fi.eldelin.fuugo.EsgMmgView;
import fi.eldelin.fuugo.MainActivity;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.UriImageView;
import fi.eldelin.fuugo.common.App;

/**
 * CardHandler takes care of showing and hiding all card elements
 * and handling timeouts and visibility rules.
 * <p>
 * Which elements are shown depends on the streaming mode.
 */

public class CardHandler {
	
	/**
	 * The only error id handleErrorIntent assigns. While errorId holds it, further error intents
	 * are ignored until hideAllCards clears errorId back to 0.
	 */
	private static final int ERROR_ID_FILE_OPEN_ERROR = 5;
	
	/**
	 * One static handler for all timers. Codes 1 and 4 to 10 are removed by cancelPendingMessages,
	 * 3 is the auto-dismiss message restarted by showCard, and 11 belongs to scheduleDelayedCard
	 * and cancelPendingTimeout. CardMessageHandler decides what each code does.
	 */
	private static Handler handler = new CardMessageHandler();
	
	/**
	 * Created lazily by getInstance; resetIfActive and setActionDetails go through it.
	 */
	private static CardHandler instance = null;
	/**
	 * Static, so only a constructor that runs while it is null registers it, and that instance
	 * stays its owner.
	 */
	private static IncomingReceiver receiver = null;

	/**
	 * Dismisses all cards and clears state. Sets status to idle - all events are ignored until
     * idle is released.
	 */
	private static final int ACTION_RESET_AND_GO_IDLE = 17;
	
	/**
	 * Shows the appropriate card for current streaming mode.
	 */
	private static final int ACTION_RESET_AND_SHOW_FIRST = 0;

	/**
	 * Card ids for showCard, applyCard and isCardVisible. They are numbered apart from the action
	 * ids of performAction, and the values overlap: 7 is SET_PROGRAM_REMINDER here but hides
	 * everything in the positioned actions.
	 */
	static final int VIEW_BAR = 1;
	static final int MENU_CARD = 2;
	static final int CHANNEL_BAR = 3;
	static final int PROGRAM_INFO = 4;
	static final int SET_FAVORITE = 5;
	static final int UNSET_FAVORITE = 6;
	
	static final int SET_PROGRAM_REMINDER = 7;
	static final int UNSET_PROGRAM_REMINDER = 8;
	static final int ERROR_NOTIFICATION = 9;
	static final int SHOW_PROGRAM_REMINDER = 11;
	static final int SET_RECOMMEND_FAILED = 12;
	static final int SET_RECOMMEND_SUCCESS = 13;
	static final int TIMELINE = 14;
	static final int SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO = 15;
	static final int CUSTOM_ACTION = 16;
	
	/**
	 * One visibility flag per card, written by showCard and read by isCardVisible and
	 * getActiveCardId; being static, they are shared by every CardHandler instance.
	 */
	private static boolean menuCardVisible = false;
	private static boolean viewBarVisible = false;
    private static boolean channelBarVisible = false;
    private static boolean programInfoCardVisible = false;
    private static boolean setFavoriteCardVisible = false;
    private static boolean unsetFavoriteCardVisible = false;
    private static boolean setReminderCardVisible = false;
    private static boolean unsetReminderCardVisible = false;
    private static boolean errorNotificationCardVisible = false;
    /**
     * While true, every showCard call restarts the 20 second message 3. disableAutoDismiss clears
     * it and scheduleStartupCard sets it again.
     */
    static boolean autoDismissEnabled = true;
    private static boolean recommendSuccessCardVisible = false;
    private static boolean recommendFailedCardVisible = false;
    private static boolean reminderCardVisible = false;
    private static boolean timelineVisible = false;
    private static boolean someCardVisible = false;

    private static boolean enabled = true;
    
    /**
     * Passed to ProgramInfoCard in streaming mode 2. performAction resets it to 1 on each call,
     * and actions 15 and 16 set it to 2 before the card is rebuilt.
     */
    private int displayMode = 1;
	
	static final String ACTION_SHOW_REMINDER_CARD = "fi.eldelin.fuugo.SHOW_REMINDER_CARD";
	static final String ACTION_SHOW_RECOMMENDATIONS = "fi.eldelin.fuugo.SHOW_RECOMMENDATIONS";
	static final String RECOMMENDATION_PROPERTY = "fi.eldelin.fuugo.SHOW_RECOMMENDATIONS";
	
	/**
	 * When true, handleErrorIntent, refreshCards and scheduleStartupCard do nothing.
	 * setActionDetails sets it and only setSuppressed clears it.
	 */
	private boolean suppressed = false;

    /**
     * Position given to each card constructor; changed only by the positioned actions and reset().
     */
    private int posX = 0;
    private int posY = 0;
    /**
     * Gate read by shouldHandleAction: true lets every action except 17 through, and false blocks
     * everything but 18. It starts true, and reset() sets it false.
     */
    private boolean idle = true;
    
	/**
	 * Error shown by the error card. 0 means none, and applyCard builds no error card while it is
	 * 0.
	 */
	private int errorId;
	
	/**
	 * The newest instance of each card. A show replaces the reference, and a hide calls dismiss on
	 * whatever is held.
	 */
	private MenuCard menuCard = null;
	private ProgramInfoCard programInfoCard = null;
	/**
	 * Shared by every confirmation-style card (favorites, reminders, recommendations, custom
	 * action), so hiding any of those dismisses whichever one is current.
	 */
	private ActionNotificationCard actionCard = null;
	private ErrorNotificationCard errorCard = null;
	private StreamingMenuCard streamingMenuCard = null;
	private SocialMediaCard socialMediaCard = null;
	
	/**
	 * Content for the CUSTOM_ACTION card, filled by setActionDetails and read when applyCard
	 * builds that card.
	 */
	private String actionTitle;
	private String actionSubtitle;
	private View.OnClickListener actionListener;

	/**
	 * Registers the shared receiver for both broadcast actions on the application context, but
	 * only when no receiver is registered yet.
	 */
	public CardHandler() {
	    
        if (receiver == null) {
            receiver = new IncomingReceiver(this); 
            IntentFilter intentFilter = new IntentFilter(ACTION_SHOW_REMINDER_CARD);
            IntentFilter recommendationIntentFilter = new IntentFilter(ACTION_SHOW_RECOMMENDATIONS);
            App.getContext().registerReceiver(receiver, intentFilter);
            App.getContext().registerReceiver(receiver, recommendationIntentFilter);
        }
		
        actionTitle = "";
        actionSubtitle = "";
        actionListener = null;
	}
	
	/**
	 * Overload that passes no payload object.
	 */
	void showCard(int cardId, boolean show) {
		showCard(cardId, show, null);
	}

	/**
	 * Shows or hides the given card element if its visibility changes.
	 */
	void showCard(int cardId, boolean show, Object obj) {
		
        // Showing needs a current activity, so show requests return early without one. Hide
        // requests still run, so flags can still be cleared.
        if (App.getCurrentActivity() == null && show == true) {
            String prefix = "showContextCard card id=" + cardId;
            @SuppressWarnings("unused")
			String message = prefix + " can not be created since activeActivity == null";
            return;
        }
        
		// Each call restarts the auto-dismiss countdown: any queued message 3 is removed and a new
		// one is due in 20000 ms.
		if (autoDismissEnabled) {
			autoDismissEnabled = true;
			
			handler.removeMessages(3);
			Message msg = Message.obtain(handler, 3, null);
			handler.sendMessageDelayed(msg, 20000);
		}

		// Every branch acts only when the requested state differs from the stored flag, so
		// repeated show or hide calls do nothing. To rebuild a visible card, callers hide it
		// first.
		switch (cardId) {
		case VIEW_BAR:
			// View bar, channel bar and timeline live in MainActivity. Their flags change only
			// when the MainActivity toggle returns true, and they keep their value when there is
			// no MainActivity.
			if (show != isCardVisible(VIEW_BAR)) {
				MainActivity main = MainActivity.getInstance();
				if (main != null) {
					if (main.toggleViewBar(show)) {
						viewBarVisible = show;
					}
					String message = "ELEMENT_VIEW_BAR " + isCardVisible(VIEW_BAR);
				}
			}
			break;

		case MENU_CARD:
			// For cards drawn by applyCard, the flag is set before applyCard runs, so checks
			// inside applyCard already see the new state.
			if (show != isCardVisible(MENU_CARD)) {
				menuCardVisible = show;
				applyCard(MENU_CARD, show, null);
				String message = "ELEMENT_MENU_CARD " + isCardVisible(MENU_CARD);
			}			
			break;

		case CHANNEL_BAR:
			if (show != isCardVisible(CHANNEL_BAR)) {
				MainActivity main = MainActivity.getInstance();
				if (main != null) {
					if (main.setChannelBarVisible(show)) {
						channelBarVisible = show;
					}
					String message = "ELEMENT_CHANNEL_BAR " + isCardVisible(CHANNEL_BAR);
				}
			}
			break;

		case PROGRAM_INFO:
			if (show != isCardVisible(PROGRAM_INFO)) {
				programInfoCardVisible = show;
				applyCard(PROGRAM_INFO, show, null);
				String message = "ELEMENT_PROGRAMINFO_CARD " + isCardVisible(PROGRAM_INFO);
			}
			break;
			
		case SET_FAVORITE: 
			if (show != isCardVisible(SET_FAVORITE)) {
				setFavoriteCardVisible = show;
				applyCard(SET_FAVORITE, show, null);
				String message = "ELEMENT_SET_FAVORITE_CARD " + isCardVisible(SET_FAVORITE);
			}
			break;

		case UNSET_FAVORITE:
			if (show != isCardVisible(UNSET_FAVORITE)) {
				unsetFavoriteCardVisible = show;
				applyCard(UNSET_FAVORITE, show, null);
				String message = "ELEMENT_UNSET_FAVORITE_CARD " + isCardVisible(UNSET_FAVORITE);
			}
			break;
			
		case SET_PROGRAM_REMINDER:
			if (show != isCardVisible(SET_PROGRAM_REMINDER)) {
				setReminderCardVisible = show;
				applyCard(SET_PROGRAM_REMINDER, show, null);
				String message = "ELEMENT_SET_REMINDER_CARD " + isCardVisible(SET_PROGRAM_REMINDER);
			}
			break;
			
		case UNSET_PROGRAM_REMINDER:
			if (show != isCardVisible(UNSET_PROGRAM_REMINDER)) {
				unsetReminderCardVisible = show;
				applyCard(UNSET_PROGRAM_REMINDER, show, null);
				String message = "ELEMENT_UNSET_REMINDER_CARD " + isCardVisible(UNSET_PROGRAM_REMINDER);
			}
			break;		
			
		case ERROR_NOTIFICATION: 
			if (show != isCardVisible(ERROR_NOTIFICATION)) {
				errorNotificationCardVisible = show;
				applyCard(ERROR_NOTIFICATION, show, null);
				String message = "ELEMENT_ERROR_NOTIFICATION_CARD " + isCardVisible(ERROR_NOTIFICATION);
			}
			break;
			
		case SHOW_PROGRAM_REMINDER:
			if (show != isCardVisible(SHOW_PROGRAM_REMINDER)) {
				reminderCardVisible = show;
				applyCard(SHOW_PROGRAM_REMINDER, show, null);
				String message = "ELEMENT_REMINDER_CARD " + isCardVisible(SHOW_PROGRAM_REMINDER);
			}
			break;
			
		case SET_RECOMMEND_FAILED:
			if (show != isCardVisible(SET_RECOMMEND_FAILED)) {
				recommendFailedCardVisible = show;
				// Only the two recommendation cards forward obj to applyCard; the other applyCard
				// calls in this switch pass null.
				applyCard(SET_RECOMMEND_FAILED, show, obj);
				String message = "ELEMENT_SET_RECOMMEND_FAILED_CARD " + isCardVisible(SET_RECOMMEND_FAILED);
			}
			break;
			
		case SET_RECOMMEND_SUCCESS:
			if (show != isCardVisible(SET_RECOMMEND_SUCCESS)) {
				recommendSuccessCardVisible = show;
				applyCard(SET_RECOMMEND_SUCCESS, show, obj);
				String message = "ELEMENT_SET_RECOMMEND_SUCCESS_CARD " + isCardVisible(SET_RECOMMEND_SUCCESS);
			}
			break;
			
		case TIMELINE:
			if (show != isCardVisible(TIMELINE)) {
				MainActivity main = MainActivity.getInstance();
				if (main != null) {
					if (main.toggleTimeLine(show)) {
						timelineVisible = show;
					}
					String message = "ELEMENT_TIMELINE " + isCardVisible(TIMELINE);
				}
			}
			break;
			
		case SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO:
			if (show != isCardVisible(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO)) {
				someCardVisible = show;
				applyCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, show, null);
				String message = "ELEMENT_SOME_CARD " + isCardVisible(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO);
			}
			break;
			
		case CUSTOM_ACTION: {
			if (show != isCardVisible(CUSTOM_ACTION)) {
				errorNotificationCardVisible = show;
				applyCard(CUSTOM_ACTION, show, null);
			}
			
        	break;
        }

		default:
			break;
		}
	}
	
	/**
	 * Shows, updates or hides the progress frame from the Progress extra, which defaults to 100
	 * when missing. A value of 100 hides the frame.
	 */
	public static void updateProgress(Context ctx, Intent intent) {
		CardHandler.cancelPendingMessages();
		
		final String KEY_PROGRESS = "fi.eldelin.fuugo.player.Progress";
		int progress = intent.getIntExtra(KEY_PROGRESS, 100);

    		// Nothing happens without a current activity, or when it is an EsgMmgView. The views
    		// are looked up through ctx cast to Activity, so callers must pass an activity
    		// context.
    		Activity activity = App.getCurrentActivity();
    		if (activity != null) {
    			if (!(activity instanceof EsgMmgView)) {
    				FrameLayout frame = (FrameLayout)((Activity) ctx).findViewById(R.id.progress_card_frame);
    				ImageView progressImage = (ImageView)((Activity) ctx).findViewById(R.id.progress_image);

    				if (progress != 100) {
    					// The expand animation and the placeholder thumbnail apply only when the
    					// frame is not already visible, so repeated updates don't restart the
    					// animation.
    					if (frame.getVisibility() != View.VISIBLE) {
    						UriImageView thumb = (UriImageView)frame.findViewById(R.id.progress_thumb);
    						
    						if (thumb.getDrawable() == null) {
    							thumb.setImageResource(R.drawable.img_placeholder_file_16_9);
    						}
    						
    						android.view.animation.Animation anim = android.view.animation.AnimationUtils.loadAnimation(ctx, R.anim.expand_to_right);
    						anim.reset();
    						frame.startAnimation(anim);
    						frame.setVisibility(View.VISIBLE);
    						
    					}
    					
						// The value maps to one of 13 images by rising bands. For example, 40
						// fails every test up to < 38 and matches < 46, which picks progress_41.
						// Negative values get progress_0, and values above 100 match no band and
						// leave the image as it was.
						if (progress < 7.5) {
							progressImage.setImageResource(R.drawable.ic_stat_progress_0);
						}
						else if (progress < 15) {
							progressImage.setImageResource(R.drawable.ic_stat_progress_8);
						}
    					
						else if (progress < 23) {
							progressImage.setImageResource(R.drawable.ic_stat_progress_16);
						}
    					
    					else if (progress < 30) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_25);	
        				}
    					
    					else if (progress < 38) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_33);	
        				}
    					
    					else if (progress < 46) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_41);	
        				}
    					
        				else if (progress < 54) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_50);
    					}
        				else if (progress < 62) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_58);
    					}
    					else if (progress < 69) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_66);	
        				}
    					else if (progress < 77) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_75);	
        				}
    					else if (progress < 85) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_83);	
        				}
        				else if (progress < 92) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_91);	
    					}
    					else if (progress <= 100) {
    						progressImage.setImageResource(R.drawable.ic_stat_progress_100);					
    					}
    				}
    				else {
    					// The shrink animation runs only when the frame is not already invisible.
    					if (frame.getVisibility() != View.INVISIBLE) {
    						android.view.animation.Animation anim = android.view.animation.AnimationUtils.loadAnimation(ctx, R.anim.shrink_bottom_to_right);
    						anim.reset();
    						frame.startAnimation(anim);
    						frame.setVisibility(View.INVISIBLE);
    					}
    				}
    			}
    		}
	}
	
	/**
	 * Stops showCard from restarting the 20 second message 3 until scheduleStartupCard sets the
	 * flag again. A message 3 that is already queued stays queued.
	 */
	public static void disableAutoDismiss(boolean force) {
        
		autoDismissEnabled = false;
	}
	
	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static CardHandler getInstance() {
		if (instance == null) {
			instance = new CardHandler();
		}
		return instance;
	}
	
	/**
	 * Queues message 11 after 3000 ms, removing any earlier one so that at most one is pending.
	 * cancelPendingTimeout removes it; cancelPendingMessages does not.
	 */
	public static void scheduleDelayedCard(int cardId) {
		
		Message msg = Message.obtain(handler, 11, null);
		handler.removeMessages(11);
		handler.sendMessageDelayed(msg, 3000);
	}
	
	/**
	 * Builds or dismisses the card view for a card id, after showCard has updated the flag. Each
	 * show builds a fresh card at posX/posY, highlighted only when the current activity is a
	 * MainActivity.
	 */
	private void applyCard(int cardId, boolean show, Object obj) {
		
		switch (cardId) {

		case MENU_CARD: {
			// Streaming mode 2 uses StreamingMenuCard and a separate program info card. Other
			// modes use MenuCard, with program info reached through it.
			if (App.getStreamingMode() == 2) {
				if (show) {
					streamingMenuCard = new StreamingMenuCard(posX, posY);
					Activity activity = App.getCurrentActivity();
					boolean isMainActivity = (activity != null && activity instanceof MainActivity);
					streamingMenuCard.setHighlighted(isMainActivity);
					
					streamingMenuCard.refresh();
				}
				else {
					if (streamingMenuCard != null) {
						streamingMenuCard.dismiss();
					}
				}
			}
			else {
				if (show) {
					// The old MenuCard's clip listener is unregistered before its reference is
					// replaced, so it does not stay attached to a card no longer held.
					if (menuCard != null) {
						menuCard.unregisterClipListener();
					}
					menuCard = new MenuCard(posX, posY);
					Activity activity = App.getCurrentActivity();
					boolean isMainActivity = (activity != null && activity instanceof MainActivity);
					menuCard.setHighlighted(isMainActivity);
					
					menuCard.refresh();
				}
				else {
					if (menuCard != null) {
						menuCard.dismiss();
					}
				}
			}
			break;
		}
			
		case PROGRAM_INFO: {
			if (App.getStreamingMode() == 2) {
				if (show) {
					programInfoCard = new ProgramInfoCard(posX, posY, displayMode);
					Activity activity = App.getCurrentActivity();
					boolean isMainActivity = (activity != null && activity instanceof MainActivity);
					programInfoCard.setHighlighted(isMainActivity);
				
					programInfoCard.refresh();
				}
				else {
					if (programInfoCard != null) {
						programInfoCard.dismiss();
					}
				}
			}
			else {
				// program info is accessed from within the menu card
		        if (!isCardVisible(MENU_CARD)) {
		        	// Outside mode 2 a hide request does nothing here. A show request opens the
		        	// menu card only if it is closed, and that nested showCard also restarts the
		        	// auto-dismiss timer.
		        	showCard(MENU_CARD, true, obj);
		        }
			}
			break;
		}
			
		// Each confirmation card type passes its own code to updateContent: 1 set favorite, 2
		// unset favorite, 3 set reminder, 4 unset reminder, 5 show reminder, 6 recommend success,
		// 7 recommend failed, 8 custom action.
		case SET_FAVORITE: 
			if (show) {
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.updateContent(1, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
			break;

		case UNSET_FAVORITE: 
			if (show) {
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.updateContent(2, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
			break;
			
		case SET_PROGRAM_REMINDER: 
			if (show) {
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.updateContent(3, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
			break;		
			
		case SHOW_PROGRAM_REMINDER: 
			if (show) {
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.updateContent(5, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
			break;		

		case SET_RECOMMEND_SUCCESS: 
			if (show) {
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.updateContent(6, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
			break;
			
		case SET_RECOMMEND_FAILED: 
			if (show) {
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.updateContent(7, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
			break;
			
		case UNSET_PROGRAM_REMINDER: 
			if (show) {
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.updateContent(4, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
			break;

		case ERROR_NOTIFICATION: 
			// A show request with errorId 0 takes the dismiss branch instead of building a card.
			if (show && this.errorId != 0) {
				errorCard = new ErrorNotificationCard(posX, posY);
				errorCard.showErrorMessage(this.errorId);
			}
			else {
				if (errorCard != null) {
					errorCard.dismiss();
				}
			}
			break;
			
		case CUSTOM_ACTION: {
			if (show) {
				// The custom texts and listener are set before updateContent(8) fills the card.
				actionCard = new ActionNotificationCard(posX, posY);
				actionCard.setCustomAction(actionTitle, actionSubtitle, actionListener);
				actionCard.updateContent(8, obj);
			}
			else {
				if (actionCard != null) {
					actionCard.dismiss();
				}
			}
        	break;
        }

		case SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO: {
			if (show) {
				// Unlike the other cards, the social media card is created once and reused, then
				// shown at posX/posY each time.
				if (socialMediaCard == null) {
					socialMediaCard = new SocialMediaCard();
				}
				
				socialMediaCard.show(posX, posY);
				Activity activity = App.getCurrentActivity();
				boolean isMainActivity = (activity != null && activity instanceof MainActivity);
				socialMediaCard.setHighlighted(isMainActivity);
				
			}
			else {
				if (socialMediaCard != null) {
					socialMediaCard.dismiss();
				}
			}
			break;
		}

		default:
			break;
		}
	}
	
	/**
	 * If getActiveCardId finds a visible card, this runs action 7 (hide all) at 0,0 on the shared
	 * instance and returns true. Action 7 passes shouldHandleAction only while idle is true, but
	 * the return value is true whenever a card was visible.
	 */
	public static boolean resetIfActive() {
		if (getActiveCardId() >= 0) {
			instance.performPositionedActionAt(7, 0, 0);
			return true;
		}
		return false;
	}

	/**
	 * Reads the stored flag for a card id. Ids without a case, including CUSTOM_ACTION, read as
	 * false.
	 */
	private static boolean isCardVisible(int cardId) {
		boolean returnVal = false;
		
		switch (cardId) {
		case MENU_CARD:
			returnVal =  menuCardVisible;
			break;
		case VIEW_BAR:
			returnVal = viewBarVisible;
			break;
		case CHANNEL_BAR:
			returnVal = channelBarVisible;
			break;
		case PROGRAM_INFO:
			returnVal = programInfoCardVisible;
			break;
		case SET_FAVORITE:
			returnVal = setFavoriteCardVisible;
			break;
		case UNSET_FAVORITE:
			returnVal = unsetFavoriteCardVisible;
			break;
		case SET_PROGRAM_REMINDER:
			returnVal = setReminderCardVisible;
			break;
		case UNSET_PROGRAM_REMINDER:
			returnVal = unsetReminderCardVisible;
			break;
		case ERROR_NOTIFICATION:
			returnVal = errorNotificationCardVisible;
			break;
		case SET_RECOMMEND_SUCCESS:
			returnVal = recommendSuccessCardVisible;
			break;
		case SET_RECOMMEND_FAILED:
			returnVal = recommendFailedCardVisible;
			break;
		case SHOW_PROGRAM_REMINDER:
			returnVal = reminderCardVisible;
			break;	
		case TIMELINE:
			returnVal = timelineVisible;
			break;
		case SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO:
			returnVal = someCardVisible;
			break;
		default:
			returnVal = false;
			break;
		}
		return returnVal;
	}

	/**
	 * Uses the same test as resetIfActive but takes no action, so view bar, channel bar and
	 * timeline do not count.
	 */
	public static boolean hasActiveCard() {
		return (getActiveCardId() >= 0);
	}

	/**
	 * Decides whether the given action is handled. While active, the go-idle action
	 * hides all cards and deactivates the handler; while inactive, only action 18
	 * activates it again.
	 * 
	 * @param actionId
	 * @return true if the action should be performed
	 */
	private boolean shouldHandleAction(int actionId) {
		
		// Worked cases: idle true with action 0 returns true. Idle true with action 17 cancels
		// messages, hides everything, sets idle false and returns false. Idle false with action 18
		// sets idle true and returns true. Idle false with any other action returns false.
		if (idle) {
			if (actionId != ACTION_RESET_AND_GO_IDLE) {
				return true;
			}
			cancelPendingMessages();
			hideAllCards();
			idle = false;
		}
		else if (actionId == 18) {
			idle = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Removes only message 11, the one queued by scheduleDelayedCard.
	 */
	public static void cancelPendingTimeout() {
		handler.removeMessages(11);
	}
	
	// Returns the id of the visible card, or -1 if none is visible.
	public static int getActiveCardId() {
		// When several cards are visible, the first in this order wins: menu, program info,
		// favorites, reminders, error, recommendation results, reminder, social media. View bar,
		// channel bar and timeline are never reported.
		if(menuCardVisible) {
            return MENU_CARD;
        }
		if(programInfoCardVisible) {
            return PROGRAM_INFO;
        }
        if(setFavoriteCardVisible) {
            return SET_FAVORITE;
        }
        if (unsetFavoriteCardVisible) {
            return UNSET_FAVORITE;
        }
        if (setReminderCardVisible) {
            return SET_PROGRAM_REMINDER;
        }
        if (unsetReminderCardVisible) {
            return UNSET_PROGRAM_REMINDER;
        }
        if(errorNotificationCardVisible) {
            return ERROR_NOTIFICATION;
        }
        if (recommendFailedCardVisible) {
            return SET_RECOMMEND_FAILED;
        }
        if (recommendSuccessCardVisible) {
            return SET_RECOMMEND_SUCCESS;
        }
        if (reminderCardVisible) {
            return SHOW_PROGRAM_REMINDER;
        }
        if (someCardVisible) {
            return SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO;
        }
        
		return -1;
	}
	
	/**
	 * Removes any visible cards.
	 */
	public final void hideAllCards() {
		// Hides through showCard, so flags and card views stay in step, and each call restarts
		// auto-dismiss if it is enabled. errorId is cleared last, so a later handleErrorIntent can
		// show the error card again.
		showCard(VIEW_BAR, false, null);
		showCard(CHANNEL_BAR, false, null);
		showCard(PROGRAM_INFO, false, null);
		showCard(MENU_CARD, false, null);

		showCard(SET_FAVORITE, false, null);
		showCard(UNSET_FAVORITE, false, null);
		showCard(SET_PROGRAM_REMINDER, false, null);
		showCard(UNSET_PROGRAM_REMINDER, false, null);
		showCard(ERROR_NOTIFICATION, false, null);
		showCard(SET_RECOMMEND_SUCCESS, false, null);
		showCard(SET_RECOMMEND_FAILED, false, null);
		showCard(SHOW_PROGRAM_REMINDER, false, null);
		showCard(TIMELINE, false, null);
		showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
		
		errorId = 0;
	}
	
	/**
	 * Removes queued messages 1 and 4 to 10, the timers posted by scheduleStartupCard and by the
	 * notification actions. Messages 3 and 11 stay queued.
	 */
	static void cancelPendingMessages() {
        handler.removeMessages(1);
    	handler.removeMessages(4);
    	handler.removeMessages(5);
    	handler.removeMessages(6);
    	handler.removeMessages(7);
    	handler.removeMessages(8);
    	handler.removeMessages(9);
    	handler.removeMessages(10);
	}
	
	/**
	 * Dismisses the current action card view without touching its visibility flag, so showCard
	 * still treats that card as visible.
	 */
	public final void dismissActionCard() {
		if (actionCard != null) {
			actionCard.dismiss();
		}
	}

	public final void setDisplayMode(int value) {
		this.displayMode = value;
	}
	
	/**
	 * Sets posX/posY only for actions that pass shouldHandleAction. Action 0 hides everything and
	 * opens the menu card at the new position, and action 7 hides everything; any other id only
	 * moves the position.
	 */
	public final void performPositionedAction(int actionId, int x, int y) {
		
		if (shouldHandleAction(actionId)) {
			posX = x;
			posY = y;
			
			switch(actionId) {
			case ACTION_RESET_AND_SHOW_FIRST: {
				cancelPendingMessages();
				hideAllCards();
				showCard(MENU_CARD, true, null);
				break;
			}
			case 7: {
				cancelPendingMessages();
				hideAllCards();
				break;
			}
			default:
				break;
			}
		}
	}
	
	public final void performAction(int actionId, Object obj) {
		// Reset on every call, so only actions 15 and 16 build the mode 2 program info card with
		// display mode 2.
		this.displayMode = 1;
		
		if (! shouldHandleAction(actionId)) {
			@SuppressWarnings("unused")
			String message = "CardHandler is disabled, action: " + actionId + "dismissed";
			return;
		}
		
		@SuppressWarnings("unused")
		String message = "CardHandler is active, performing action: " + actionId;
		
		switch(actionId) {

		// Action 0 works like a back key. If any card, bar or the timeline is visible, it restores
		// the last shown content and hides everything; otherwise it announces the last shown
		// content again and opens the menu card.
		case ACTION_RESET_AND_SHOW_FIRST: {
			
			// First back action only dismisses all visible cards
	        if (viewBarVisible
	        	|| channelBarVisible
	            || menuCardVisible
	            || programInfoCardVisible          
	            || setFavoriteCardVisible 
	            || unsetFavoriteCardVisible 
	            || setReminderCardVisible
	            || reminderCardVisible
	            || unsetReminderCardVisible
	            || errorNotificationCardVisible
	            || recommendFailedCardVisible
	            || recommendSuccessCardVisible
	            || timelineVisible
	            || someCardVisible) {
	        	App.restoreLastShown();
	        	cancelPendingMessages();
	        	hideAllCards();
				break;
	        }

	        // Skipped when no content has been shown before.
	        if (App.getLastShownContent() != null) {
	        	App.notifyFocusedContentChanged(App.getLastShownContent());
	        }
			
			cancelPendingMessages();
			
	        showCard(VIEW_BAR, false, null);
	        showCard(MENU_CARD, false, null);
			showCard(PROGRAM_INFO, false, null);
			
	    	showCard(SET_FAVORITE, false, null);
	    	showCard(UNSET_FAVORITE, false, null);
			
	    	showCard(SET_PROGRAM_REMINDER, false, null);
	    	showCard(SHOW_PROGRAM_REMINDER, false, null);
	    	showCard(UNSET_PROGRAM_REMINDER, false, null);

	        showCard(ERROR_NOTIFICATION, false, null);
	        
	        showCard(SET_RECOMMEND_SUCCESS, false, null);
	        showCard(SET_RECOMMEND_FAILED, false, null);
	        
	        showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
	        
	        if (App.getStreamingMode() == 1) {
	        	if (! isCardVisible(CHANNEL_BAR)) {
	        		showCard(MENU_CARD, true, obj);
	        	}
	        }
	        else {
	        	showCard(MENU_CARD, true, obj);
	        }
	        
			break;
		}
		
		// Actions 1 and 2 replace everything with the program info card. Outside mode 2, applyCard
		// turns that into opening the menu card.
		case 1:
		case 2: {
			cancelPendingMessages();
			hideAllCards();
			showCard(PROGRAM_INFO, true, obj);
			break;
		}
		
	   	case 3: {
	        // channel bar, or the timeline in streaming mode
	   		App.restoreLastShown();
	   		cancelPendingMessages();
	   		
    	    // Mode 2 cycles: neither visible shows the clip bar; channel bar visible swaps it for
    	    // the timeline; timeline visible hides it.
    	    if (App.getStreamingMode() == 2) {
	           // Everything except the menu card, program info, channel bar and timeline is hidden
	           // before the cycle step.
	           showCard(VIEW_BAR, false, null);
	           showCard(SET_FAVORITE, false, null);
	           showCard(UNSET_FAVORITE, false, null);
	            
	           showCard(SET_PROGRAM_REMINDER, false, null);
	           showCard(SHOW_PROGRAM_REMINDER, false, null);
	           showCard(UNSET_PROGRAM_REMINDER, false, null);
	
	           showCard(ERROR_NOTIFICATION, false, null);

	           showCard(SET_RECOMMEND_SUCCESS, false, null);
	           showCard(SET_RECOMMEND_FAILED, false, null);
	           
       	    	showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
       	    	
       	    	if (!isCardVisible(TIMELINE) && !isCardVisible(CHANNEL_BAR)) {
       	    		showCard(CHANNEL_BAR, true, obj);
       	    		break;
       	    	}
       	    	if (isCardVisible(TIMELINE)) {
       	    		showCard(TIMELINE, false, null);
       	    		break;
       	    	}
       	    	if (isCardVisible(CHANNEL_BAR)) {
       	    		showCard(CHANNEL_BAR, false, null);
       	    		showCard(TIMELINE, true, obj);
       	    	}
       	    	break;
	        }
    	    
	    	// Outside mode 2 the channel bar is always shown and the timeline hidden, while the
	    	// menu card and program info stay open. If the bar is already visible, the show call
	    	// does nothing.
	    	showCard(VIEW_BAR, false, null);
	    	showCard(SET_FAVORITE, false, null);
	    	showCard(UNSET_FAVORITE, false, null);
	    	
	    	showCard(SET_PROGRAM_REMINDER, false, null);
	    	showCard(SHOW_PROGRAM_REMINDER, false, null);
	    	showCard(UNSET_PROGRAM_REMINDER, false, null);
	    	
	        showCard(ERROR_NOTIFICATION, false, null);
	        
	        showCard(SET_RECOMMEND_SUCCESS, false, null);
	        showCard(SET_RECOMMEND_FAILED, false, null);
	        
	        showCard(TIMELINE, false, null);
	        showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
	        
		 	showCard(CHANNEL_BAR, true, obj);
	   		break;
	   	}
		
		case 4: {
			// view bar
			cancelPendingMessages();
			
	        showCard(MENU_CARD, false, null);
	        showCard(PROGRAM_INFO, false, null);
			showCard(CHANNEL_BAR, false, null);
			showCard(SET_FAVORITE, false, null);
			showCard(UNSET_FAVORITE, false, null);
			showCard(SET_PROGRAM_REMINDER, false, null);
			showCard(SHOW_PROGRAM_REMINDER, false, null);
			showCard(UNSET_PROGRAM_REMINDER, false, null);

	        showCard(SET_RECOMMEND_SUCCESS, false, null);
	        showCard(SET_RECOMMEND_FAILED, false, null);
						
	        showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
	        
	        App.getInstance();
	    	// The view bar is shown only with a broadcast handler and no streaming handler;
	    	// otherwise it is hidden. This action leaves the error card alone.
	    	if (App.hasBroadcastHandler()) {
	    		App.getInstance();
	    		if (!App.hasStreamingHandler()) {
	    			showCard(VIEW_BAR, true, obj);
	    		}
	    		else {
	    			showCard(VIEW_BAR, false, null);
	    		}
	    	}
	    	else {
	    		showCard(VIEW_BAR, false, null);
	    	}
	        
	        showCard(TIMELINE, false, null);
   			break;
	   	}
		
	   	// Action 6 toggles between the menu card and program info; with neither visible, it only
	   	// cancels messages. Outside mode 2, showing program info after hiding the menu reopens the
	   	// menu through applyCard, so the toggle rebuilds the menu card.
	   	case 6: {
	   		cancelPendingMessages();

	        if (menuCardVisible) {
		        showCard(VIEW_BAR, false, null);
		        showCard(PROGRAM_INFO, false, null);
		        showCard(MENU_CARD, false, null);
		        showCard(SET_FAVORITE, false, null);
		        showCard(UNSET_FAVORITE, false, null);
		        
		        showCard(PROGRAM_INFO, true, obj);	        
		        break;
	        }
	        if (programInfoCardVisible) {
		        showCard(VIEW_BAR, false, null);
	        	showCard(PROGRAM_INFO, false, null);
		        showCard(ERROR_NOTIFICATION, false, null);
		        showCard(MENU_CARD, false, null);
		        showCard(SET_FAVORITE, false, null);
		        showCard(UNSET_FAVORITE, false, null);
		         
		        showCard(MENU_CARD, true, obj);
	        }
			break;
	   	}
		
	   	// Actions 8 to 11 replace the menu card with a confirmation card and post messages 4 to 7
	   	// in turn after 2000 ms.
	   	case 8: {
	        showCard(MENU_CARD, false, null);
	        showCard(SET_FAVORITE, true, obj);
	        
	        Message timerVisiblity = Message.obtain(handler, 4, null);
	        handler.sendMessageDelayed(timerVisiblity, 2000);
			break;
	   	}
	   	
	   	case 9: {
	        showCard(MENU_CARD, false, null);
	        showCard(UNSET_FAVORITE, true, obj);
	        
	        Message timerVisiblity = Message.obtain(handler, 5, null);
	        handler.sendMessageDelayed(timerVisiblity, 2000);
			break;
	   	}
	   	
	   	case 10: {
	        showCard(MENU_CARD, false, null);
	        showCard(SET_PROGRAM_REMINDER, true, obj);
	        
	        Message timerVisiblity = Message.obtain(handler, 6, null);
	        handler.sendMessageDelayed(timerVisiblity, 2000);
			break;
	   	}
	   	
	   	case 11: {
	        showCard(MENU_CARD, false, null);
	        showCard(UNSET_PROGRAM_REMINDER, true, obj);
	        
	        Message timerVisiblity = Message.obtain(handler, 7, null);
	        handler.sendMessageDelayed(timerVisiblity, 2000);
			break;
	   	}
		
	   	// Hiding and then showing rebuilds the program info card with the new obj. Without the
	   	// hide, showCard would see no change and skip it.
	   	case 12:
	   	case 13:
	   	case 14:
	   		cancelPendingMessages();
	   		showCard(PROGRAM_INFO, false, null);
	   		showCard(PROGRAM_INFO, true, obj);
	        break;
	        
	   	// The same rebuild with displayMode 2, which the mode 2 ProgramInfoCard receives.
	   	case 15:
	   	case 16:
	   		cancelPendingMessages();
	   		showCard(PROGRAM_INFO, false, null);
	   		this.displayMode = 2;
	   		showCard(PROGRAM_INFO, true, obj);
	        break;
	   		    	
	   	case 19: {
	        // error notification
	        showCard(MENU_CARD, false, null);
	        showCard(PROGRAM_INFO, false, null);
	        showCard(SET_FAVORITE, false, null);
	        showCard(UNSET_FAVORITE, false, null);
	        showCard(SET_PROGRAM_REMINDER, false, null);
	        showCard(UNSET_PROGRAM_REMINDER, false, null);
	        showCard(SHOW_PROGRAM_REMINDER, false, null);
	        showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
			
	        showCard(SET_RECOMMEND_SUCCESS, false, null);
	        showCard(SET_RECOMMEND_FAILED, false, null);

	        showCard(ERROR_NOTIFICATION, true, obj);
	        
	        Message timerVisiblity = Message.obtain(handler, 8, null);
	        handler.sendMessageDelayed(timerVisiblity, 5000);
			break;
	   	}
	   	
	   	// Actions 21 and 22 only hide the reminder card or the social media card.
	   	case 21:
	   		showCard(SHOW_PROGRAM_REMINDER, false, null);
	   		break;
	   		
	   	case 22:
	   		showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
	   		break;
	   		
	   	// Recommendation results: 23 shows success and 24 shows failure. Each hides the other card
	   	// and posts message 10 after 5000 ms.
	   	case 23: {
	        showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
			showCard(MENU_CARD, false, null);
			showCard(SET_RECOMMEND_FAILED, false, null);
			showCard(SET_RECOMMEND_SUCCESS, true, obj);

	        Message timerVisiblity = Message.obtain(handler, 10, null);
	        handler.sendMessageDelayed(timerVisiblity, 5000);
	        break;
	   	}
	   	
	   	case 24: {
	        showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, false, null);
	        showCard(MENU_CARD, false, null);
			showCard(SET_RECOMMEND_FAILED, true, obj);
	        showCard(SET_RECOMMEND_SUCCESS, false, null);

	        Message timerVisiblity = Message.obtain(handler, 10, null);
	        handler.sendMessageDelayed(timerVisiblity, 5000);
	        break;
	   	}
	   	
		// Action 26 replaces everything with the social media card; action 27 only hides
		// everything.
		case 26: {
			cancelPendingMessages();
			hideAllCards();
			showCard(SHOW_SOCIAL_MEDIA_INSTEAD_OF_PROGRAM_INFO, true, obj);
			break;			
		}
		
		case 27: {
			cancelPendingMessages();
			hideAllCards();
			break;
		}
		
		case 28: {
			// custom action notification
			showCard(MENU_CARD, false, null);
			showCard(CUSTOM_ACTION, true, obj);
			Message.obtain(handler, 5, null);
			break;
		}

		default:
			break;
	   	}
	}

    /**
     * Acts only on the player error action, only while not suppressed, and only while the
     * file-open error is not already set. getAction() is dereferenced, so the intent must carry an
     * action. Repeat intents are ignored until hideAllCards resets errorId to 0.
     */
    public final void handleErrorIntent(Intent intent) {
    
    	if (! suppressed && intent.getAction().equals("fi.eldelin.fuugo.player.error") && ERROR_ID_FILE_OPEN_ERROR != errorId) {
	        	cancelPendingMessages();
	        	
		        if (ERROR_ID_FILE_OPEN_ERROR != errorId) {

		        	String message = "new error id: current " + errorId + " new id " + ERROR_ID_FILE_OPEN_ERROR;
		        	errorId = ERROR_ID_FILE_OPEN_ERROR;
		        	// Hiding first makes the show in action 19 a visibility change, so the error
		        	// card is rebuilt with id 5.
		        	showCard(ERROR_NOTIFICATION, false, null);
		        }
		        else {
		        	String message = "id " + ERROR_ID_FILE_OPEN_ERROR + " errorNotificationId " + errorId;
		        }
		    	
		    	performAction(19, null);
    	}    	
    }
    
	/**
	 * The content is stored on this instance, while suppression and action 28 go to getInstance().
	 * Callers therefore use the shared instance, so that the card reads this content. Suppression
	 * stays on until setSuppressed(false).
	 */
	public final void setActionDetails(String title, String actionSubtitle, View.OnClickListener listener) {
		actionTitle = title;
		this.actionSubtitle = actionSubtitle;
			actionListener = listener;
			
		// suppress others
		getInstance().suppressed = true;	
		
		getInstance().performAction(28, null);
	}
	
	/**
	 * Handles actions the same way as performPositionedAction; resetIfActive calls this one.
	 */
	public final void performPositionedActionAt(int actionId, int x, int y) {
		
		if (shouldHandleAction(actionId)) {
			posX = x;
			posY = y;
			
			switch(actionId) {
				
			case ACTION_RESET_AND_SHOW_FIRST: {
				cancelPendingMessages();
				hideAllCards();
				showCard(MENU_CARD, true, null);
				break;
			}
			case 7: {
				cancelPendingMessages();
				hideAllCards();
				break;
			}
			default:
				break;
			}
		}
	}
	
	public final void setSuppressed(boolean option) {
		this.suppressed = option;
	}

	/**
	 * Unregisters the static receiver when any CardHandler is finalized, which removes it for
	 * every instance; the next constructor registers it again.
	 */
	@Override
	protected void finalize() {
		Context c = App.getContext();
		if (receiver != null && c != null) {
			c.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * Clears the position and hides everything. Setting idle to false means only action 18 passes
	 * shouldHandleAction afterwards.
	 */
	public final void reset() {
		idle = false;
		posX = 0;
		posY = 0;
		
		cancelPendingMessages();
		hideAllCards();
	}

    /**
     * Drops the listener for later custom cards and detaches it from the current action card.
     */
    public final void clearActionListener() {
		this.actionListener = null;
		if (actionCard != null) {
			actionCard.clearClickListener();
		}
	}

	/**
	 * Refreshes cards only while the channel bar is open. Program info is recreated; an open menu
	 * card is recreated outside mode 2 and replaced by program info in mode 2; with neither open,
	 * the menu card is opened. Action 0 serves only as the idle check, so nothing happens while
	 * idle is false.
	 */
	public final void refreshCards() {
		if(! suppressed) {
			Activity activity = App.getCurrentActivity();
			if (activity == null || activity instanceof EsgMmgView) {
				return;
			}
			
			if (shouldHandleAction(CardHandler.ACTION_RESET_AND_SHOW_FIRST)) {
				if(! isCardVisible(CardHandler.CHANNEL_BAR)) {
					return;
				}
				
				if (isCardVisible(CardHandler.PROGRAM_INFO)) {
			    	showCard(CardHandler.PROGRAM_INFO, false, null);
					showCard(CardHandler.PROGRAM_INFO, true, null);
					return;
				}
				else if (isCardVisible(CardHandler.MENU_CARD)) {
					if (App.getStreamingMode() != 2) {
				    	showCard(CardHandler.MENU_CARD, false, null);
					}
					else {
				    	showCard(CardHandler.MENU_CARD, false, null);
				    	showCard(CardHandler.PROGRAM_INFO, true, null);
				    	return;
					}
				}
				showCard(CardHandler.MENU_CARD, true, null);
			}
		}
	}

	public final void scheduleStartupCard() {
		if (suppressed) {
			return;
		}
    	// Hides any error card. Unless the channel bar is open, it clears pending messages and
    	// posts message 1 after 2000 ms; auto-dismiss is turned back on either way.
    	showCard(ERROR_NOTIFICATION, false, null);
	    	
		// remove previous timeout and restart timeout
		Message timerVisiblity = Message.obtain(handler, 1, null);
		
		if (! isCardVisible(CHANNEL_BAR)) {
			cancelPendingMessages();
			handler.sendMessageDelayed(timerVisiblity, 2000);
		}
		
		autoDismissEnabled = true;
	}
}
