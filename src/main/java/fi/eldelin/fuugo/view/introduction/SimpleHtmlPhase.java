/*
 * Introduction phase that shows one web page in an AxelWebView with a loading ProgressBar. setUri
 * should be called before start, since start loads whatever uri holds, and the title resource
 * stays 0 until useDefaultTitle sets it. back and next go straight to the listener. release
 * destroys the web view, so the phase cannot be shown again afterwards.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.AxelWebView;
import fi.eldelin.fuugo.R;

import java.util.Vector;

final class SimpleHtmlPhase implements IntroductionPhaseFactory$Phase
{

	SimpleHtmlPhase(Context context)
	{
		
    LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    FrameLayout	 f = (FrameLayout) li.inflate(R.layout.phase_web_layout, null);
    
    // Makes the frame fill its parent, centered.
    f.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));
		
		this.webView = (AxelWebView) f.findViewById(R.id.about_web);
		
		this.webView.setShouldOpenTextEditor(false);
	  
	  WebSettings wSet = this.webView.getSettings();
	  // JavaScript is enabled for the loaded pages.
	  wSet.setJavaScriptEnabled(true);
	  
		// Colour 0 is fully transparent, which lets the layout behind the page show through.
		this.webView.setBackgroundColor(0);
				
		final ProgressBar bar = (ProgressBar) f.findViewById(R.id.web_progress);
		
		// The client shows the progress bar while a page loads and hides it on finish or error.
		this.webView.setWebViewClient(new ProgressWebViewClient(bar));
		
		this.views = new Vector();
		
		this.views.add(f);
		
		this.uri = "";
		this.titleRes = 0;
		
	}
	
	public void useDefaultTitle()
	{
		this.titleRes = R.string.format;
	}
		
	@Override
  public void setButtons(Button back, Button next)
  {
		IntroductionPhaseFactory.initButtons(back, next, this);
  }
  
  @Override
	public void addAction(IntroductionPhaseFactory$PhaseAction action)
	{
  	// Actions are not supported; getActions returns null, which PhaseControlListener checks before
  	// iterating.
  	throw new UnsupportedOperationException("not implemented");
	}
	
	@Override
	public final void setListener(IntroductionPhaseFactory$PhaseListener listener)
	{
		this.listener = listener;
	}

	public void setUri(String uri)
	{
		this.uri = uri;
	}
	
	@Override
	public void start()
	{
		// Loads the current uri each time the phase becomes current, so returning to it reloads
		// the page.
		this.webView.loadUrl(this.uri);
	}
	
	@Override
	public void back()
	{
		this.listener.onPhaseReverted(this);
	}
	
	@Override
	public void next()
	{
		this.listener.onPhaseCompleted(this);
	}
	
	@Override
	public int getTitleResId()
	{
		return this.titleRes;
	}
  
	@Override
	public Vector getPageViews()
	{
		return this.views;
	}
	
	@Override
	public Vector getSecondaryViews()
	{
		// no step titles to update
		
		return null;
	}
	
	@Override
	public void detach()
	{
		// for any phase that adds/removes/attaches Views to itself runtime
	}

	@Override
	public Vector getActions()
	{
		return null;
	}

	@Override
	public void release() 
	{		
		this.listener = null;
		// The listener is cleared first, and the destroyed web view cannot load pages again.
		this.webView.destroy();
	}

	@Override
	public String toString() 
	{
		return "SimpleHtmlPhase@ uri= " + uri;
	}

	private final Vector views;
	
	private IntroductionPhaseFactory$PhaseListener listener = null;
	
	private final AxelWebView webView;
	
	private String uri;
	
	private int titleRes;

}
