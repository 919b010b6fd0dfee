/*
 * Runs the first-launch flow. onCreate chooses a storage-error layout or, when the licence is
 * neither accepted nor expired, the introduction layout. onStart then either wires the
 * storage-error buttons or calls setupIntroduction. That method shows an expired screen, leaves
 * for the next activity once the EULA is accepted, or builds the phase sequence: welcome, an about
 * phase on OEM builds, finish, then the build-specific phases, the last of which carries
 * EndPhaseAction. Flipper widths are applied in onResume once AxelMeasureTool knows the screen
 * size. Until then, onCreate attaches an IntroLayoutListener. resetAuthorization sets
 * shouldKillProcess, which onDestroy acts on.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.BuildOptions;
import fi.eldelin.fuugo.common.DnsDeviceHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.DialogFactory;
import fi.eldelin.fuugo.view.introduction.InstructionPageFactory;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$Phase;
import fi.eldelin.fuugo.view.introduction.PhaseControl;

import java.util.Vector;

/**
 * This activity shows the introduction screen for the first time users.
 */
public final class IntroductionView extends Activity {	
    /**
     * Cleared each time the introduction is built and set by resetAuthorization; onDestroy reads
     * it only after super.onDestroy.
     */
    boolean shouldKillProcess;
	/**
	 * Nulled when the introduction is built; if set, onDestroy cancels and dismisses it.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set to the current phase title once setupIntroduction has set the phases.
	 */
	AxelTextView titleText;

    private Context context;
	private boolean homeReady = false;

    PhaseControl phaseControl;

    private DnsDeviceHandler dnsHandler = null;

	/**
	 * CLEAR_TOP removes any activities above an existing instance of the target in the task. With
	 * request code -1, no result is expected back. This activity finishes whether or not
	 * startActivityIfNeeded started anything.
	 */
	final void launchNextActivity() {
		Intent intent;
		if (homeReady) {
			intent = new Intent(this, HomeScreen.class);
		}
		else {
			intent = new Intent(this, UpdaterView.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityIfNeeded(intent, -1);
		finish();
	}

	/**
	 * The licence is declined: the acceptance is withdrawn and the process ends with this screen.
	 */
	final void resetAuthorization() {
		// Nothing ends yet; the process is killed only when onDestroy later runs with the flag
		// set.
		App.setEulaAccepted(false);
		shouldKillProcess = true;
	}

	/**
	 * Sets up the instruction flow (content), if the app isn't in a special state.
	 */
	final void setupIntroduction() {
    	// Expiry is checked first, so an expired app shows the expired screen even when the EULA
    	// was accepted.
    	if (App.isExpired()) {
    		setContentView(R.layout.introduction_expired);
    		Button button = (Button) findViewById(R.id.intro_ok_button);
    		OnClickListener quitListener = new ForceQuitClickListener(this);
    		button.setOnClickListener(quitListener);
    	}
    	else if (App.isEulaAccepted()) {
    			// Because onStart calls this on every start, an accepted EULA always sends the
    			// user straight on.
    			launchNextActivity();
    	}
    	else {
    		shouldKillProcess = false;
    		progressDialog = null;
    		
    		IntroductionPhaseFactory$Phase phase;
    		// onStart can run again, so the PhaseControl from an earlier pass is disposed before
    		// it is replaced.
    		if (phaseControl != null) {
    			phaseControl.dispose();
    		}
    		phaseControl = new PhaseControl(getApplicationContext());
    		RevertEndPhaseAction entryLevelAction = new RevertEndPhaseAction(this);
    		// This action belongs to the control as a whole, apart from the per-phase actions
    		// added below.
    		phaseControl.addAction(entryLevelAction);

    		// only use the intro layout if EULA has not been accepted and
    		// the app is not in the specific special state
    		ViewFlipper vf = (ViewFlipper) findViewById(R.id.contentview);
    		// These lookups depend on the introduction layout set in onCreate, which is set under
    		// the same not-expired, not-accepted condition that leads to this branch.
    		vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right));
    		vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_to_left));
    		LinearLayout stepIndicator = (LinearLayout) findViewById(R.id.step_indicator);
    		titleText = (AxelTextView) findViewById(R.id.phase_title);
    		Button closeButton = (Button) findViewById(R.id.exitintro_button);
    		closeButton.setOnClickListener(new BackClickListener(this));
    		Button prevButton = (Button) findViewById(R.id.next_button_left);
    		Button nextButton = (Button) findViewById(R.id.next_button_right);;
    		findViewById(R.id.last_column_button);
    		phaseControl.setViews(vf, stepIndicator, prevButton, nextButton);

