package fi.eldelin.fuugo.common.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import fi.eldelin.ce.AudienceMonitor;
import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.ce.Player;
import fi.eldelin.ce.Player.PlayerType;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.PackageUpdaterTool;

import java.util.Iterator;
import java.util.Vector;

/**
 * A singleton handling communication with the active player adapter.
 * Starts sending notifications when start() is called.
 * <pre>
 * start() - &gt;
 *   sendNotification("fi.eldelin.fuugo.player.PlayerControlStarted");
 * </pre>
 * Use player by first setting the rendering surface, then other commands.
 * All state changes are broadcast as Intent notifications.
 */
public final class PlayerControl
{
	static PlayerControl instance = null;	
	
	static PlayerAdapter adapter = null;	
	boolean adapterRunning;
	
	private static final PlayerAction disposeAction = new DisposeAction();
	
	// used to save context switch state
	private static PlaybackItem savedItem = null;
	
	ViewGroup renderingSurface = null;
	
	boolean started = false;	// has started
	boolean stopping = false; 	// stopping in process
	boolean paused = false;		
	
	private Vector pendingActions = new Vector();
	Handler handler;
	PlaybackItem playbackItem = null; 
	
	Context context = null;
	
	
	// ---------------------------------------------------------------------
	// static methods
	// ---------------------------------------------------------------------
	
	
	
	/**
	 * Broadcasts that the user has started seeking.
	 */
	public final void notifySeekStarted()
	{
		sendNotification("fi.eldelin.fuugo.player.SeekStarted");
	}
	
	private PlayerControl()
	{
		// make sure these are null
		renderingSurface = null;
		
		handler = new Handler();
	}
	
	/**
	 * Accessor for PlayerControl singleton.
	 * @return
	 */	
	public static PlayerControl getInstance()
	{
			
		if (instance == null)
		{
			instance = new PlayerControl();
		}
		
		return instance;
	}	
	
	final void clearRenderingSurface()
	{
		if (renderingSurface != null && renderingSurface instanceof ViewGroup)
		{
			renderingSurface.removeAllViews();
		}
		renderingSurface = null;
	}
	

	/**
	 * Flash player is required for web content without a stream resource
	 * when the Flash player package is not installed.
	 */
	public static boolean isFlashInstallRequired(Context context, AvContent content)
	{
		if (context == null)
		{
			throw new IllegalArgumentException("Context can't be null!");
		}
		
		boolean ret = false;
		
		if (content.getResource(Resource.videoType) == null)
		{
			PackageInfo pInfo = PackageUpdaterTool.getPackageInfo2(context, "com.adobe.flashplayer");
			
			if (isFlashContent(content))
			{
				if (pInfo == null)
				{
					ret = true;
				}
			}
		}	
		
		return ret;
	}
	
	/**
	 * Is it youtube content.
	 * @param content
	 * @return
	 */
	public static boolean isFlashContent(AvContent content)
	{
		boolean flash = false;
		
		PlayerType playerType = Player.getPlayerType(content);
		
		if (playerType == PlayerType.PLAYER_TYPE_WEB)
		{
			flash = true;
		}
		
		return flash;
	}
	
	/**
	 * Seeks to the given percentage of the duration.
	 * @param percent
	 */
	public static void seekToPercent(int percent)
	{
		if (adapter == null)
		{
			return;
		}
		int newPosition = adapter.getDuration() * percent / 100;
		adapter.seekTo(newPosition);
	}
	
	public static int getDuration()
	{
		return adapter != null ? adapter.getDuration() : 0;
	}
	
	public static int getBufferedPercent()
	{
		return adapter != null ? adapter.getBufferedPercent() : 0;
	}
	
	public static int getPosition()
	{
		return adapter != null ? adapter.getPosition() : 0;
	}
	
