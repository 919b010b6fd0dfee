/*
 * An abstract full-screen activity that the ESG and MMG screens extend. It owns the content and
 * scroll layouts, the horizontal content list, a clock updater posted on a handler, and an
 * advertisement banner. The lifecycle methods work in pairs: onResume attaches the banner (except
 * in MmgView), starts content and posts the updater. onPause and onStop stop content and detach
 * and reset the banner, and onPause also cancels the updater. Subclasses supply updateView,
 * refreshData, startContent and stopContent, and the Back key routes through finishToHome.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListAdapter;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.widgets.AdvertisementLayout;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Vector;

public abstract class EsgMmgView extends Activity
{
	/**
	 * The default is the description view. setViewType changes this value and redraws at once.
	 */
	protected String viewType = "DESC_VIEW";
	protected EsgMmgParentAvContentListView avContentList;

	protected Handler handler;

	/**
	 * Posted in onResume and cancelled and cleared in onPause, so each resume starts a fresh
	 * updater.
	 */
	protected EsgMmgClockUpdater refreshTask;

	protected FrameLayout contentLayout;
	protected LinearLayout scrollLayout;

	protected Context appContext;
	TextView titleView;
	
	/**
	 * Holds Integer x positions for the visible content items, appended by fillItemPositions.
	 */
	protected Vector itemPositions;

	public final String getViewType()
	{
		return viewType;
	}

	/**
	 * Each view-switch listener receives both the clicked button and the other button. In
	 * LIST_VIEW mode, only the description-view button is left visible, focusable and clickable.
	 */
	protected void initButtons(ViewConf viewConf) 
	{
		Button arrowHandleLayout = (Button) findViewById(R.id.arrow_handle_button);

		arrowHandleLayout.setOnClickListener(new EsgMmgClickListener(this));
		
		final Button layoutViewButton = (Button) findViewById(R.id.layout_view_button);
		Button mmgDescViewButton = (Button) findViewById(R.id.mmg_desc_view_button);
		
		layoutViewButton.setOnClickListener(new ListViewClickListener(this, layoutViewButton, mmgDescViewButton));
		mmgDescViewButton.setOnClickListener(new DescViewClickListener(this, mmgDescViewButton, layoutViewButton));
		
		if (viewType == "LIST_VIEW")
		{
			layoutViewButton.setVisibility(View.INVISIBLE);
			layoutViewButton.setFocusable(false);
			layoutViewButton.setClickable(false);
			
			mmgDescViewButton.setVisibility(View.VISIBLE);
			mmgDescViewButton.setFocusable(true);
			mmgDescViewButton.setClickable(true);
		}
	}

	/**
	 * updateView runs straight away, so subclasses must be ready to redraw whenever the type
	 * changes.
	 */
	protected final void setViewType(String viewType)
	{
		this.viewType = viewType;
		updateView();
	}

	public abstract void updateView();
	
	/**
	 * avContentList must already be set. For each visible item, this adds startOffset +
	 * (scrollPosition - offset) / 2 + i * scrollPosition. For example, with baseWidth 100,
	 * startOffset is 24 and offset is 236. With scrollPosition 300 and visibleCount 2, the values
	 * added are 56 and 356.
	 */
	public final void fillItemPositions()
	{
		// fill item positions
		int scrollPosition = avContentList.getScrollPosition();
		int visibleCount = avContentList.getVisibleCount();

		int xPos = EsgMmgParentAvContentListView.startOffset;

		int moveX =  scrollPosition;

		int offset = (AxelMeasureTool.baseWidth * 236) / 100;
		
		for (int i = 0; i < visibleCount; ++i)
		{
			int xStartPos =  (moveX - offset) / 2;
			itemPositions.addElement(new Integer(xStartPos + xPos));
			xPos += moveX;
		}
	}
	
	public abstract void refreshData();
	
	protected abstract void startContent();
	protected abstract void stopContent();
	
	/**
	 * A home activity is launched only when this is the only registered activity and a current
	 * activity exists. MainActivity is used when a broadcast handler exists without a streaming
	 * handler, and HomeScreen otherwise. REORDER_TO_FRONT brings an existing instance forward
	 * instead of creating a new one. In every case, this activity's class is finished afterwards.
	 */
	protected void finishToHome()
	{
		Activity currentActivity = App.getCurrentActivity();
		
		Vector activities = App.getActivities();
		
		if (activities.size() == 1 && currentActivity != null)
		{
			if (App.getInstance().hasBroadcastHandler() && !App.getInstance().hasStreamingHandler())
			{
				Intent intent = new Intent(currentActivity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(currentActivity, HomeScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);   
			}
		}
		
		App.finishActivity2(getClass());
	} 
	
	protected void stopViews()
	{
		stopContent();
	}
	
	@Override
	public void onBackPressed()
	{		
		finishToHome();
	}

	@Override
	public void onCreate(final Bundle icicle)
	{
		String logMsg = getClass().getName() + " -> onCreate " + toString();
		
		App.restartIfStopped(SplashView.class);
		
		super.onCreate(icicle);
		
		App.registerActivity(this);
		App.attachErrorReporter(this);
		
		System.gc();
		
		if(AppProperties.getInstance().getBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), "settings.smoothgradients")) 
		{ 
			// enables dithering, smoother colors but more memory consumption 
			getWindow().setFormat(PixelFormat.RGBA_8888); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		}
		
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.esg_mmg_content);

		contentLayout = (FrameLayout) findViewById(R.id.esg_mmg_content_frame);
		scrollLayout = (LinearLayout) findViewById(R.id.esg_mmg_layout);
		
		appContext = getApplicationContext();
		
		Point point = AxelMeasureTool.getDisplaySize();
		
		// On 480-pixel-wide displays, the scroll layout is made taller by 80% of baseHeight and
		// scrolled down by the same amount, so that extra band starts hidden above the top. With
		// baseHeight 100, the height becomes point.y + 80 and the scroll offset is 80.
		if (point.x == 480)
		{
			int height = point.y;
			int padding = (AxelMeasureTool.baseHeight * 80) / 100;
			height += padding;
			
			final ViewGroup.LayoutParams params = scrollLayout.getLayoutParams();
			params.height = height;
			scrollLayout.scrollTo(scrollLayout.getLeft(), (AxelMeasureTool.baseHeight * 80) / 100);
            scrollLayout.requestLayout();
		}
	}
	
	@Override
    public void onDestroy()
    {
		String logMsg = getClass().getName() + " -> onDestroy " + toString();
		
		App.unregisterActivity(this);
		
		// The banner is detached, then its ads are paused and reset, before the activity is
		// destroyed.
		FrameLayout mmgEsgContentLayout = (FrameLayout) this.findViewById(R.id.esg_mmg_content_layout);
		AdvertisementLayout adLayout = (AdvertisementLayout) mmgEsgContentLayout.findViewById(R.id.advertisement_component);
		mmgEsgContentLayout.removeView(adLayout);

		if (adLayout != null) {
			adLayout.pauseAds();

			adLayout.reset();
		}

        super.onDestroy();
        
        System.gc();
    }
	
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event)
	{
		boolean retval = true;

		switch (keyCode)
		{
			case KeyEvent.KEYCODE_MENU :
				// slides the content layout depending on the current scroll position
				if (scrollLayout.getScrollY() != 0)
				{
					ScrollSlideAnimation animation = new ScrollSlideAnimation(this, contentLayout, true);
					animation.setDuration(300);
					contentLayout.buildDrawingCache();
					contentLayout.startAnimation(animation);
				}
				else
				{
					// grab the listviews adapter and destroy outside view views
					AxelHorizontalListAdapter adapter = (AxelHorizontalListAdapter) avContentList.getAdapter();
					
					if (adapter != null)
					{
						Point point = AxelMeasureTool.getScreenWidthAndHeight2();
						int height = point.y;
						
						AxelHorizontalListAdapter avContentAdapter = (AxelHorizontalListAdapter) avContentList.getAdapter();
						int firstVisiblePosition = avContentList.getFirstVisiblePosition();
						int lastVisiblePosition = avContentList.getLastVisiblePosition();
								
						// Adapter views inside the visible range get the screen height and are
						// laid out again. Views outside that range are removed from the adapter.
						for (int i = 0 ; i < avContentAdapter.getCount() ; ++i)
						{
							if (i >= firstVisiblePosition && i <= lastVisiblePosition)
							{
								View view = adapter.viewAt(i);
								ViewGroup.LayoutParams params = view.getLayoutParams();
								params.height = height;
								avContentList.setUpChild(view, view.getLeft(), true, false);
							}
							else
							{
								avContentAdapter.removeViewAt(i);
							}
						}
						
						// This matches the height used in onCreate: the screen height plus 80% of
						// baseHeight.
						ViewGroup.LayoutParams params = scrollLayout.getLayoutParams();
						int padding = (AxelMeasureTool.baseHeight * 80) / 100;
						params.height = height + padding;
						scrollLayout.invalidate();
						
						ScrollSlideAnimation animation = new ScrollSlideAnimation(this, contentLayout, false);
						animation.setDuration(300);
						contentLayout.buildDrawingCache();
						contentLayout.startAnimation(animation);
					}
				}
				
				// updateView runs after either branch, even when the adapter is null, and the Menu
				// key is always consumed.
				updateView();
				
				break;

			default :
				retval = super.onKeyUp(keyCode, event);
		}

		return retval;
	}

	@Override
	public void onPause()
	{
		String logMsg = getClass().getName() + " -> onPause " + toString();
		
		stopViews();

		FrameLayout mmgEsgContentLayout = (FrameLayout) this.findViewById(R.id.esg_mmg_content_layout);
		AdvertisementLayout adLayout = (AdvertisementLayout) mmgEsgContentLayout.findViewById(R.id.advertisement_component);
		mmgEsgContentLayout.removeView(adLayout);
		
		if (adLayout != null) 
		{
			adLayout.pauseAds();
			
			adLayout.reset();
		}

		titleView = null;

		// Cancelling the callback stops the clock updating while paused. Nulling the field makes
		// onResume build a new updater.
		if (refreshTask != null)
			handler.removeCallbacks(refreshTask);
		
		refreshTask = null;
		
		super.onPause();
		
		App.clearCurrentActivity(this);
	}
	
	@Override
	public void onResume()
	{
		String logMsg = getClass().getName() + " -> onResume " + toString();

		super.onResume();
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		FrameLayout mmgEsgContentLayout = (FrameLayout) this.findViewById(R.id.esg_mmg_content_layout);
		// The banner is always inflated, but in MmgView it is never attached or given a provider.
		AdvertisementLayout adLayout = (AdvertisementLayout) inflater.inflate(R.layout.advertisement_layout, null);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		
		adLayout.setLayoutParams(params);
		adLayout.setGravity(Gravity.CENTER);

		if (!(this instanceof MmgView)) {
			mmgEsgContentLayout.addView(adLayout);

			Point point = AxelMeasureTool.getDisplaySize();

			adLayout.setProvider(App.getAdvertisementProvider());
			adLayout.requestAd();

			// If the size-3 ad is wider than the display, size 1 is used instead.
			if (adLayout.getAdSize(3).x > point.x) {
				adLayout.setSize(1);
			}
			else {
				adLayout.setSize(3);
			}
		}

		CardHandler handler = CardHandler.getInstance();
		handler.setSuppressed(true);
		handler.performPositionedAction(7, 0, 0);
		
		App.activityResumed(this);
		
		// startContent runs before titleView is looked up again, so titleView is still null during
		// that call.
		startContent();
		
		titleView = (TextView) findViewById(R.id.mmg_esg_title);
        
		if (refreshTask == null)
			refreshTask = new EsgMmgClockUpdater(this);

		// The handler is created in the constructor, so it is bound to the thread that builds the
		// activity.
		this.handler.post(refreshTask);
	}
	
	@Override
	public void onStart()
	{
		String logMsg = getClass().getName() + " -> onStart " + toString();

		super.onStart();
		
		App.activityStarted(this);
	}
	
	@Override
	public void onStop()
	{
		String logMsg = getClass().getName() + " -> onStop " + toString();
		
		stopViews();

		FrameLayout mmgEsgContentLayout = (FrameLayout) this.findViewById(R.id.esg_mmg_content_layout);
		AdvertisementLayout adLayout = (AdvertisementLayout) mmgEsgContentLayout.findViewById(R.id.advertisement_component);
		mmgEsgContentLayout.removeView(adLayout);
		
		if (adLayout != null) 
		{
			adLayout.pauseAds();
			
			adLayout.reset();
		}
		
		super.onStop();
		
		App.activityStopped(this);
	}
	
	/**
	 * The handler and the item-position vector are created here, so onResume and fillItemPositions
	 * can rely on them being present.
	 */
	public EsgMmgView()
	{
		viewType = "DESC_VIEW";
		refreshTask = null;
		contentLayout = null;
		scrollLayout = null;
		appContext = null;
		handler = new Handler();
		refreshTask = null;
		titleView = null;
		itemPositions = new Vector();
	}
}
