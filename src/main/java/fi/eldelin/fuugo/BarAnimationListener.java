package fi.eldelin.fuugo;

import android.view.animation.Animation;

final class BarAnimationListener implements Animation.AnimationListener
{
	private ViewBar bar;
	
	BarAnimationListener(ViewBar p_bar)
	{
		bar = p_bar;
	}

	/**
	 * The slide state goes back to 0 when no main activity exists, or when slideState is 1 or 2.
	 * Any other state is left as is.
	 */
	public final void onAnimationEnd(Animation p_arg0)
	{
		if(MainActivity.getInstance() == null)
		{
			ViewBar.slideState = 0;
		}
		else if(bar.slideState == 1)
		{
			ViewBar.slideState = 0;
		}
		else if(bar.slideState == 2)
		{
			ViewBar.slideState = 0;
		}
	}
	
	public final void onAnimationRepeat(Animation p_arg0)
	{
	}
	
	public final void onAnimationStart(Animation p_arg0)
	{
	}
}