	/**
	 * Single method for controlling switching between normal (0) and fullscreen (1) screen mode.
	 */
	public static void setScreenMode2(Context context, PlayerControl player, int newScreenMode)
	{
		if (newScreenMode != 0 &&
			newScreenMode != 1)
		{
			throw new IllegalArgumentException("unknown screen mode: " + newScreenMode);
		}
		
		
		// get adapter
			
		if (adapter != null)
		{			
			PlayerAdapter.State state = adapter.getState();
			
			String stateInfo = "setScreenMode() - state: " + state;
			
			if (state == PlayerAdapter.State.STARTED)
			{
				
				// Playback has started, save it into saved data.
				updatePlaybackItem(player);

			
				if (context == player.context)
				{
					if (!player.stopping)
					{
						player.stopping = true;

						// The adapter is invalidated and the action is run afterwards.
						ScreenChangedAction action = new ScreenChangedAction(player);
						
						adapter.addPendingAction(action);
						
						adapter.invalidate();
					}						
				}
				else
				{
					String err = "setFullscreen() - WARNING - illegal state. PlayerControl is already started in another Context: " + player.context;
				}				
			}			
			else if (state == PlayerAdapter.State.INVALIDATING ||
					state == PlayerAdapter.State.DISPOSING)
			{
				// adapter is going down, nothing to do
				
			}
			else if ((state == PlayerAdapter.State.STARTING || state == null) &&
					newScreenMode == 0)
			{
				updatePlaybackItem(player);
				
				player.playbackItem = null;				
				player.stopping = false;
				player.adapterRunning = false;
				player.clearRenderingSurface();
				instance.sendNotification("fi.eldelin.fuugo.player.ScreenChanged");					
				
				player.started = false;
				player.context = null;
			}
			else
			{
				String err = "setFullscreen() - WARNING - Adapter is at illegal state: " + state;				
				player.sendNotification("fi.eldelin.fuugo.player.ScreenChangeFailed");
			}			
		}
		else
		{
			Log.e("PlayerControl", "setFullscreen() - ERROR - Adapter is not created. You managed to call this at very inpropriate time!");
			player.sendNotification("fi.eldelin.fuugo.player.ScreenChangeFailed");
		}
		

		
	}
	
	/**
	 * Removes the pending actions of the same class as the given action.
	 *
	 */
	private static void removeActions2(PlayerAdapter adapter, PlayerAction action)
	{
		if (adapter != null && action != null)
		{
			Vector actions = adapter.getPendingActions();
			
			if (actions != null && actions.size() > 0)
			{
				Iterator it = actions.iterator();
				while (it.hasNext())
				{
					PlayerAction currentAction = (PlayerAction)it.next();
					
					if (currentAction.getClass().getName().equals(action.getClass().getName()))
					{				
						String clearInfo = "removeActions() - remove: " + currentAction;
						
						it.remove();
					}
				}
			}		
		}
		else
		{
			String info = "removeActions() - invalid params: " + adapter + ", " + action;
		}		
	}	
	
	/**
	 * As the name indicates, if the given adapter is the current one this removes reference to adapter.
	 */
	static void clearAdapterIfCurrent(PlayerAdapter possibleCurrentAdapter)
	{
		if (possibleCurrentAdapter == adapter)
		{
			adapter = null;			
		}
	}	
	
	private static void updatePlaybackItem(PlayerControl player)
	{
		if (player.playbackItem != null)
		{
			PlaybackItem item = player.playbackItem;
			PlayerAdapter adapter = PlayerControl.adapter;
			
			if (item != null && adapter != null)
			{
				item.setEndOffset(adapter.getDuration());				
				item.setPosition(adapter.getPosition());
				item.setStartOffset(adapter.getPosition());				
			}
			else
			{
				String err = "updatePlaybackItem() - WARNING - invalid parameters: " + item + ", " + adapter;
			}

			savedItem = new PlaybackItem(player.playbackItem);						
		}		
	}
	