    		final ViewConf vc = App.getViewConf();

    		ViewConf.Build vcb = vc.getBuild();

			Vector<IntroductionPhaseFactory$Phase> phases = new Vector<IntroductionPhaseFactory$Phase>();
			
			phase = IntroductionPhaseFactory.createWelcomePhase(this);
			// Only the welcome phase gets RevertPhaseAction.
			phase.addAction(new RevertPhaseAction(this));
			phases.add(phase);
			if (BuildOptions.isOem()) {
				phases.add(IntroductionPhaseFactory.createAboutPhase(this)); // no actions
			}
			// Finish is added before the build-specific phases, not after them.
			phases.add(IntroductionPhaseFactory.createFinishPhase(this));
			
			EndPhaseAction finalAction = new EndPhaseAction(this);
			// Reset so that only a build-specific phase receives finalAction. If the build matches
			// none of the branches, phase stays null and addAction below throws
			// NullPointerException.
			phase = null;
			// Non-OEM trace for BROADCAST_ONLY: welcome, finish, loading, network setup with pages
			// 0 to 5, status, selection, which gives six phases, with EndPhaseAction on selection.
			// The other multi-phase builds place status before loading.
			if (vcb == ViewConf.Build.BROADCAST_ONLY) {
				// The same discovery capability values feed both the status and selection phases.
				Vector<String> discoveryCaps = vc.getCapabilityValues(PluginControl$PluginCapability.DISCOVERY);
				phases.add(IntroductionPhaseFactory.createLoadingPhase(this));
				phases.add(IntroductionPhaseFactory.createNetworkSetupPhase(this, new int[] {0, 1, 2, 3, 4, 5}));
				phases.add(IntroductionPhaseFactory.createStatusPhase(this, discoveryCaps));
				phase = IntroductionPhaseFactory.createSelectionPhase(this, discoveryCaps);
				phases.add(phase);
			} 
			else if (vcb == ViewConf.Build.BROADCAST_PLUS_SOCIAL_MEDIA) {
				Vector<String> discoveryCaps = vc.getCapabilityValues(PluginControl$PluginCapability.DISCOVERY);
				Vector<String> socialMediaCaps = vc.getCapabilityValues(PluginControl$PluginCapability.SOCIAL_MEDIA);
				phases.add(IntroductionPhaseFactory.createStatusPhase(this, discoveryCaps));
				phases.add(IntroductionPhaseFactory.createLoadingPhase(this));
				phases.add(IntroductionPhaseFactory.createSelectionPhase(this, discoveryCaps));
				// The list phase is built from the social media capabilities and is the last phase
				// of this build.
				phase = IntroductionPhaseFactory.createListPhase(this, socialMediaCaps);
				phases.add(phase);
			}
			else if (vcb == ViewConf.Build.STREAMING_ONLY) {
				// Here the instruction phase is the only build-specific phase and also the one
				// that gets finalAction.
				phase = IntroductionPhaseFactory.createInstructionPhase(this, InstructionPageFactory.getSetupPageIds());
				phases.add(phase);
			}
			else if (vcb == ViewConf.Build.STREAMING_PLUS_SOCIAL_MEDIA) {
				Vector<String> socialMediaCaps = vc.getCapabilityValues(PluginControl$PluginCapability.SOCIAL_MEDIA);
				phases.add(IntroductionPhaseFactory.createListPhase(this, socialMediaCaps));
				phase = IntroductionPhaseFactory.createInstructionPhase(this, InstructionPageFactory.getHelpPageIds());
				phases.add(phase);
			}
			else if (vcb == ViewConf.Build.STREAMING_WITH_BROADCAST) {
				Vector<String> discoveryCaps = vc.getCapabilityValues(PluginControl$PluginCapability.DISCOVERY);
				phases.add(IntroductionPhaseFactory.createStatusPhase(this, discoveryCaps));
				phases.add(IntroductionPhaseFactory.createLoadingPhase(this));
				phases.add(IntroductionPhaseFactory.createSelectionPhase(this, discoveryCaps));
				phase = IntroductionPhaseFactory.createInstructionPhase(this, InstructionPageFactory.getTutorialPageIds());
				phases.add(phase);
			}
			else if (vcb == ViewConf.Build.COMPLETE_SET) {
				
				// COMPLETE_SET gives the longest sequence; on an OEM build that is eight phases:
				// welcome, about, finish, status, loading, selection, list, instruction.
				Vector<String> socialMediaCaps = vc.getCapabilityValues(PluginControl$PluginCapability.SOCIAL_MEDIA);
				Vector<String> discoveryCaps = vc.getCapabilityValues(PluginControl$PluginCapability.DISCOVERY);
				phases.add(IntroductionPhaseFactory.createStatusPhase(this, discoveryCaps));
				phases.add(IntroductionPhaseFactory.createLoadingPhase(this));
				phases.add(IntroductionPhaseFactory.createSelectionPhase(this, discoveryCaps));
				phases.add(IntroductionPhaseFactory.createListPhase(this, socialMediaCaps));
				phase = IntroductionPhaseFactory.createInstructionPhase(this, InstructionPageFactory.getFeaturePageIds());
				phases.add(phase);
			}
			// finalAction goes to whichever phase the matched branch assigned last.
			phase.addAction(finalAction);

