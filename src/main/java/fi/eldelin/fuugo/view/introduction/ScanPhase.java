/*
 * Introduction phase that runs device discovery through DiscoveryMediator objects and shows a
 * spinning icon and a status line. start registers with the first mediator and starts discovery at
 * once if it is already active; otherwise onStatusChanged starts it once the mediator reports
 * ready. Progress and completion callbacks are handed to a Handler created in the constructor, so
 * the posted runnables run on the constructing thread. back is ignored while discovering is true,
 * whereas next always unregisters from every mediator and reports completion.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.plugincontrol.DiscoveryMediator;
import fi.eldelin.fuugo.common.plugincontrol.DiscoveryMediator$DisvoceryListener;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;

import java.util.Enumeration;
import java.util.Vector;

final class ScanPhase implements DiscoveryMediator$DisvoceryListener, IntroductionPhaseFactory$Phase
{

	/**
	 * Every element of v must be a DiscoveryMediator, or IllegalArgumentException is thrown. The
	 * constructor must run on a thread with a Looper, which the Handler binds to.
	 */
	ScanPhase(Context context, Vector v)
	{
	  for (final Enumeration<PluginCapabilityMediator> e = v.elements(); e.hasMoreElements(); )
	  {
	  	final PluginCapabilityMediator m = e.nextElement();
	  	
	  	if (m instanceof DiscoveryMediator)
	  	{
	  		this.mediators.add((DiscoveryMediator) m);
	  	}
	  	else
	  	{
	  		throw new IllegalArgumentException("DiscoveryMediator expected!");
	  	}
	  	
	  }
	  
	  LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    LinearLayout l = (LinearLayout) li.inflate(R.layout.phase_scan_layout, null);
    
    this.icon = (ImageView) l.findViewById(R.id.icon);
    // setScanAnimation casts this drawable to AnimationDrawable, so the resource must remain a
    // frame animation.
    this.icon.setImageResource(R.anim.wheel_icon);
    
    this.statusText = (TextView) l.findViewById(R.id.status_line);
    
    this.discovering = false;
    
    this.backButton = null;
    this.nextButton = null;
   
   	this.views = new Vector();
    this.views.add(l);
    
    this.handler = new Handler();
    
	}
	
	/**
	 * Unregisters from every mediator, not only the first one that start() used, and clears the
	 * flag so that back() works again.
	 */
	private void stopDiscovery()
	{
		 for (final Enumeration<DiscoveryMediator> e = this.mediators.elements(); e.hasMoreElements(); )
		 {
		 	final DiscoveryMediator dm = e.nextElement();
		 	
		 	dm.removeListener(this);
		 }
		 
		 this.discovering = false;
	}
	
	 /**
   * Starts or stops the scan animation of the icon <code>ImageView</code>,
   * fading the icon in or out.
   *
   * @param start true for start, false for stop
   */
  private void setScanAnimation(boolean start)
  {
  	Animation fade;
  	AnimationDrawable anim = (AnimationDrawable) this.icon.getDrawable();
  
    // The fade-in is only started when the icon has no animation attached, so repeated starts do
    // not restart it; the fade-out always runs.
    if (start)
    {
    	if (this.icon.getAnimation() == null)
    	{
    		fade = AnimationUtils.loadAnimation(this.icon.getContext(), R.anim.fade_in);
    		fade.reset();
    		this.icon.startAnimation(fade);
    	}
    	
      this.icon.setVisibility(View.VISIBLE);
      anim.start();
    }
    else
    {
    	fade = AnimationUtils.loadAnimation(this.icon.getContext(), R.anim.fade_out);
    	fade.reset();
    	this.icon.startAnimation(fade);
    	
      this.icon.setVisibility(View.INVISIBLE);
      anim.stop();
    }

  }

  static void stopScanAnimation(ScanPhase phase)
  {
    phase.setScanAnimation(false);
  }

  /**
   * Clears discovering and always returns false.
   */
  static boolean clearDiscovering(ScanPhase phase)
  {
    phase.discovering = false;
    return false;
  }
	
	/**
	 * After initButtons, both buttons are retitled and disabled, so neither button can be pressed
	 * while this phase sets them.
	 */
	@Override
  public final void setButtons(Button back, Button next)
  {
		IntroductionPhaseFactory.initButtons(back, next, this); 
		
    this.backButton = back;
    this.nextButton = next;
    
    this.backButton.setText(R.string.button_back);
    this.backButton.setEnabled(false);
    
    this.nextButton.setText(R.string.button_next);
    this.nextButton.setEnabled(false);
  }
	
	// DisvoceryListener
	
	@Override	
  public final void onDiscoveryChanged(DiscoveryMediator m)
	{
		String s = "notifyDiscoveryFinished() - " + m;
		
		// Stops listening to this mediator and then defers completion handling to the handler's
		// thread.
		m.removeListener(this);
		
		this.handler.post(new ScanCompleteRunnable(this));
	}
	
	// DisvoceryListener
	
	@Override
	public final void onResultCountChanged(DiscoveryMediator m, int c)
	{
    String s = "notifyDiscoveryProgress() - " + m + ", " + c;		
		// The new count c is passed to a runnable that runs on the handler's thread.
		this.handler.post(new ProgressTextRunnable(this, c));
	}

  // DisvoceryListener
	
  @Override	
	public final void onStatusChanged(DiscoveryMediator m, boolean s)
	{
    String str = "notifyReadyToStartDiscovery() - " + m + ", " + s;		
    
    // Only a ready status starts discovery, and false is ignored.
    if (s)
		{
			m.startDiscovery();
			this.discovering = true;
		}
	}
	
	@Override
	public final void addAction(IntroductionPhaseFactory$PhaseAction action)
	{
		this.actions.add(action);
	}
	
	@Override
	public final void setListener(IntroductionPhaseFactory$PhaseListener l)
	{
		this.listener = l;
	}
	
	@Override
	public void start()
	{
		this.statusText.setText(R.string.scan_help);
		this.setScanAnimation(true);
		
		// Only the first mediator is used, and an empty list makes firstElement throw
		// NoSuchElementException.
		final DiscoveryMediator m = (DiscoveryMediator) this.mediators.firstElement();
		
  	m.addListener(this);
  	
  	if (m.isDiscoveryActive())
  	{
  		m.startDiscovery();
  		this.discovering = true;
  	}
	}
	
	@Override
	public void back()
	{
		// Going back is refused while discovery runs.
		if (! this.discovering)
		{
	    this.stopDiscovery();
			this.listener.onPhaseReverted(this);
		}
	}
	
	@Override
	public void next()
	{
		// Unlike back, proceeds whether or not discovery is running.
		this.stopDiscovery();
		this.listener.onPhaseCompleted(this);
	}
	
	@Override
  public int getTitleResId()
  {
    return R.string.title_scan_phase;
  }

	@Override
	public Vector getPageViews()
	{
		return this.views;
	}
	
	/**
	 * A null return makes PhaseControl treat this phase as having no step labels.
	 */
	@Override
	public Vector getSecondaryViews()
	{
		// no step titles to update
		
		return null;
	}
	
	@Override
	public void detach()
	{
		// for any phase that adds Views to itself runtime
	}
	
	@Override
	public Vector getActions()
	{
		return this.actions;
	}

	/**
	 * Only drops the listener; mediator registrations are removed by stopDiscovery.
	 */
	@Override
	public final void release()
	{
		this.listener = null;
	}
	
	@Override
	public String toString()
	{
		return "ScanPhase";
	}
	
	/** The discovery mediators */
	private final Vector mediators = new Vector();
	
	/**
	 * Actions added through addAction and returned by getActions for PhaseControlListener to run.
	 */
	private final Vector actions = new Vector();
	
	/**
	 * Holds the single inflated layout, which is this phase's only page.
	 */
	private final Vector views;
	
	/** The animated scan icon */
	private final ImageView icon;

	/** The status line <code>TextView</code> */
	TextView statusText;
	
	/** True for discovery in progress. */
	boolean discovering;
	
	/** The control's back button */
	Button backButton;
	
	/** The control's next button */
	Button nextButton;
	
	private IntroductionPhaseFactory$PhaseListener listener = null;
	
	/**
	 * Bound to the constructing thread's Looper, where all discovery callbacks are handled.
	 */
	private final Handler handler;
	
}