	/**
	 * Starts PlayerControl in the given context, restoring the saved playback item.
	 */
	public static void start(Context context, PlayerControl control)
	{		
		PlaybackItem itemToStart = savedItem;
		
		String startInfo = "start() - in context: " + context + ", saved data: " + itemToStart;
		
		control.playbackItem = itemToStart;
		control.context = context;
		
		control.started = true;
		
		if (adapter != null)
		{
			adapter.clearPendingActions();
		}
		
		control.sendNotification("fi.eldelin.fuugo.player.PlayerControlStarted");
		
		PlayerControl.savedItem = null;
	}
	
	/**
	 * Stops PlayerControl in the given context and disposes the adapter.
	 */
	public static void stop(Context context, PlayerControl control)
	{
		if (!control.started)
		{
			throw new IllegalStateException("PlayerControl not started! Call start() first");
		}
		
		if (context == control.context)
		{		    
			if (!control.stopping)			
			{
			    control.stopping = true;
			    
			    if (adapter != null)
			    {
			    	PlayerAdapter.State state = adapter.getState();
			    	
			    	String stateInfo = "stop() - state: " + state;
					
			    	if (state == PlayerAdapter.State.STARTING)
			    	{
			    		// 1) clear pending actions so no playback is started
			    		adapter.clearPendingActions();
			    		
			    		// 2) dispose the adapter once the start has been aborted
			    		adapter.addPendingAction(disposeAction);
			    		adapter.abortStart();
			    	}
			    	else if (state == PlayerAdapter.State.ABORTING_START)
			    	{
			    		adapter.clearPendingActions();
			    		adapter.addPendingAction(disposeAction);			    		
			    	}
			    	else // other states handle directly
			    	{
			    		disposeAction.run();			    		
			    	}			    	
			    }
			    
			    String progInfo = "doStopped() - in context: " + control.context; 
				
				control.playbackItem = null;
				
				control.stopping = false;
				control.adapterRunning = false;
				
				control.clearRenderingSurface();
				control.sendNotification("fi.eldelin.fuugo.player.PlayerControlStopped");
				
				control.started = false;			
				control.context = null;				    
			}
			else
			{
				String err = "stop() - WARNING - illegal state. PlayerControl is already going down in context: " + control.context;
			}						
		}
		else
		{
			String err = "stop() - WARNING - illegal state. PlayerControl is already started in another Context: " + control.context;
		}
	}
	
	// ---------------------------------------------------------------------
	// instance methods
	// ---------------------------------------------------------------------	
	
	
	/**
	 * Sets the view the adapter renders into. If the view changes the adapter is invalidated.
	 * @param surface
	 */
	public final void setRenderingSurface2(ViewGroup surface)
	{
		if (!started)
		{
			throw new IllegalStateException("PlayerControl not started! Call start() first");
		}
		
		if (renderingSurface == surface) // already attached
		{
			String progInfo = "setRenderingSurface() - View is already set: " + surface;
		}
		else if (renderingSurface != null && renderingSurface != surface)
		{
			// we have already some surface and it is changing, need to restart adapter			
			if (adapter != null)
			{
				String progInfo = "setRenderingSurface() - View has changed, invalidate Adapter: " + adapter;
				
				// 1) set the new surface once the adapter is invalidated
				SurfaceUpdateAction action = new SurfaceUpdateAction(this, surface);				
				adapter.addPendingAction(action);
				
				// 2) release the adapter
				adapter.invalidate();
			}
			else
			{
				Log.e("PlayerControl", "setRenderingSurface() -  ERROR - invalid adapter!");
			}			
		}
		else  // ELSE null or first time
		{					
			String progInfo = "setRenderingSurface() - " + surface;
			
			renderingSurface = surface;
		}
	}
	
	
	/**
	 * Safely test if PlayerControl has been started in given Context.
	 * @return
	 */
	public final boolean isStartedIn(Context context)
	{
		boolean ret = false;
		
		if (this.context == context)
		{
			ret = started;
		}
		else
		{
			String progInfo = "isStarted() - not being started in context: " + context;
		}
		
		return ret;
	}	
	
