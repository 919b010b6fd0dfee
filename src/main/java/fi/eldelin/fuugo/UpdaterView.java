package fi.eldelin.fuugo;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ApplicationUpdater;
import fi.eldelin.fuugo.common.BuildOptions;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Timer;

/**
 * Checks for an application update, can download and install it, and then moves on through
 * launchNextActivity.
 */
public final class UpdaterView extends Activity implements ApplicationUpdater.UpdateCheckListener, ApplicationUpdater.UpdateDownloadListener {
	
	ApplicationUpdater updater;
	
	ApplicationUpdater.VersionInfo versionInfo;
	
	private BroadcastReceiver connectivityReceiver;
	
	boolean finished;
	boolean checkStarted;
	boolean downloading;
	boolean unknownSourcesBlocked;
	boolean restartRequired;
	boolean readyToStart;
	
	Dialog progressDialog;
	Timer timeoutTimer;
	
	TextView titleView;
	TextView messageView;
	
	private ProgressBar progressBar;
	
	/**
	 * Creates the updater screen.
	 * 
	 * @param savedState the saved instance state
	 */
	@Override
	public final void onCreate(Bundle savedState) {
		
		App.restartIfStopped(SplashView.class);
		
		String tag = getClass().getName() + " -> onCreate " + this.toString();
		
		super.onCreate(savedState);
		
		App.registerActivity(this);
		
		App.attachErrorReporter(this);
		
		// view
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout updaterView = (LinearLayout) inflater.inflate(R.layout.updater_view, null);
		
		setContentView(updaterView);
		
		// init
		updater = new ApplicationUpdater();
		
		checkStarted = false;
		downloading = false;
		unknownSourcesBlocked = false;
		progressBar = null;
		progressDialog = null;
		timeoutTimer = null;
		finished = false;
		restartRequired = false;
		readyToStart = false;
		
		versionInfo = null;
		
		//measure layout after it has been laid out
		final LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll_rootLayout);
		
		// If no screen size is known yet, measuring waits for the first layout pass. Otherwise the
		// background is set at once.
		if (AxelMeasureTool.hasNoScreenSize() && rootLayout != null) {
			ViewTreeObserver vto = rootLayout.getViewTreeObserver(); 
		    vto.addOnGlobalLayoutListener(new LayoutMeasureListener(this));
		} else {
			((UriImageView)findViewById(R.id.ivBackPanel)).setImageResource(R.drawable.main_background);
		}
		
