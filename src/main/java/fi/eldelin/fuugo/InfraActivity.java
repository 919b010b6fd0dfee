/*
 * Walks the user through joining a Wi-Fi network in five pages, each swapped into contentLayout by
 * showInstructionPage: network list, password entry, device search, connection wait and connection
 * failure. onCreate opens a WifiReceiverControl through BroadcastHandler, with an
 * InfraWifiListener whose ssids list fills the first page. Pages 3 and 4 schedule DnsDevicePoller
 * or WifiConnectionChecker on the shared Handler. Click listeners built here receive this
 * activity. Every pause, stop and destroy stops the listener's DNS device handler. CardHandler is
 * suppressed and sent an action on resume, and sent another action on stop.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.ce.WifiReceiverControl;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.ArrayList;

public class InfraActivity extends Activity {
	/**
	 * Page numbers accepted by showInstructionPage; any other value makes it throw
	 * IllegalArgumentException.
	 */
	private final static int PAGE_1 = 1; // selection
	private final static int PAGE_2 = 2; // password
	private final static int PAGE_3 = 3; // searching for devices
	private final static int PAGE_4 = 4; // connecting to network
	private final static int PAGE_5 = 5; // connecting failed

	/**
	 * Set to the newest instance in onCreate and cleared in onDestroy.
	 */
	private static InfraActivity instance;

	/**
	 * Created with the activity on the main thread, so the runnables posted from pages 3 and 4 run
	 * on the UI thread.
	 */
	Handler handler = new Handler();
	Context appContext;
	/**
	 * Stays null when BroadcastHandler returns no control; listNetworks is then skipped.
	 */
	WifiReceiverControl wifiControl = null;
	/**
	 * Assigned in onCreate; stopScanning dereferences it without a null check, which holds because
	 * pause, stop and destroy only run after onCreate.
	 */
	InfraWifiListener networkCallback;


	LinearLayout contentLayout;
	EditText passwordField;
	Button backButton;
	Button actionButton;
	ListView networkList;

	/**
	 * ssid is appended to the password page label; if it is still null when page 2 is shown, Java
	 * string concatenation writes "null".
	 */
	String ssid, pendingSsid;

	/**
	 * A single runnable instance, posted each time page 3 is shown.
	 */
	private Runnable scanTask = new DnsDevicePoller(this);

	private void stopScanning() {
		if (networkCallback.getDnsDeviceHandler() != null) {
			networkCallback.getDnsDeviceHandler().stop();
		}
	}
	
	/**
	 * Replaces any earlier listener, so the action button always leads to the most recently bound
	 * page, and shows the button (steps 3 and 4 hide it until then).
	 */
	final void bindActionButton(int nextPage) {
		actionButton.setOnClickListener(new InfraNextStepClickListener(this, nextPage));
		actionButton.setVisibility(View.VISIBLE);
	}
	
	public final void showInstructionPage(final Context context, int pageNo) {
		// Each call first discards the previous page, so only one page is ever inside
		// contentLayout.
		contentLayout.removeAllViews();

		final LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		LinearLayout ll;

		switch (pageNo) {

		// network selection list
		case PAGE_1:
            ArrayList<String> networks = null;
            if (networkCallback != null) {
                networks = networkCallback.ssids;
            }
		    // The list falls back to an empty list when the listener is missing or has no ssids
		    // yet, because ArrayAdapter needs a non-null list.
		    if (networks == null) {
		        networks = new ArrayList<String>();
		    }

			ll = (LinearLayout) inflater.inflate(R.layout.infra_select, null);
			contentLayout.addView(ll);
			ListView list = (ListView) ll.findViewById(R.id.listView1);
			// ArrayAdapter keeps a reference to the given list, not a copy, so later additions to
			// the listener's ssids appear once the adapter is notified.
			list.setAdapter(new ArrayAdapter<String>(context, R.layout.infra_item_view, networks));
			list.setOnItemClickListener(new InfraNetworkItemClickListener(this, context));
			break;

			// password input
		case PAGE_2:
			ll = (LinearLayout) inflater.inflate(R.layout.infra_password, null);
			contentLayout.addView(ll);
			((TextView) ll.findViewById(R.id.textView1)).setText(context.getResources().getString(R.string.network_password) + " " + ssid);
			passwordField = (EditText) ll.findViewById(R.id.editText1);
			// The password page binds the action button with its own number, PAGE_2, which
			// InfraNextStepClickListener receives.
			bindActionButton(PAGE_2);
			break;

			// Searching for device(s)
		case PAGE_3:
			ll = (LinearLayout) inflater.inflate(R.layout.infra_progress,  null);
			contentLayout.addView(ll);
			// The field is replaced each time page 3 is shown, so it only refers to the list on
			// the latest search page.
			networkList = (ListView) ll.findViewById(R.id.listView1);
			// The first scan runs one second after the page is shown.
			handler.postDelayed(scanTask, 1000);
			break;

			// Connecting to the device(s)
		case PAGE_4:
			ll = (LinearLayout) inflater.inflate(R.layout.infra_connect_wait,  null);
			contentLayout.addView(ll);

			ImageView iw = (ImageView) ll.findViewById(R.id.infra_connect_thumbnail);
			AxelTextView zt = (AxelTextView) ll.findViewById(2131427775);
			zt.setText(R.string.help_connect_to);

			iw.setImageResource(R.anim.loading);
			AnimationDrawable iconAnimation = (AnimationDrawable) iw.getDrawable();
			// R.anim.loading must be an animation list, or the cast throws ClassCastException.
			// After the animation starts, a WifiConnectionChecker is posted to run after 2000 ms.
			iconAnimation.start();
			
			//Check status, wait a bit
			handler.postDelayed(new WifiConnectionChecker(this), 2000);
			break;

			// Failed to connect
		case PAGE_5:
			ll = (LinearLayout) inflater.inflate(R.layout.infra_connect_fail,  null);
			contentLayout.addView(ll);

			Button play = (Button) ll.findViewById(R.id.play_btn);
			// zt was declared in the PAGE_4 case; all cases share one switch scope, so it is
			// assigned here without a new declaration.
			zt = (AxelTextView) ll.findViewById(2131427777);
			AxelTextView hint = (AxelTextView) ll.findViewById(R.id.tap_to_play);
			UriImageView iview = (UriImageView) ll.findViewById(2131427778);

			iview.setImageResource(R.drawable.futurecolonies_unknown);
			// The failure layout has a play button and a hint; both are hidden, leaving only the
			// placeholder image and the message.
			play.setVisibility(View.INVISIBLE);
			hint.setVisibility(View.INVISIBLE);
			zt.setText(R.string.no_connection_test_later);
			break;

		default:
			throw new IllegalArgumentException("Unknown instruction page id: " + pageNo);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		
		// Unlike the other two activities, the restart check runs before super.onCreate and App
		// registration.
		App.restartIfStopped(SplashView.class);

		final String activityName = this.getClass().getName() + " -> onCreate " + this.toString();

		super.onCreate(savedInstanceState);
		App.registerActivity(this);
		App.attachErrorReporter(this);
		instance = this;
		System.gc();

		/*
		 * Smooth gradient settings, modifiable by the user
		 */
		AppProperties.getInstance();
		String triple = Option.getOptionCategoryString(Option$OptionCategory.general);
		String smoothGradientOption = "settings.smoothgradients";
		boolean smoothGradients = AppProperties.getBooleanOption(triple, smoothGradientOption);

		if (smoothGradients) {
			// Improve the gradients, try this: 
			getWindow().setFormat(PixelFormat.RGBA_8888);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		}

		/* 
		 * Full screen
		 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Content is set only after requestWindowFeature and the fullscreen flags, because Android
		// requires window features to be requested before content is added.
		setContentView(R.layout.infra);
		contentLayout = (LinearLayout) findViewById(R.id.layout);
		appContext = getApplicationContext();

		backButton = (Button) findViewById(R.id.back_button);
		actionButton = (Button) findViewById(R.id.action_button);
		// The listener exists from here on even when no WifiReceiverControl is available, so page
		// 1 and stopScanning can always use it.
		networkCallback = new InfraWifiListener(this);
		wifiControl = BroadcastHandler.getInstance().openWifiControl(networkCallback);
		if (wifiControl != null)
			wifiControl.listNetworks();
	}

	@Override
	protected void onDestroy() {
		final String activityName = this.getClass().getName() + " -> onDestroy " + this.toString();

        // Scanning is stopped and the static reference cleared before the framework destroy.
        App.unregisterActivity(this);
		stopScanning();

		instance = null;
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		final String activityName = this.getClass().getName() + " -> onPause " + this.toString();

		// Scanning stops on every pause and again on stop and destroy; each call simply stops the
		// current DNS device handler again.
		stopScanning();

		// Finally, pause
		super.onPause();
		
        App.clearCurrentActivity(this);
	}

	@Override
	public void onResume() {
		final String activityName = this.getClass().getName() + " -> onResume " + this.toString();

		super.onResume();
		CardHandler ch = CardHandler.getInstance();
		// Suppression is turned on at every resume before action 17 is sent.
		ch.setSuppressed(true);
		ch.performAction(17, null);
        App.activityResumed(this);
	}

	@Override
	public void onStart() {
		final String activityName = this.getClass().getName() + " -> onStart " + this.toString();

		super.onStart();
        App.activityStarted(this);
	}
    
	@Override
	public void  onStop() {
		final String activityName = this.getClass().getName() + " -> onStop " + this.toString();

		stopScanning();

		super.onStop();
        App.activityStopped(this);
        CardHandler ch = CardHandler.getInstance();
		// Action 18 is sent after both the framework and App have handled the stop.
		ch.performAction(18, null);
	}
}