	/**
	 * Test if PlayerControl is going down.
	 * @param context
	 * @return
	 */
	public final boolean isStoppingIn(Context context)
	{
		boolean ret = false;
		
		if (this.context == context)
		{
			ret = stopping;
		}
		else
		{
			String progInfo = "isStopping() - not being started in context: " + context;
		}
		
		return ret;		
	}

	/**
	 * Starts playback of the given content, creating the adapter when needed.
	 * @param content
	 */
	public final void startPlayback2( AvContent content )
	{		
		if (!started || content == null)
		{
			// the screen being opened plays the last shown content once it has started PlayerControl;
			// with nothing shown yet (a receiver without channels) there is nothing to play
			return;
		}		
		
		// playback item is the one currently playing
		playbackItem = playbackItemFor(content);		
		
		
		if (adapter != null)
		{
			PlaybackAction startPlaybackAction = new StartPlaybackAction(this, content);
			
			PlayerAdapter.State state = adapter.getState();
			
			
			String info = "startPlayback() - current state: " + state;
			
			
			if (state == PlayerAdapter.State.ABORTING_START ||
				state == PlayerAdapter.State.INVALIDATING)
			{				
				// replace any pending start playback action, it is run when the adapter is ready
				removeActions2(adapter, startPlaybackAction);
				adapter.addPendingAction(startPlaybackAction);
			}			
			else if (state == null || // the canvas and external adapters keep no state: a new one plays the new content
					 state == PlayerAdapter.State.DISPOSED ||
					 state == PlayerAdapter.State.INVALIDATED)
			{					
				adapter = createAdapter2(context, playbackItem);
			}
			else if (state == PlayerAdapter.State.INITIALIZING)
			{
				// we will be waiting for initializing end
			}
			else
			{			
				// start immediately
				startPlaybackAction.run();		
			}
		}
		else // not initialized at all
		{
			adapter = createAdapter2(context, playbackItem);
		}
		
		// send audience measurement event.
		ContentEngine ce = ContentEngine.getInstance();
		AudienceMonitor am = ce.getAudienceMonitor();
		am.notifyAmEvent(content, am.getEvPLAY_START());
	}
	
	public final void pause()
	{
		if (!started)
		{
			throw new IllegalStateException("PlayerControl not started! Call start() first");
		}
		
		if (stopping || adapter == null)
		{
			return;
		}		
		
		adapter.pause();
	}	
	
	public final void resume()
	{
		if (!started)
		{
			throw new IllegalStateException("PlayerControl not started! Call start() first");
		}
		
		if (stopping || adapter == null)
		{
			return;
		}
		
		adapter.resume();
	}	
	
	/**
	 * Seeks forward or backward by the given number of seconds.
	 */
	public final void seekBy(int seconds)
	{
		if (adapter == null)
		{
			return;
		}
		sendNotification("fi.eldelin.fuugo.player.SeekStarted");
		adapter.seekTo(adapter.getPosition() + seconds * 1000);
	}
	
	public final void stopPlayback2()
	{
		if (!started)
		{
			throw new IllegalStateException("PlayerControl not started! Call start() first");
		}
		
		if (adapter != null) {						
			
			PlayerAdapter.State state = adapter.getState();		
			
			String stopInfo = "stopPlayback() -  state: " + state;
			
			boolean notifyPlayStop = true;
			
			if (state == PlayerAdapter.State.STARTING)
			{
				adapter.clearPendingActions();
				
				adapter.abortStart();
			}
			else if (state == PlayerAdapter.State.ABORTING_START)
			{
				adapter.clearPendingActions();	
				notifyPlayStop = false;
			}
			else if (state == PlayerAdapter.State.ERROR ||
					state == PlayerAdapter.State.INVALIDATING ||
					state == PlayerAdapter.State.DISPOSING )
			{								 		
				notifyPlayStop = false;
			}
			else
			{
				adapter.clearPendingActions();				
				adapter.stop();
			}			
			
			if (notifyPlayStop)
			{
				ContentEngine ce = ContentEngine.getInstance();
				AudienceMonitor am = ce.getAudienceMonitor();
				am.notifyAmEvent(am.getEvPLAY_STOP());
				
			}
		}
	}
	
