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
	 * The bar is hidden when no main activity exists, or when slideState is 1 or 2. Any other
	 * state leaves it showing.
	 */
	public final void onAnimationEnd(Animation p_arg0)
	{
		if(MainActivity.getInstance() == null)
		{
			bar.hide();
		}
		else if(bar.slideState == 1)
		{
			bar.hide();
		}
		else if(bar.slideState == 2)
		{
			bar.hide();
		}
	}
	
	public final void onAnimationRepeat(Animation p_arg0)
	{
	}
	
	public final void onAnimationStart(Animation p_arg0)
	{
	}
}
