/*
 * Activity that hosts a web view for one authentication plugin; the plugin's id arrives as the
 * serializable extra AUTH_PLUGIN_ID in the starting intent. onCreate registers one
 * IncomingReceiver for four broadcast actions, then inflates the layout and finds the web view
 * that the receiver later drives. onDestroy unregisters the receiver and detaches the web view
 * client. The remaining lifecycle methods report each transition to App, and resume and stop also
 * notify CardHandler. Back navigation first opens a home screen when this is the only activity App
 * tracks.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.widgets.card.CardHandler;

/**
 * Activity that shows the web login page of an authentication plugin.
 */
public final class LoginView extends Activity
{

	/**
	 * Created at most once per instance: the null check in onCreate and the reset in onDestroy
	 * keep registration and unregistration paired.
	 */
	private LoginView$IncomingReceiver receiver = null;
	/**
	 * Package-private so IncomingReceiver can drive it. It is null until onCreate inflates the
	 * layout and again after onDestroy.
	 */
	AxelWebView webView = null;
	/**
	 * The plugin this view serves; the receiver compares broadcast plugin ids against it, and a
	 * null value makes it ignore every plugin broadcast.
	 */
	String authPluginId = null;
	
	
    @Override
    public final void 
    onBackPressed() 
    {
    	// With only this activity left, going back would leave nothing on screen, so a start
    	// screen is opened first. EsgView is chosen when App has a broadcast handler but no
    	// streaming handler, otherwise HomeScreen. For example, broadcast yes and streaming yes
    	// gives HomeScreen.
    	if (App.getActivities().size() == 1) {
    		boolean broadcastOnly = App.getInstance().hasBroadcastHandler() && !App.getInstance().hasStreamingHandler();
    		Intent myIntent = new Intent(this, broadcastOnly ? EsgView.class : HomeScreen.class);
    		myIntent.setFlags(0x20000);
    		this.startActivity(myIntent);
    	}		
		// Reached on both paths, so this activity is finished whether or not a start screen was
		// opened.
		App.finishActivity2(this.getClass());
    }

    @Override
    public final void
    onCreate(Bundle aBundle) 
    {                
        String logMessage = this.getClass().getName()+" -> onCreate "+this.toString();
        App.restartIfStopped(SplashView.class);        
        super.onCreate(aBundle);
        App.registerActivity(this);
        App.attachErrorReporter(this);
        
        // The starting intent must carry extras. A missing plugin id extra leaves this null, and
        // then no first-step or failure broadcast is acted on.
        authPluginId = (String)getIntent().getExtras().getSerializable("fi.eldelin.fuugo.AUTH_PLUGIN_ID");
        
        // - - - - - - - - - - - -
        // register receiver
        // - - - - - - - - - - - - 
        if (receiver == null) {
        	// CURRENT_AVCONTENT_CHANGED is registered too, but onReceive has no branch for that
        	// action, so those broadcasts change nothing.
        	receiver = new LoginView$IncomingReceiver(this);
        	// register for currently playing 
        	IntentFilter avContentChanged = new IntentFilter("fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED");
    		this.registerReceiver(receiver, avContentChanged);
    		// register for auth changed
    		IntentFilter authChanged = new IntentFilter("fi.eldelin.fuugo.AUTH_CHANGED");
    		this.registerReceiver(receiver, authChanged);
    		// register for auth at first step changed
    		IntentFilter authAtFirstStep = new IntentFilter("fi.eldelin.fuugo.AUTH_AT_FIRST_STEP");
    		// Only senders holding the app's signature permission reach the page loading below.
    		this.registerReceiver(receiver, authAtFirstStep, "fi.eldelin.fuugo.permission.AUTH", null);
    		// register for auth failed
    		IntentFilter authFailed = new IntentFilter("fi.eldelin.fuugo.AUTH_FAILED");
    		this.registerReceiver(receiver, authFailed);
        }
		
        final AppProperties props = AppProperties.getInstance();
        // When the general smoothgradients option is on, the window switches to a 32-bit RGBA
        // format with dithering.
        if (props.getBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), "settings.smoothgradients")) {
          getWindow().setFormat(PixelFormat.RGBA_8888);
          getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        }
        
        final LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout)inflater.inflate(2130903116, null);
        // The content view must be set before the findViewById calls below, which search this
        // layout.
        this.setContentView(layout);
                
        // Used below without a null check, so the layout must contain this view and it must be an
        // AxelWebView.
        webView = (AxelWebView)this.findViewById(R.id.login_webview);
                
        webView.setShouldOpenTextEditor(true);
        // Colour 0 is fully transparent, so whatever lies behind the web view shows through.
        webView.setBackgroundColor(0);
        
        final Button kill = (Button)this.findViewById(R.id.loginback);
        kill.setOnClickListener(new LoginBackClickListener(this));
    }

    @Override
    public final void
    onDestroy() 
    {
        String logMessage = this.getClass().getName()+" -> onDestroy "+this.toString();
        App.unregisterActivity(this);
        super.onDestroy();
        if (receiver != null) {
        	// Unregistering before webView is cleared keeps a late first-step broadcast from
        	// reaching the receiver, which uses webView without a null check on that path.
        	this.unregisterReceiver(receiver);
        	receiver = null;
        }
        if (webView != null) {
        	webView.setWebViewClient(null);
        	webView = null;
        }
        // Only a hint to the runtime; collection is not guaranteed.
        System.gc();
    }

    @Override
    public final void
    onPause() 
    {
        String logMessage = this.getClass().getName()+" -> onPause "+this.toString();        
        // Counterpart of App.activityResumed in onResume.
        App.clearCurrentActivity(this);
        super.onPause();
    }

    @Override
    public final void
    onResume() 
    {
        String logMessage = this.getClass().getName()+" -> onResume "+this.toString();
                
        super.onResume();               
        
        // tell cardhandler that any ui widgets should be supressed
        CardHandler cardHandler = CardHandler.getInstance();
        // Card widgets are suppressed for as long as the login page is in front.
        cardHandler.setSuppressed(true);   
        cardHandler.performAction(17,null);
        App.activityResumed(this);   
        
        App.attachErrorReporter(this);
    }

    @Override
    public final void
    onStart() 
    {
        String logMessage = this.getClass().getName()+" -> onStart "+this.toString();
        super.onStart();
        App.activityStarted(this);
    }

    @Override
    public final void
    onStop() 
    {
        String logMessage = this.getClass().getName()+" -> onStop "+this.toString();
                
        // App is told of the stop before the framework's onStop runs, and the card action follows
        // it.
        App.activityStopped(this);
        super.onStop();               
        CardHandler cardHandler = CardHandler.getInstance();
        cardHandler.performAction(18,null);
    }
    
}