	public final boolean isPaused()
	{
		return paused;
	}
	
	PlaybackItem playbackItemFor(AvContent content)
	{
		// new playback item
		PlaybackItem ret = null;
		
		if (playbackItem == null)
		{
			ret =  new PlaybackItem(content);
		}
		else if (playbackItem.getContent().getObjectId() == content.getObjectId())
		{
			// refresh a playback item
			ret = playbackItem;
		}
		else
		{
			ret = new PlaybackItem(content);
		}
		
		return ret;
	}

	public final boolean isStarting()
	{
		if (!started)
		{
			throw new IllegalStateException("PlayerControl not started! Call start() first");
		}
		
		return (adapter != null && adapter.getState() == PlayerAdapter.State.STARTING);
	}
	
	/**
	 * Execute all actions if any, and empty them from the queue.
	 */
	static void executeActions2(PlayerAdapter adapter)
	{
		
		Vector actions = adapter.getPendingActions();
		
		if (actions != null && actions.size() > 0)
		{
			String actionInfo = "executeActions() - nro of actions: " + actions.size();
			
			Iterator it = actions.iterator();
			while (it.hasNext())
			{
				PlayerAction action = (PlayerAction)it.next();
				action.run();
			}
			
			adapter.clearPendingActions();			
		}
	}
	
	/**
	 * Create adapter. Adapter class needs reference to video clip.
	 * @param item
	 * @return
	 */
	PlayerAdapter createAdapter2(Context context, PlaybackItem item)
	{
		PlayerAdapter newAdapter = null;	
		
		AdapterListener adapterListener = new PlayerAdapterListener(this);
		
		PlayerType playerType = PlaybackItem.getPlayerType(item);		
		
		
		if (playerType == PlayerType.PLAYER_TYPE_WEB)
		// web content - use the external YouTube player if set in properties
		
		{
			AppProperties.getInstance();
			
			if (AppProperties.getBooleanOption(
					Option.getOptionCategoryString(Option$OptionCategory.general), 
					"settings.useyoutubeplayer"))
			{
				newAdapter = new ExternalPlayerAdapter(adapterListener);
			}
			else
			{
				newAdapter = new WebViewPlayerAdapter(context, adapterListener);
			}
		}
		else if (playerType == PlayerType.PLAYER_TYPE_STREAM)
		{		
			newAdapter = new MediaPlayerAdapter(context, adapterListener);
		}		
		else if (playerType == PlayerType.PLAYER_TYPE_EXTERNAL)
		{
			newAdapter = new ExternalPlayerAdapter(adapterListener);
		}
		else if (playerType == PlayerType.PLAYER_TYPE_CANVAS)
		{
			AvContent c = item.getContent();
			newAdapter = new CanvasPlayerAdapter(context, adapterListener, c);
		}
		else
		{		
			throw new IllegalArgumentException("createAdapter() - WARNING - not implemented adapter for type: " + playerType);
		}
		
		String creationInfo = "createAdapter() - created: " + newAdapter;
		
		// if we have rendering surface, put view to surface
		if (renderingSurface != null)
		{
			View v = newAdapter.getView();
			if (v != null)
			{
				attachView(v);
			}
		}
		
		newAdapter.initialize();		
		
		return newAdapter;
	}
	
	private void attachView(View view)
	{
		if (view != null)
		{
			String progInfo = "attachView() - attaching View: " + view;
			
			renderingSurface.removeAllViews();			
			try
			{
				renderingSurface.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			}
			catch (Exception e)
			{
				Log.e("PlayerControl", "attachView() - ERROR - " + e.getMessage());
				e.printStackTrace();
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				renderingSurface.addView(view);
			}
			renderingSurface.setVisibility(View.VISIBLE);
		}						
	}
	
