/*
 * Full-screen player activity. It wires up the channel and clip bars, the view bar, the timeline
 * and a touch layer that PlayerControl renders into, and feeds player broadcasts to a
 * PlayerEventReceiver. onCreate registers the receivers and either calls setUpViews at once or
 * defers it to a global-layout listener; setUpViews sets the static created flag that onResume
 * checks before it touches any view. onResume starts PlayerControl and plays the last shown
 * content, and onPause stops the player when it was started here. onBackPressed asks the player
 * for a screen-mode change and leaves the outcome to a ScreenChangeFailedReceiver.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.widgets.card.CardHandler;

public class MainActivity extends Activity 
{
  /**
   * Written in onCreate and set back to null in onDestroy, so getInstance returns null before the
   * first creation and after a destroy.
   */
  private static MainActivity instance = null;
  /**
   * Static, so it is shared by every instance. It is set true in setUpViews, and nothing in this
   * class resets it.
   */
  private static boolean created = false;
  private static boolean resumed = false;
  private TvTouchListener touchListener;
  private PlayerEventReceiver playerReceiver;
  private BatteryReceiver batteryReceiver;
  /**
   * Read from the invoke_player intent extra in onCreate and cleared after the first resume that
   * uses it.
   */
  private boolean invokePlayer;
  FrameLayout touchLayer;
  private ViewBar viewBar;
  TimeLine timeLine;
  PopupWindow exitPopup;
  /**
   * Reset to zero in setUpViews and incremented in each onStop.
   */
  private int stopCount = 0;
  private ChannelAndClipBarExternalLayout channelBar;
  /**
   * False after onCreate and set true by a resume that plays because of invokePlayer. Once true,
   * every later gain of window focus shows the loading animation.
   */
  boolean showLoadingOnFocus;
  
  
  public static MainActivity 
  getInstance()
  {
    return instance;
  }


  final void
  showExit()
  {
    // Exit handling differs only when this is the sole tracked activity; otherwise the activity
    // just finishes.
    if (App.getActivities().size() == 1) {
      // In broadcast-only mode a popup asks for confirmation and the method returns without
      // finishing, leaving the popup's buttons to decide.
      if (App.getInstance().hasBroadcastHandler() && !App.getInstance().hasStreamingHandler()) {
        if (exitPopup != null) {
          // Dismisses an earlier popup so that two are never stacked.
          exitPopup.dismiss();
          exitPopup = null;
        }
        final FrameLayout exitLayout = (FrameLayout)LayoutInflater.from(this).inflate(2130903059, null);
        // Fixed 496 by 314 pixel size. The last argument makes the popup non-focusable.
        exitPopup = new PopupWindow(exitLayout, 496, 314, false);
        exitPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        try {
          exitPopup.showAtLocation(exitLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
          String logMessage = "showExit: popupWindow.showAtLocation() error: "+e;
          // If the popup cannot be shown, the cards are hidden and the application is stopped. The
          // button listeners below are still attached to the unshown layout.
          CardHandler.getInstance().hideAllCards();
          App.stopApplication();
        }
        ((Button)exitLayout.findViewById(2131427451)).setOnClickListener(new DismissAndResetListener(this));
        ((Button)exitLayout.findViewById(2131427452)).setOnClickListener(new DismissClickListener(this));
        return;
      }
      // The sole activity outside broadcast-only mode starts HomeScreen before it finishes.
      Intent homeIntent = new Intent(this, HomeScreen.class);
      homeIntent.setFlags(0x20000);
      this.startActivity(homeIntent);
    }
    this.finish();
  }


  final void
  setUpViews()
  {
    // Marks the views as built; onResume skips all view work until this flag is true.
    created = true;
    // Resets the stop counter at the point the views are built.
    stopCount = 0;
      channelBar = (ChannelAndClipBarExternalLayout)this.findViewById(R.id.channelbars);
      channelBar.initBars();
      viewBar = new ViewBar(this);
      final TimeLineExternalLayout timeLineLayout = (TimeLineExternalLayout)this.findViewById(R.id.timelinen);
      timeLine = new TimeLine(timeLineLayout);
      // The timeline hides itself automatically after being shown.
      timeLine.enableAutoHide();
      timeLine.showModeButton();
      final IntentFilter mainScreenActive = new IntentFilter("fi.eldelin.fuugo.player.ScreenChanged");
      final UnregisteringReceiver screenChangeReceiver = new UnregisteringReceiver(this);
      // One action instance is shared by the timeline button and the touch listener, so both
      // trigger the same registration of screenChangeReceiver for ScreenChanged.
      final RegisterReceiverAction registerAction = new RegisterReceiverAction(this,screenChangeReceiver,mainScreenActive);
      timeLine.setButtonAction(registerAction);
      touchLayer = (FrameLayout)this.findViewById(R.id.touchlayer);
      touchListener = new TvTouchListener(touchLayer);
      touchListener.setButtonAction(registerAction);
      // These bar receivers are unregistered again in onDestroy, together with the rest of the bar
      // teardown.
      channelBar.getChannelBar().registerReceivers(this);
      channelBar.getClipBar().registerReceivers(this);
  }
  

  final void
  showLoadingAnimation2(boolean showIt)
  { 
    String logMessage = "showLoadingAnimation() - "+showIt;
    // Dereferences channelBar, so this may run only after setUpViews.
    channelBar.requestLayout();
    final FrameLayout loadingBar = (FrameLayout)findViewById(R.id.touchlayer_loading_layout);
    final ImageView progressBar = (ImageView)loadingBar.findViewById(R.id.touchlayer_loading_bar);
    progressBar.setImageResource(2130968585);        
    // The frame animation is started on every call, whatever showIt is; only the hide path stops
    // it.
    final AnimationDrawable anim = (AnimationDrawable)progressBar.getDrawable();
    anim.start();
    if (showIt) {
      // isShown is true only when the view and all its ancestors are visible, so a bar inside a
      // hidden parent counts as not shown and is set up again.
      if (!loadingBar.isShown()) { 
        // ensure all is set to visible
        final Animation layoutAnim = loadingBar.getAnimation();
        // Example: the bar is INVISIBLE with no animation attached. The placeholder image is set
        // if the image view is empty, the appear animation starts, and the bar becomes VISIBLE.
        if (loadingBar.getVisibility() == View.INVISIBLE || layoutAnim == null) {
          final UriImageView image = (UriImageView)loadingBar.findViewById(R.id.touchlayer_loading_image);
          if (image.getDrawable() == null) {
            image.setImageResource(2130837563);              
          }
          if (layoutAnim == null) {
            // A fresh appear animation is loaded only when none is attached yet; an existing one
            // is left as it is.
            Animation anim2 = AnimationUtils.loadAnimation(MainActivity.this,2130968576);
            anim2.reset();
            loadingBar.startAnimation(anim2);
          }
          loadingBar.setVisibility(View.VISIBLE);            
        }
        anim.start();                      
      }                    
    }
    else {
      // hide only when was seen 
      if (loadingBar.isShown()) {
        // The disappear animation runs while the bar is already marked INVISIBLE, so it plays as
        // the bar leaves the screen.
        Animation disapearAnim = AnimationUtils.loadAnimation(this, 2130968579);
        disapearAnim.reset();
        loadingBar.startAnimation(disapearAnim);
        loadingBar.setVisibility(View.INVISIBLE);
        // stop the animation
        anim.stop();
      }
    }          
  }
  
  /**
   * Hides the player progress overlay once playback has started or failed.
   */
  final void
  hideCardsLayout()
  {
    findViewById(R.id.progress_card_frame).setVisibility(View.INVISIBLE);
  }

  /**
   * Called when the exit popup closes: the TV screen takes touches again and the player
   * restarts with the last shown content, as in onResume.
   */
  final void
  exitPopupClosed()
  {
    exitPopup = null;
    // Restores the touch listener on the TV layer so it handles touches again.
    touchLayer.setOnTouchListener(touchListener);
    PlayerControl.start(this, PlayerControl.getInstance());
    PlayerControl.getInstance().setRenderingSurface2(touchLayer);
    PlayerControl.getInstance().startPlayback2(App.getLastShownContent());
  }

  public final boolean
  toggleViewBar(boolean aFlag)
  { 
    boolean result = false;
    // Returns false until setUpViews has created the view bar; after that it returns
    // setBarVisible's result.
    if (viewBar != null) {
      result = viewBar.setBarVisible(aFlag);      
    }
    
    return result;
  }
  
  public final void
  setBroadcastStreamingMode()
  {
    final int streamingMode = App.getStreamingMode();
    String logMessage = "setBroadcastStreaming mode"+streamingMode;
    
    if (channelBar != null) {
      // Streaming mode 1 gives channel bar mode 0, and any other value gives 1. For example, mode
      // 2 gives 1. onResume uses the same mapping.
      channelBar.setMode(streamingMode == 1 ? 0 : 1);
    }
  }
  
  public final boolean
  toggleTimeLine(boolean aFlag)
  {
    boolean result = false;
    if (timeLine != null) {
      // False before setUpViews; after that, the timeline's own result.
      result = timeLine.animateVisibility(aFlag);
    }
    return result;
  }
  
  public final boolean
  setChannelBarVisible(boolean aFlag)
  {
    boolean result = false;
    if (channelBar != null) {
      // Returns true whenever the bar exists, whatever the animation does.
      channelBar.animateVisibility(aFlag);
      result = true;
    }
    
    return result;
  }
  
  @Override
  public void 
  onBackPressed() 
  {
    String logMessage = "onBackPressed() - "+this.toString();
    // Back acts only when PlayerControl was started in this activity; otherwise the press is
    // ignored and nothing else happens.
    if (PlayerControl.getInstance().isStartedIn(this)) {
      // set ScreenChangeFailed receiver and check if current screen is really enabled 
      IntentFilter screenChanged = new IntentFilter("fi.eldelin.fuugo.player.ScreenChanged");
      IntentFilter screenChangeFailed = new IntentFilter("fi.eldelin.fuugo.player.ScreenChangeFailed");
      // A new receiver is registered on every such back press and listens for both the success and
      // the failure of the screen change.
      ScreenChangeFailedReceiver receiver = new ScreenChangeFailedReceiver(this);
      registerReceiver(receiver, screenChanged);
      registerReceiver(receiver, screenChangeFailed);
      // Touches on the TV layer stop until the touch listener is restored, for example by
      // exitPopupClosed.
      touchLayer.setOnTouchListener(null);
      if (timeLine.isVisible()) {
        timeLine.animateVisibility(false);
      }
      // Requests screen mode 0 from the player; the outcome arrives as one of the two broadcasts
      // registered above.
      PlayerControl.setScreenMode2(this,PlayerControl.getInstance(),0);
    }
    else {
      // PlayerControl is not ready yet -> just ignore.
      String warning = "onBackPressed() - WARNING - PlayerControl is not ready yet: "+this;
    }
  }



  @Override
  public void
  onCreate(Bundle aBundle)
  {
    // Called before super.onCreate and before any other setup in this method.
    App.restartIfStopped(SplashView.class);
    super.onCreate(aBundle);
    App.registerActivity(this);
    String logMessage = "onCreate() - "+this.toString();
    // - - - - - - - - - - - - - - - !! - - - - - - - - - - - -
    this.instance = this;
    App.frontActivityClass = this.getClass();
    App.attachErrorReporter(this);
    this.showLoadingOnFocus = false;
    // - - - - - - - - - - - - - - - !!! - - - - - - - - - - - -
    if (playerReceiver == null) {
      playerReceiver = new PlayerEventReceiver(this);
      IntentFilter currentContentChanged = new IntentFilter("fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED");
      this.registerReceiver(playerReceiver, currentContentChanged);
      IntentFilter focusedContentChanged = new IntentFilter("fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED");
      this.registerReceiver(playerReceiver, focusedContentChanged);
      IntentFilter playerProgress = new IntentFilter("fi.eldelin.fuugo.player.Progress");
      this.registerReceiver(playerReceiver, playerProgress);
      IntentFilter playerStarted = new IntentFilter("fi.eldelin.fuugo.player.Started");
      this.registerReceiver(playerReceiver, playerStarted);
      IntentFilter playerStopped = new IntentFilter("fi.eldelin.fuugo.player.Stopped");
      this.registerReceiver(playerReceiver, playerStopped);
      IntentFilter playerCompleted = new IntentFilter("fi.eldelin.fuugo.player.Completed");
      this.registerReceiver(playerReceiver, playerCompleted);
      IntentFilter playerPaused = new IntentFilter("fi.eldelin.fuugo.player.Paused");
      this.registerReceiver(playerReceiver, playerPaused);      
      IntentFilter playerResumed = new IntentFilter("fi.eldelin.fuugo.player.Resumed");
      this.registerReceiver(playerReceiver, playerResumed);
      IntentFilter playerError = new IntentFilter("fi.eldelin.fuugo.player.error");
      this.registerReceiver(playerReceiver, playerError);
      IntentFilter seekStarted = new IntentFilter("fi.eldelin.fuugo.player.SeekStarted");
      this.registerReceiver(playerReceiver, seekStarted);
      IntentFilter seekCompleted = new IntentFilter("fi.eldelin.fuugo.player.SeekCompleted");
      this.registerReceiver(playerReceiver, seekCompleted);
      IntentFilter broadcasstreamingChanged = new IntentFilter("fi.eldelin.fuugo.BROADCASTSTREAMING_MODE_CHANGED");
      this.registerReceiver(playerReceiver, broadcasstreamingChanged);
      IntentFilter disableOSD = new IntentFilter("fi.eldelin.fuugo.player.DISABLE_OSD");
      this.registerReceiver(playerReceiver, disableOSD);
      IntentFilter enableOSD = new IntentFilter("fi.eldelin.fuugo.player.ENABLE_OSD");
      this.registerReceiver(playerReceiver, enableOSD);
    }
    
    if (batteryReceiver == null) {
      batteryReceiver = new BatteryReceiver();
      IntentFilter batteryIntentFilter = new IntentFilter();
      batteryIntentFilter.addAction(android.content.Intent.ACTION_BATTERY_CHANGED);
      // The battery-changed broadcast is sticky, so the current battery state is delivered as soon
      // as the receiver is registered.
      this.registerReceiver(batteryReceiver,batteryIntentFilter);
    }
    
    CardHandler.getInstance().performAction(27, null);
    // Defaults to false when the starting intent has no such extra.
    this.invokePlayer = this.getIntent().getBooleanExtra("invoke_player", false);
    
    // - - - - - - - - - - - - - - - !!! - - - - - - - - - - - -
    
    System.gc();
    
    final AppProperties props = AppProperties.getInstance();
    if (props.getBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), "settings.smoothgradients")) {
      getWindow().setFormat(PixelFormat.RGBA_8888);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }
    // The content view must be set before the lookups below and before setUpViews searches it.
    setContentView(2130903117);
    
    final FrameLayout frameLayout = (FrameLayout)this.findViewById(R.id.mainscreenlayout);        
    
    // Delay UI setup until layout listener is called
    if (!AxelMeasureTool.hasNoScreenSize() || frameLayout == null) {            
      setUpViews();      
    }
    else {
      MainActivityLayoutListener listener = new MainActivityLayoutListener(this);
      frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
  }

  @Override
  public void
  onDestroy() 
  {
    String logMessage = "onDestroy() - "+this.toString();       
    if (playerReceiver != null) {
      // Pairs with the registrations in onCreate; the null resets stop a second unregister.
      this.unregisterReceiver(playerReceiver);
      playerReceiver = null;
    }
    if (batteryReceiver != null) {
      this.unregisterReceiver(batteryReceiver);
      batteryReceiver = null;
    }
    // The bars exist only if setUpViews ran. The teardown removes their receivers, registered
    // against this activity in setUpViews, and clears their lists, images and adapters.
    if (channelBar != null) {
    channelBar.removeAllChildren();
    channelBar.getChannelBar().unregisterReceivers(this);
    channelBar.getChannelBar().updateAdapter();
    channelBar.getChannelBar().getListView().clearList();
    channelBar.getChannelBar().removeBroadcastListener();
    channelBar.getClipBar().unregisterReceivers(this);
    channelBar.getClipBar().unregisterThumbListeners();
    channelBar.getClipBar().clearImages();
    channelBar.getClipBar().resetAdapter();
    channelBar.getClipBar().resetView();
    channelBar.clearBars();
    channelBar = null;
    }
    App.unregisterActivity(this);
    // Clears the static instance, so getInstance returns null afterwards.
    this.instance = null;
    super.onDestroy();
    
    System.gc();
  }

  @Override
  public void
  onPause() 
  {    
    // Saves the current streaming mode as the display mode. For example, with mode 1 at pause, a
    // resume that finds streaming mode 0 sets it back to 1, unless the app is broadcast-only.
    App.setDisplayMode(App.getStreamingMode());
    String logMessage = "onPause() - "+this.toString();    
    super.onPause();
    // Clear current activity state
    App.clearCurrentActivity(this);
    if (touchLayer != null) {
      // Stops touch handling while paused; onResume reattaches the listener.
      touchLayer.setOnTouchListener(null);
    }
    // Stops the player only if it was started here and is not already stopping in this activity.
    if (PlayerControl.getInstance().isStartedIn(this) && !PlayerControl.getInstance().isStoppingIn(this)) {
      PlayerControl.stop(this, PlayerControl.getInstance());    			   
    }
    if (this.viewBar != null) {
      // Paired with startUpdating in onResume.
      this.viewBar.stopUpdating();
    }
  }

  @Override
  protected void
  onPostCreate(Bundle aBundle)
  {
    super.onPostCreate(aBundle);
  }

  @Override
  public void
  onResume() 
  {
    resumed = true;
    String logMessage = "onResume() - "+this.toString();    
    super.onResume();       
    // Runs on every resume, including resumes before the views are built.
    PlayerControl.start(this, PlayerControl.getInstance());           
    App.activityResumed(this);   
    
    // View work happens only once setUpViews has run; until then touchLayer and the bars are still
    // null.
    if (created) {
      CardHandler.getInstance().performAction(18,null);
      final int streamingMode = App.getStreamingMode();
      final int displayMode = App.getDisplayMode();
      // In broadcast-only mode the streaming mode is left unchanged.
      if (App.getInstance().hasBroadcastHandler() && !App.getInstance().hasStreamingHandler()) {
        // on top of Broadcast
      }
      else if (displayMode != streamingMode) {
        App.setStreamingMode(displayMode);
      }
            
      touchLayer.setOnTouchListener(touchListener);
      CardHandler.getInstance().setSuppressed(false);
      channelBar.setMode(App.getStreamingMode() == 1 ? 0 : 1);
      channelBar.refreshBars();
      TvVideoIndicator.getInstance().showIndicator();
            
      final FrameLayout viewBarLayout = (FrameLayout)findViewById(2131427722);
      // Updating restarts unless the view bar's layout is INVISIBLE.
      if (viewBarLayout.getVisibility() != View.INVISIBLE) {
        this.viewBar.startUpdating();        
      }
      // The touch layer is the surface PlayerControl renders on, and it must be set before
      // playback starts.
      PlayerControl.getInstance().setRenderingSurface2(touchLayer);
      // The invoke_player request is honoured only once: the flag is cleared, and the next gain of
      // window focus shows the loading animation.
      if (this.invokePlayer) {
        PlayerControl.getInstance();
        StreamingHandler.getInstance().getFocusedClip();
        PlayerControl.getInstance().startPlayback2(App.getLastShownContent()); 
        this.invokePlayer = false;
        showLoadingOnFocus = true;
      }
      else {
        PlayerControl.getInstance().startPlayback2(App.getLastShownContent());
      }
    }
  }

  @Override
  public void
  onStart() 
  {   
    String logMessage = "onStart() - "+this.toString();
    super.onStart();
    App.activityStarted(this);
  }

  @Override
  public void
  onStop() 
  {
    String logMessage = "onStop() - "+this.toString();
    // Counts the stops since setUpViews last reset the counter.
    stopCount++;
    super.onStop();
    App.activityStopped(this);
  }
  
  @Override
  public void 
  onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    // Shows the loading animation only when focus is gained and a resume has requested it.
    if (hasFocus && showLoadingOnFocus) {
      showLoadingAnimation2(true);
    }    
  }


}