    		phaseControl.setPhases(phases);
    		// The title is read only after setPhases, so it reflects the phase the control now
    		// treats as current.
    		titleText.setText(phaseControl.getCurrentPhaseTitle());
    	}
	}

	/**
	 * Same sizing as in HelpView: one column unit for the step indicator and the remaining
	 * columnCount - 1 units for the flipper, at full height. computeDefaultLayout must run first.
	 */
	static void applyLayoutWidths(ViewFlipper vf, LinearLayout stepIndicator) {
		AxelMeasureTool.computeDefaultLayout();

		int w = AxelMeasureTool.widthForUnits(1);
		stepIndicator.getLayoutParams().width = w;
		vf.getLayoutParams().width = AxelMeasureTool.widthForUnits(AxelMeasureTool.getColumnCount() - 1);
		vf.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
	}	
	
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Focus is sampled before the event is dispatched. Only when it was an EditText is focus
        // read again, because the touch may have moved it.
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            v = getCurrentFocus();
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Raw screen coordinates are moved into the view's parent coordinates so they can be
            // compared with getLeft and getTop. Example: a view with left 20 at screen x 100,
            // touched at raw x 90, gives x = 10, which is left of 20, so the touch counts as
            // outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            // The soft keyboard is hidden only when a touch is released outside the focused field.
            if ((ev).getAction() == MotionEvent.ACTION_UP
                && (x < v.getLeft() || x >= v.getRight()
                || y < v.getTop() || y > v.getBottom()))  {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }
	
	@Override
	public final void onBackPressed() {
		// Back never leaves this screen because super is not called; it advances the phase
		// control, and it does nothing before setupIntroduction has created one.
		if (phaseControl != null) {
			phaseControl.advance();
		}
	}
	
	
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
		final String activityName = this.getClass().getName() + " -> onCreate " + this.toString();
		
		// Registration comes before the restart check here, matching HelpView and unlike
		// InfraActivity.
		super.onCreate(savedInstanceState);
	    App.registerActivity(this);
	    App.attachErrorReporter(this);
		App.restartIfStopped(SplashView.class);
		
		context = this;
		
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

    	App.getInstance();
    	// Without storage, the error layout is shown; onStart makes the same check and wires that
    	// layout's buttons.
    	if (!App.hasStorage2()) {
	    	setContentView(R.layout.error_view_storage);
    	}
    	// only use the intro layout if EULA has not been accepted and
    	// the app is not in the specific special state
    	else if (!(App.isExpired() || App.isEulaAccepted())) {
    		// Inflate the view so screen size is known!
    		final LayoutInflater inflater =
    			(LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
			LinearLayout contentView = (LinearLayout) inflater.inflate(
				R.layout.introduction_view, null);

    		setContentView(contentView);
    	}
    	
    	LinearLayout contentView = (LinearLayout) findViewById(2131427671);
    	// The listener is attached only when the screen size is still unknown and the looked-up
    	// view exists in the current layout.
    	if (AxelMeasureTool.hasNoScreenSize() && contentView != null) {
    		ViewTreeObserver vto = contentView.getViewTreeObserver(); 
    		OnGlobalLayoutListener ol =  new IntroLayoutListener(this);
    		vto.addOnGlobalLayoutListener(ol);
    	}

	}
    
    @Override
    protected final Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
        // Only id 109 produces a dialog. Any other id returns null, which tells Activity that no
        // dialog exists.
        case 109:
            dialog = DialogFactory.createWarningDialog(this);
            Button closeButton = (Button) dialog.findViewById(R.id.intro_ok_button);
            closeButton.setOnClickListener(new IntroProgressClickListener(this, dialog));
            break;
        default:
            break;
        }
        return dialog;
    }
    
	
	@Override
	public final void onDestroy() {
		final String activityName = this.getClass().getName() + " -> onDestroy " + this.toString();

		App.unregisterActivity(this);

		// The control and any progress dialog are released before the framework destroy, and the
		// process is killed only after that destroy has finished.
		if (phaseControl != null) {
			phaseControl.dispose();
		}
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
		if (shouldKillProcess) {
			final int pid = Process.myPid();
			Process.killProcess(pid);
		}
	}
	
    @Override
    public final void onPause() {
		final String activityName = this.getClass().getName() + " -> onPause " + this.toString();

        App.clearCurrentActivity(this);
	    super.onPause();
    }
    
    @Override
    public final void onResume() {
		final String activityName = this.getClass().getName() + " -> onResume " + this.toString();

	    super.onResume();
	    LinearLayout contentView = (LinearLayout) findViewById(R.id.mainbox);
	    // The main box stays GONE until the screen size is known. Widths are then applied once,
	    // and it is made visible, so later resumes skip this block.
	    if (!AxelMeasureTool.hasNoScreenSize() && contentView != null) {
	    	if (contentView.getVisibility() == View.GONE) {
	    		LinearLayout stepIndicator = (LinearLayout) contentView.findViewById(R.id.step_indicator);
	    		ViewFlipper vf = (ViewFlipper) contentView.findViewById(R.id.contentview);
	    		applyLayoutWidths(vf, stepIndicator);
	    		contentView.setVisibility(View.VISIBLE);
	    	}
	    }
        App.activityResumed(this);
    }
    
    @Override
    public final void onStart() {
		final String activityName = this.getClass().getName() + " -> onStart " + this.toString();

	    super.onStart();
        App.activityStarted(this);
    	
    	App.getInstance();
    	// Same storage check as onCreate, so the buttons looked up here belong to the
    	// storage-error layout.
    	if (!App.hasStorage2()) {
    		Button ok = (Button) findViewById(R.id.intro_ok_button);
    		Button quit = (Button) findViewById(R.id.intro_close_button);

    		/** Button to proceed */
    		final OnClickListener okClickListener = new IntroNextClickListener(this);
    		ok.setOnClickListener(okClickListener);

    		/** Button to completely quit the application */
    		final OnClickListener quitClickListener = new ExitAppClickListener(this);
    		quit.setOnClickListener(quitClickListener);
    	}
    	else {
    		// Runs on every start, so coming back to this activity rebuilds the flow or moves on
    		// if the EULA was accepted meanwhile.
    		setupIntroduction();
    	}
    }
    
	@Override
	public final void  onStop() {
		final String activityName = this.getClass().getName() + " -> onStart " + this.toString();

		// App hears of the stop before the framework's onStop, as in the other two activities.
		App.activityStopped(this);
	    super.onStop();
	}
}