	/**
	 * Sends Intent notification to all who cares. If not started do nothing.
	 */
	void sendNotification(String notification)
	{
		if (this.started)
		{
			String notifyInfo = "notify() - " + notification;
			
			Intent intent = new Intent(notification);
			context.sendBroadcast(intent);
		}
	}
	
	
	// ---------------------------------------------------------------------
	// adapter callbacks
	// ---------------------------------------------------------------------		
	
	/**
	 * Starts the given adapter with the current playback item.
	 */
	void startAdapter(PlayerAdapter adapter)
	{
		adapter.start2(playbackItem);
	}
	
	/**
	 * Error type 2 invalidates the adapter and notifies, type 1 (surface lost) only invalidates.
	 */
	void adapterError(PlayerAdapter adapter, int errorType)
	{
		if (started)
		{
			String errorInfo = "adapterError() - " + adapter.getCurrentItem();
			
			if (stopping)
			{
				executeActions2(adapter);
			}
			else
			{
				Vector actions = adapter.getPendingActions();
				
				if (actions != null && actions.size() > 0)
				{
					executeActions2(adapter);
				}
				else
				{
					adapterRunning = false;
					
					if (errorType == 2)
					{
						String info = "adapterError() - Invalidate Adapter: " + adapter;
						adapter.invalidate();
					}
					else if (errorType == 1)
					{
						String info = "adapterError() - Surface out of scope! Invalidate Adapter: " + adapter;
						adapter.invalidate();
						return;
					}
					
					sendNotification("fi.eldelin.fuugo.player.error");
				}
			}
		}
		else
		{
			String err = "adapterError() - WARNING - PlayerControl stopped: " + adapter;
		}
	}
	
	void adapterStarted(PlayerAdapter adapter)
	{
		String info = "adapterStarted() - " + adapter.getCurrentItem();
		
		adapterRunning = true;
		paused = false;
		
		if (!stopping)
		{
			sendNotification("fi.eldelin.fuugo.player.Started");
		}
		else
		{
			handler.post(new AdapterStartTask(this, adapter));
		}
	}
	
	void adapterStopped(PlayerAdapter adapter)
	{
		if (started)
		{
			adapterRunning = false;
			sendNotification("fi.eldelin.fuugo.player.Stopped");
		}
		else
		{
			String err = "adapterStopped() - WARNING - PlayerControl stopped: " + adapter;
		}
	}
	
	void adapterPaused(PlayerAdapter adapter)
	{
		if (started)
		{
			paused = true;
			sendNotification("fi.eldelin.fuugo.player.Paused");
		}
		else
		{
			String err = "adapterPaused() - WARNING - PlayerControl stopped: " + adapter;
		}
	}
	
	void adapterResumed(PlayerAdapter adapter)
	{
		if (started)
		{
			paused = false;
			sendNotification("fi.eldelin.fuugo.player.Resumed");
		}
		else
		{
			String err = "adapterResumed() - WARNING - PlayerControl stopped: " + adapter;
		}
	}
	
	void adapterInvalidated(PlayerAdapter adapter)
	{
		clearAdapterIfCurrent(adapter);
		
		if (started)
		{
			clearRenderingSurface();
			adapterRunning = false;
			executeActions2(adapter);
		}
		else
		{
			String err = "adapterInvalidated() - WARNING - PlayerControl stopped: " + adapter;
		}
	}
	
	void adapterCompleted()
	{
		String info = "adapterCompleted() - " + playbackItem;
		
		playbackItem.setPosition(-1);
		sendNotification("fi.eldelin.fuugo.player.Completed");
	}
	
	void adapterSeekCompleted()
	{
		sendNotification("fi.eldelin.fuugo.player.SeekCompleted");
	}
	
	void adapterSlowConnection()
	{
		sendNotification("fi.eldelin.fuugo.player.SlowConnection");
	}
}
