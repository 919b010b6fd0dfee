/*
 * Shows a help screen made of instruction pages in a ViewFlipper, with the page set chosen by the
 * configured ViewConf build. onCreate builds one manual-instruction phase for the build, gives the
 * flipper, step indicator and arrow buttons to a PhaseControl, and then sizes them from
 * AxelMeasureTool's column layout. Each lifecycle callback reports to App. onDestroy disposes the
 * PhaseControl that onCreate created.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.view.introduction.InstructionPageFactory;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$Phase;
import fi.eldelin.fuugo.view.introduction.PhaseControl;

import java.util.Vector;

public final class HelpView extends Activity {
	/**
	 * Created in onCreate with the application context and disposed in onDestroy; it drives the
	 * flipper and both arrow buttons handed to it in setViews.
	 */
	private PhaseControl phaseControl;
	private Button prevButton;
	private Button nextButton;
	

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		final String activityName = this.getClass().getName() + " -> onCreate " + this.toString();
		
        // super.onCreate runs first, then App registration and error reporting, before any window
        // or content setup.
        super.onCreate(savedInstanceState);
        App.registerActivity(this);
        App.attachErrorReporter(this);
        App.restartIfStopped(SplashView.class);
        
		// The returned instance is discarded; only getBooleanOption below supplies a value.
		AppProperties.getInstance();
		String triple = Option.getOptionCategoryString(Option$OptionCategory.general);
		String smoothGradientOption = "settings.smoothgradients";
		boolean smoothGradients = AppProperties.getBooleanOption(triple, smoothGradientOption);
		// When the option is true, the window switches to 32-bit RGBA with dithering, which
		// reduces banding in gradients.
		if(smoothGradients) {
			// Improve the gradients, try this: 
			getWindow().setFormat(PixelFormat.RGBA_8888);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		}

		phaseControl = new PhaseControl(getApplicationContext());
    	final LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
    	// Inflated with a null parent, so the root's own layout attributes are not applied; the
    	// view becomes the content only at setContentView below.
    	LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.introduction_view, null);

    	LinearLayout mainBox = (LinearLayout) contentView.findViewById(R.id.mainbox);
    	// IntroductionView keeps this box GONE until widths are known (see its onResume), but here
    	// it is shown at once because the widths are set later in this same method.
    	mainBox.setVisibility(View.VISIBLE);
    	
		ViewFlipper vf = (ViewFlipper) contentView.findViewById(R.id.contentview);
		// New pages slide in from the right while the old page leaves to the left.
		vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right));
		vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_to_left));
		LinearLayout stepIndicator = (LinearLayout) contentView.findViewById(R.id.step_indicator);
		AxelTextView phaseTitle = (AxelTextView) contentView.findViewById(R.id.phase_title);
		// The title is fixed to the help string, unlike IntroductionView, which takes it from the
		// current phase.
		phaseTitle.setText(R.string.help);
		
		Button closeButton = (Button) contentView.findViewById(R.id.exitintro_button);
		closeButton.setOnClickListener(new HelpBackClickListener(this));

		prevButton = (Button) contentView.findViewById(R.id.next_button_left);
		nextButton = (Button) contentView.findViewById(R.id.next_button_right);
		contentView.findViewById(R.id.last_column_button);
		// The views are handed over before setPhases, the same order IntroductionView uses.
		phaseControl.setViews(vf, stepIndicator, prevButton, nextButton);
		
		final ViewConf vc = App.getViewConf();
		ViewConf.Build vcb = vc.getBuild();
		Vector<IntroductionPhaseFactory$Phase> phases = new Vector<IntroductionPhaseFactory$Phase>();
		
		// Each matching build adds exactly one phase. The broadcast builds list pages 0 to 5
		// directly, and the streaming builds take their page ids from InstructionPageFactory. If
		// no branch matches, phases stays empty and firstElement below throws
		// NoSuchElementException.
		if (vcb == ViewConf.Build.BROADCAST_ONLY) {
			// one manual instructions
			phases.add(IntroductionPhaseFactory.createManualInstructionPhase(this, new int[]{0, 1, 2, 3, 4, 5}));
		}
		else if (vcb == ViewConf.Build.BROADCAST_PLUS_SOCIAL_MEDIA) {
			phases.add(IntroductionPhaseFactory.createManualInstructionPhase(this, new int[]{0, 1, 2, 3, 4, 5}));
		}
		else if(vcb == ViewConf.Build.STREAMING_ONLY) {
			 phases.add(IntroductionPhaseFactory.createManualInstructionPhase(this, InstructionPageFactory.getSetupPageIds()));
		}
		else if(vcb == ViewConf.Build.STREAMING_PLUS_SOCIAL_MEDIA) {
			 phases.add(IntroductionPhaseFactory.createManualInstructionPhase(this, InstructionPageFactory.getHelpPageIds()));
		}
		else if(vcb == ViewConf.Build.STREAMING_WITH_BROADCAST) {
			phases.add(IntroductionPhaseFactory.createManualInstructionPhase(this, InstructionPageFactory.getTutorialPageIds()));
		}
		else if(vcb == ViewConf.Build.COMPLETE_SET) { 
			phases.add(IntroductionPhaseFactory.createManualInstructionPhase(this, InstructionPageFactory.getFeaturePageIds()));
		}
		
		phaseControl.setPhases(phases);
		setContentView(contentView);

		AxelMeasureTool.computeDefaultLayout();
		int w = AxelMeasureTool.widthForUnits(1);
		stepIndicator.getLayoutParams().width = w;
		// The step indicator takes one column unit and the flipper takes the rest; for example, a
		// column count of 5 gives the flipper widthForUnits(4), at full parent height.
		vf.getLayoutParams().width = AxelMeasureTool.widthForUnits(AxelMeasureTool.getColumnCount() - 1);
		vf.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		
		// The flow starts on its first page, so there is nothing to go back to yet.
		prevButton.setEnabled(false);

		IntroductionPhaseFactory$Phase initial = phases.firstElement();
		initial.detach();
    }

    @Override
    public final void onDestroy() {
		final String activityName = this.getClass().getName() + " -> onDestroy " + this.toString();
		
    	// The PhaseControl is released before App is told the activity is gone.
    	phaseControl.dispose();
        App.unregisterActivity(this);
	    super.onDestroy();
    }
    
    @Override
    public final void onPause() {
		final String activityName = this.getClass().getName() + " -> onPause " + this.toString();

        // App is told before the framework pause, whereas onResume tells App after super.onResume.
        App.clearCurrentActivity(this);
	    super.onPause();
    }
    
    @Override
    public final void onResume() {
		final String activityName = this.getClass().getName() + " -> onResume " + this.toString();

	    super.onResume();
	    App.activityResumed(this);
    }
    
    @Override
    public final void onStart() {
		final String activityName = this.getClass().getName() + " -> onStart " + this.toString();

	    super.onStart();
	    App.activityStarted(this);
    }
    
	@Override
	public final void  onStop() {
		final String activityName = this.getClass().getName() + " -> onStop " + this.toString();

		// As in onPause, App hears of the stop before the framework's own onStop.
		App.activityStopped(this);
		super.onStop();
	}


}
