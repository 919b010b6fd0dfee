package fi.eldelin.fuugo;

import android.graphics.Point;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

/**
 * Global layout listener for HomeScreen. Once the banner frame's size changes the stored screen
 * dimensions, it sizes the banner image and sets up adapters and mediators. It then starts the
 * refresh task, scrolls to the target and unregisters itself.
 */
final class HomeScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	private HomeScreen	screen	= null;

	HomeScreenLayoutListener(HomeScreen homeScreen)
	{
		super();
		this.screen = homeScreen;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
	 */
	public void onGlobalLayout()
	{
		FrameLayout view = (FrameLayout) screen.findViewById(R.id.frame_banner);
		if (view != null)
		{
			boolean scrBackupChanged = AxelMeasureTool.setScreenWidthAndHeight2(view.getWidth(), view.getHeight());
			// While the stored size is unchanged it returns early and stays registered for the
			// next layout pass.
			if (!scrBackupChanged) return;

			UriImageView defaultImage = (UriImageView) screen.rootLayout.findViewById(R.id.home_banner);
			Point screenProperties = AxelMeasureTool.getScreenWidthAndHeight2();
			// The banner is square, with sides 60% of the stored height: a height of 800 gives 480
			// by 480.
			defaultImage.getLayoutParams().width = (int) (screenProperties.y * 0.60);
			defaultImage.getLayoutParams().height = (int) (screenProperties.y * 0.60);

			defaultImage.setImageResource(R.drawable.banner_one_logo_default);

			screen.setViewConf(App.getViewConf());
			screen.populateAdapters2();
			screen.registerMediators();
			// The handler is created only if needed, so refreshTask can always be posted.
			if (screen.handler == null) screen.handler = new Handler();
			screen.handler.post(screen.refreshTask);
			screen.scrollView.scrollToTarget();
			// It unregisters only after setup has run, so a successful setup happens once per
			// registration.
			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
