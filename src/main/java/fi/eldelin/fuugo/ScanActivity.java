/*
 * A full-screen activity that shows scan progress through popup cards and a fading progress area.
 * While resumed, it registers a receiver for the rescan and cancel broadcasts, creates a
 * ScanPluginListener and queues a rescan two seconds later. onPause, onStop and onDestroy each
 * undo those registrations and dismiss every card. scanProgressed swaps end or error cards for a
 * progress card and fades the progress area in, while notifyScanEnded and notifyScanError both
 * post scanUiRunnable to the UI thread.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.widgets.card.CardHandler;
import fi.eldelin.fuugo.widgets.card.ScanEndCard;
import fi.eldelin.fuugo.widgets.card.ScanErrorCard;
import fi.eldelin.fuugo.widgets.card.ScanProgressCard;

import java.util.Vector;

public class ScanActivity extends Activity 
{

	private ScanPluginListener scanListener;
	
	ScanProgressCard progressCard;
	ScanErrorCard errorCard;
	ScanEndCard endCard;
	
	Handler uiHandler = new Handler();
	/**
	 * Queued by both rescan (after one second) and onResume (after two seconds).
	 */
	private Runnable rescanRunnable = new ScanUiUpdateTask(this);
	/**
	 * Passed to each new ScanProgressCard when one is created.
	 */
	int currentCount = 0;
	int totalCount = 0;
	
	Runnable showProgressRunnable = new ScanProgressRunnable(this);
	Runnable scanUiRunnable = new ScanEndRunnable(this);
	FrameLayout progressFrame;
	private ScanActivity$IncomingReceiver incomingReceiver;
	private Context appContext;

	private Handler handler = new Handler();
	private static ScanActivity instance;

	/**
	 * Dismisses the end and error cards but keeps their references, so dismissCards may dismiss
	 * them again later.
	 */
	final void scanProgressed( Vector serviceNames )
	{
		if ( endCard != null )
		{
			endCard.dismiss();
		}
		if ( errorCard != null )
		{
			errorCard.dismiss();
		}
		// A new progress card is built only when there is none or its popup has closed, so
		// repeated progress events reuse the visible card. If the constructor throws, the previous
		// reference is kept.
		if ( progressCard == null || !progressCard.popupWindow.isShowing() )
		{
			try
			{
				progressCard = new ScanProgressCard( this, currentCount, totalCount );
			}
			catch ( Exception e ) {}
		}
		// The loading image is filled in and the fade-in started only while the progress area is
		// hidden.
		if ( progressFrame.getVisibility() == View.INVISIBLE )
		{
			UriImageView loadingImage = (UriImageView) progressFrame.findViewById(R.id.imageview1);
			if ( null == loadingImage.getDrawable() )
			{
				loadingImage.setImageResource(R.drawable.tui_loading);
			}
			setProgressAnimation( Boolean.valueOf(true) );
		}
		String progress = "scanProgressed serviceNames.size = " + serviceNames.size();
	}

	/**
	 * Each call sets the info icon's image to the animation resource again, and the cast needs
	 * that resource to be an animation-list. Needs progressFrame and appContext from onCreate.
	 */
	final void setProgressAnimation( Boolean on )
	{
	
	String progress = "setProgressAnimation" + on;
	
			ImageView progressIcon = (ImageView)findViewById(R.id.infoicon);
			
			progressIcon.setImageResource(R.anim.infoicon);
			AnimationDrawable drawable = (AnimationDrawable)progressIcon.getDrawable();
			if(on)
			{	
				Animation progressFade = progressFrame.getAnimation();
				// Turning on shows the frame if it was hidden or has no animation attached, and
				// starts the fade-in only when none is attached. Turning off always fades out,
				// hides the frame and stops the icon animation.
				if(progressFrame.getVisibility() == View.INVISIBLE || null == progressFade)
				{
					UriImageView uuu = (UriImageView) progressFrame.findViewById(R.id.imageview1);
					if(null == uuu.getDrawable())
					{
						uuu.setImageResource(R.drawable.tui_loading);
					}
				
					if(null == progressFade)
					{
						progressFade = AnimationUtils.loadAnimation(appContext, R.anim.popup_fade_in);
						progressFade.reset();
						progressFrame.startAnimation(progressFade);
					}
					progressFrame.setVisibility(View.VISIBLE);
				}
				drawable.start();
			}
			else
			{
				Animation progressFade = AnimationUtils.loadAnimation(appContext, R.anim.popup_fade_out);
				progressFade.reset();
				progressFrame.startAnimation(progressFade);
				progressFrame.setVisibility(View.INVISIBLE);
				drawable.stop();
			}
	}


	/**
	 * Can run several times in a row, as onPause, onStop and onDestroy all call it. Each step is
	 * skipped once its reference is null. unregisterReceiver removes both filter registrations
	 * made in onResume.
	 */
	private void unregisterListeners() 
	{
		if ( incomingReceiver != null )
		{
			unregisterReceiver( incomingReceiver );
			incomingReceiver = null;
		}
		
		dismissCards();
		if ( scanListener != null )
		{
			BroadcastHandler.getInstance().removeListener( scanListener );
			scanListener = null;
		}
	}



	final void dismissCards() 
    {
    	if ( progressCard != null )
    	{
    		progressCard.dismiss();
    		progressCard = null;
    	}
    	if ( errorCard != null )
    	{
    		errorCard.dismiss();
    		errorCard = null;
    	}
    	if ( endCard != null )
    	{
    		endCard.dismiss();
    		endCard = null;
    	}
    }
	
	/**
	 * Dismisses the end card but keeps its reference, then queues rescanRunnable after one second.
	 */
	public final void rescan()
	{
		if ( endCard != null )
		{
			endCard.dismiss();
		}
		handler.postDelayed( rescanRunnable, 1000L );
	}
	
	/**
	 * Both this method and notifyScanError post the same runnable, so a scan end and a scan error
	 * lead to the same UI update here.
	 */
	public final void notifyScanEnded()
	{
		runOnUiThread( scanUiRunnable );
	}
	/**
	 * Cancel on the progress card: the scan ends as on ACTION_CANCEL_SCAN.
	 */
	public final void handleScanCardClick()
	{
		sendBroadcast( new Intent( "fi.eldelin.fuugo.ACTION_CANCEL_SCAN" ) );
	}
	public final void notifyScanError()
	{
		runOnUiThread( scanUiRunnable );
	}
	
	
    public void onCreate( Bundle state )
    {
    	// Called before super.onCreate.
    	App.restartIfStopped(SplashView.class);
    	String create = getClass().getName() + " -> onCreate " + toString();

    	super.onCreate( state );
    	App.registerActivity( this );
    	App.attachErrorReporter( this );
    	instance = this;
    	System.gc();

	AppProperties.getInstance();

    	// When the smooth-gradients option is on, the window uses a 32-bit format with dithering.
    	boolean smoothGradients = AppProperties.getBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), "settings.smoothgradients");
        if(smoothGradients)
        {
        	getWindow().setFormat(PixelFormat.RGBA_8888);
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        }
    	
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature( Window.FEATURE_NO_TITLE );        
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        setContentView( R.layout.scan_view );
        
        // progressFrame and appContext are set only here and are used by scanProgressed and
        // setProgressAnimation, so those calls need onCreate to have completed.
        progressFrame = (FrameLayout) findViewById(R.id.information_area);
        appContext      = getApplicationContext();
    }
    
    
    protected void onDestroy()
    {
    	String onDestroy = getClass().getName() + " -> onDestroy " + toString();
    	App.unregisterActivity( this );
    	unregisterListeners();
    	instance = null;
        super.onDestroy();
        System.gc();
    }


    public void onPause()
    {
    	String pause = getClass().getName() + " -> onPause " + toString();
    	unregisterListeners();
        super.onPause();
        App.clearCurrentActivity( this );
    }


    public void onResume()
    {
    	String resume = getClass().getName() + " -> onResume " + toString();

    	super.onResume();
	CardHandler cardHandler = CardHandler.getInstance();
      	// Card handling is suppressed while this screen is in front.
      	cardHandler.setSuppressed( true );
      	cardHandler.performAction( 17, null );
    	App.activityResumed( this );
    	
    	// One receiver instance is registered twice, with one action per filter, so it gets both
    	// broadcasts. It is recreated only after unregisterListeners has cleared it.
    	if ( incomingReceiver == null )
    	{
    		incomingReceiver = new ScanActivity$IncomingReceiver(this);

    		IntentFilter keyFilter = new IntentFilter( "fi.eldelin.fuugo.ACTION_RESCAN" );
    		registerReceiver( incomingReceiver, keyFilter );    

    		IntentFilter headsetFilter = new IntentFilter( "fi.eldelin.fuugo.ACTION_CANCEL_SCAN");
    		registerReceiver( incomingReceiver, headsetFilter );
    	}

    	if ( scanListener == null )
    	{
    		scanListener = new ScanPluginListener(this);
    	}
    	
    	// Do rescan with small delay
		handler.postDelayed( rescanRunnable, 2000L );
    }
    
    
    @Override
    public void onStart()
    {
    	String start = getClass().getName() + " -> onStart " + toString();
    	super.onStart();
    	App.activityStarted(this);
    }
    
    
    @Override
    public void onStop()
    {
    	String stop = getClass().getName() + " -> onStop " + toString();
    	unregisterListeners();
    	super.onStop();
    	App.activityStopped(this);

	// Runs after super.onStop and App.activityStopped.
	CardHandler cardHandler = CardHandler.getInstance();
	cardHandler.performAction( 18, null );
    }


}