		// the receiver is registered in onResume()
		connectivityReceiver = new NetworkStateReceiver2(this);
	}
	
	/**
	 * Ignores the 'back' button.
	 */
	@Override
	public final void onBackPressed() {
		
	}
	
	/**
	 * Launches the next activity when ready, finishes the check when no network
	 * is available and otherwise listens for connectivity changes.
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public final void onResume() {
		String tag = getClass().getName() + " -> onResume " + this.toString();
		
		super.onResume();
		
		App.activityResumed(this);
		
		// Without network the check ends at once and the receiver is nulled. onPause then skips
		// unregistering a receiver that was never registered.
		if (readyToStart) {
			launchNextActivity();
		} else if (!ViewConf.isNetworkAvailable(this)) {
			onCheckFinished();
			connectivityReceiver = null;
		} else {
			registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}

	}
	
	@Override
	public final void onStart() {
		String tag = getClass().getName() + " -> onStart " + this.toString();
		super.onStart();
		App.activityStarted(this);
	}
	
	/**
	 * Unregisters the connectivity receiver and cancels the updater when the
	 * activity is paused.
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public final void onPause() {
		String tag = getClass().getName() + " -> onPause " + this.toString();
		// Skipped exactly on the onResume paths that do not register the receiver.
		if (connectivityReceiver != null && false == readyToStart) {
			unregisterReceiver(connectivityReceiver);
		}
		// Any running update is cancelled on every pause.
		updater.cancelUpdate();
		App.clearCurrentActivity(this);
		super.onPause();		
	}
	
	/**
	 * Terminates the process when a restart is required.
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public final void onDestroy() {
		String tag = getClass().getName() + " -> onDestroy " + this.toString();
		updater.discardDownload();
		App.unregisterActivity(this);
		super.onDestroy();
		
		// The process is killed after super.onDestroy, so the next launch starts a new process.
		if (restartRequired) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
	
	@Override
	public final void onStop() {
		String tag = getClass().getName() + " -> onStop " + this.toString();
		
		App.activityStopped(this);
		
		finished = true;
		
		super.onStop();
		
	}
	
	/**
	 * Checks if the given secure setting is enabled.
	 * 
	 * @param appSetting identifier of the setting
	 * @return true when enabled
	 */
	private boolean isUnknownSourcesEnabled(String appSetting) {

		// A missing setting reads as 0, meaning disabled.
		int appEnabled = Settings.Secure.getInt(getContentResolver(), appSetting, 0);
		
		return ( 0 != appEnabled );
	}
	
	/**
	 * Builds a dialog.
	 * 
	 * @param id identifier selecting the dialog to be created
	 * @return the dialog, without content if no match with id
	 */
	@Override
	protected final Dialog onCreateDialog(int id) {
		
		// Outside touches do not cancel the dialog. An id with no case returns the dialog without
		// content.
		final Dialog dialog = new NoBackDialog(this, this);
		
		dialog.setCanceledOnTouchOutside(false);
		
		switch (id) {
		case 0:
			dialog.setContentView(R.layout.updater_dialog_no_updates);
			dialog.setOnDismissListener(new UpdaterZeroDismissListener(this));
			
			final Button knownIssuesButton = (Button) dialog.findViewById(R.id.btnKnownIssues);

			knownIssuesButton.setOnClickListener(new UpdaterAccessDismissListener(this, dialog));
			
			final Button okButton = (Button) dialog.findViewById(R.id.btnRetryUpdaterCheck);
			
			okButton.setOnClickListener(new UpdaterRetryDismissListener(this, dialog));
			
			// With forced updates the retry button is hidden.
			if(BuildOptions.isForceUpdate()) {
				okButton.setVisibility(View.GONE);
			}
			
			break;
		case 2:
			dialog.setContentView(R.layout.updater_dialog_confirm_download);
			dialog.setOnDismissListener(new UpdaterSecondDismissListener(this));
			
			Button buttonFuugoDownload = (Button) dialog.findViewById(R.id.btnCancelDownload);
			
			buttonFuugoDownload.setOnClickListener(new UpdaterCancelClickListener(this, dialog));
			
			Button buttonFuugoSkip = (Button) dialog.findViewById(R.id.btnDownloadFuugo);
			
			buttonFuugoSkip.setOnClickListener(new UpdaterAcceptClickListener(this, dialog));
			break;
			
		case 1:
			dialog.setContentView(R.layout.updater_dialog_download_progress);
			dialog.setOnDismissListener(new UpdaterOneDismissListener(this));
			
			// These views exist only once dialog 1 has been created. onProgress ignores progress
			// until then.
			progressBar = (ProgressBar) dialog.findViewById(R.id.pbFuugoDownload);
			
			titleView = (TextView) dialog.findViewById(R.id.tvDownloadTitle);
			messageView = (TextView) dialog.findViewById(R.id.tvDownloadStatus);
			
			progressDialog = dialog;
			
			break;
		
		case 3:
			dialog.setContentView(R.layout.updater_dialog_update_error);
			dialog.setOnDismissListener(new UpdaterThreeDismissListener(this));
			
			// run the timeout task after 2 seconds
			new Timer().schedule(new UpdaterDialogTimeoutTask(this, dialog), 2000L);
			
			break;
			
		case 5:
			dialog.setContentView(R.layout.updater_dialog_confirm_install);
			dialog.setOnDismissListener(new UpdaterDialogDismissListener(this));
			
			final Button installButton = (Button) dialog.findViewById(R.id.btnInstallFuugo);
			
			installButton.setOnClickListener(new UpdaterInstallClickListener(this, dialog));
			
			final Button fuugoConfirmButton = (Button) dialog.findViewById(R.id.btnDownloadFuugo);
			
			fuugoConfirmButton.setOnClickListener(new UpdaterConfirmClickListener(this, dialog));
			
			final Button confirmDismissButton = (Button) dialog.findViewById(R.id.btnContinueFuugo);
			
			confirmDismissButton.setOnClickListener(new UpdaterDialogClickListener(this, dialog));
			
			// With forced updates the continue button is hidden, leaving only the install and
			// download buttons.
			if(BuildOptions.isForceUpdate()) {
				confirmDismissButton.setVisibility(View.GONE);
			}
			
			break;
			
		case 4:
			dialog.setContentView(R.layout.updater_dialog_unknown_sources);
			dialog.setOnDismissListener(new UpdaterFourDismissListener(this));
			
			final Button appSettingsButton = (Button) dialog.findViewById(R.id.btnAppSettings);
			
			appSettingsButton.setOnClickListener(new UpdaterAppSettingsClickListener(this, dialog));
			
			break;
		}
		
		return dialog;
	}
	
	/**
	 * Shows a long toast notification with requested text resource id and
	 * schedules a follow-up task after 5 seconds.
	 * 
	 * @param resourceId the text resource id
	 */
	final void showToast(int resourceId) {
		Context context = getApplicationContext();
		Toast toast = Toast.makeText(context, resourceId, Toast.LENGTH_LONG);
		
		toast.setGravity( Gravity.RIGHT | Gravity.BOTTOM, 10, 10);
		toast.show();
		
		// The follow-up runs on the Timer's own thread, not the UI thread.
		new Timer().schedule( new UpdaterPollTask(this, resourceId), 5000L);
	}
	
	/**
	 * Marks the check finished and continues on the UI thread.
	 */
	final void onCheckFinished() {
		
		finished = true;
		
		runOnUiThread( new UpdaterRetryTask(this) );
	}
	
	/**
	 * Starts the streaming view or the home screen.
	 */
	final void launchNextActivity() {
		
		// Cancelling the check timeout keeps it from firing after this screen is left.
		if(null != timeoutTimer) {
			timeoutTimer.cancel();
		}
		
		//force clean
		CardHandler.getInstance().clearActionListener();
		CardHandler.getInstance().resetIfActive();
		CardHandler.getInstance().dismissActionCard();
		
		// Opens the home screen when there is no broadcast handler or a streaming handler exists.
		// Otherwise opens MainActivity on the first service.
		if (false == App.getInstance().hasBroadcastHandler() || true == App.getInstance().hasStreamingHandler()) {
			
			Intent intent = new Intent(
					this,
					HomeScreen.class
			);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivityIfNeeded(intent, -1);
			this.finish();
			
		} else {
			Service defaultService = null;
			VectorService services = BroadcastHandler.getInstance().loadServices();
			
			// The first loaded service is the default. A null or empty list opens MainActivity
			// without playing anything.
			if(services != null && services.size() > 0) {
				defaultService = services.get(0);
			}
			
			if(defaultService!=null) {
				App.notifyFocusedContentChanged((AvContent) defaultService);
				BroadcastHandler.setFocusedService(defaultService);
			}
			
			App.setDisplayMode(1);
			// Started from the current activity rather than this one.
			Intent intent = new Intent(App.getCurrentActivity(), MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			App.getCurrentActivity().startActivityIfNeeded(intent, -1);
			App.setStreamingMode(1);
			
			if(defaultService != null) {
				// start playing first channel
				App.playService(defaultService);
			}
			
			finish();
		}
	}
	
	/**
	 * Continues the update process: restarts a pending download, asks for the
	 * download permission or starts the update check.
	 */
	final void continueUpdate() {
		// Priority: resume a download, then handle blocked unknown sources, then start the check
		// at most once.
		if (updater != null) {
			if (downloading) {
				// An IllegalStateException from the download is ignored and the state is left
				// unchanged.
				try {
					updater.downloadUpdate(this);
				} catch (IllegalStateException e) {
					// ignored
				}
			} else if (unknownSourcesBlocked) {
				// Dialog 4 asks to allow unknown sources. Dialog 2 confirms the download once they
				// are allowed.
				if (!isUnknownSourcesEnabled("install_non_market_apps")) {
					showDialog(4);
				} else {
					showDialog(2);
				}
			} else if (!checkStarted) {
				// Set before checking so repeated calls do not start a second check. The timeout
				// fires after 4 seconds.
				checkStarted = true;
				showToast(2131231359);
				timeoutTimer = new Timer();
				timeoutTimer.schedule(new ErrorBroadcastTask(this), 4000L);
				updater.checkForUpdate(this);
			}
		}
	}
	
	/**
	 * Shows the unknown sources dialog when installations are not allowed,
	 * otherwise updates the texts and shows the error dialog.
	 */
	final void prepareInstall() {
		if (!isUnknownSourcesEnabled("install_non_market_apps")) {
			showDialog(4);
		} else {
			titleView.setText(2131231226);
			messageView.setText(2131230829);
			showDialog(3);
		}
	}
	
	/**
	 * Starts downloading the update and shows the progress dialog.
	 */
	final void beginDownload() {
		// Set first so a later continueUpdate restarts the download, since onPause cancels it.
		downloading = true;
		updater.downloadUpdate(this);
		showDialog(1);
	}
	
	final void installUpdate() {
		updater.installUpdate();
	}
	
	/**
	 * The download is complete, so continueUpdate no longer restarts it.
	 */
	final void setLoadingFinished() {
		downloading = false;
	}
	
	/**
	 * Shows the background panel, as onCreate does once the screen size is known.
	 */
	final void launchLogoCard() {
		((UriImageView)findViewById(R.id.ivBackPanel)).setImageResource(R.drawable.main_background);
	}
	
	/**
	 * Asks whether to install the downloaded update (dialog 2): install or go on without it.
	 */
	final void launchEULACard() {
		showDialog(2);
	}
	
	/**
	 * Updates the download progress.
	 */
	@Override
	public final void onProgress(int percentage) {
		
		if (null != progressBar) {
			progressBar.setProgress( percentage );
		}
	}

	/**
	 * Handles the update information on the UI thread.
	 */
	@Override
	public final void onUpdateAvailable(ApplicationUpdater.VersionInfo newVersion, ApplicationUpdater.UpdateSource updateSource) {
		
		// runOnUiThread runs at once on the UI thread and posts from any other thread.
		finished = true;
		
		runOnUiThread( new UpdateDialogTask(this, updateSource, newVersion) );
	}
	
	/**
	 * Handles the case that no update is available on the UI thread.
	 */
	@Override
	public final void onNoUpdate() {
		
		finished = true;
		
		runOnUiThread( new UpdaterRefreshTask(this) );
	}
	

	/**
	 * Finishes the check when it fails.
	 */
	@Override
	public final void onCheckFailed() {
		// A failed check is handled the same way as having no network.
		onCheckFinished();
	}
	
	/////////////////////////////////////////////////////////////////////////////
	// Installation tasks
	/////////////////////////////////////////////////////////////////////////////
  
	/**
	 * Handles a failed download on the UI thread.
	 */
	@Override
	public final void onDownloadFailed() {
		
		runOnUiThread( new UpdaterErrorTask(this) );
  	}
  	
	/**
	 * Handles a finished download on the UI thread.
	 */
	@Override
	public final void onDownloadFinished() {
		
		runOnUiThread( new UpdaterFinishTask(this) );
  	}	
}
