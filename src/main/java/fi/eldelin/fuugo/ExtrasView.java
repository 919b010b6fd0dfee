/*
 * Shows an extras screen of swipeable tabs about the focused content, with a row of buttons that
 * selects tabs. onCreate reads App.getStreamingMode: mode 1 takes the focused service and program
 * from BroadcastHandler and builds a program-info tab, and any other mode takes the focused
 * playlist and clip from StreamingHandler and builds a playlist tab fed by plugin mediators. In
 * both cases related-search tabs follow, and the tabs go into the DraggableSpace in the tab
 * control's order. onResume registers the receivers, starts the player and activates the tabs;
 * onPause undoes this and saves the selected tab as pending. The ignoringTouch flag blocks touch
 * input while back-press handling stops the player.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.PackageUpdaterTool;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.RelatedSearchMediator;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;
import fi.eldelin.fuugo.common.plugincontrol.StateMediator;
import fi.eldelin.fuugo.common.plugincontrol.StreamingPlaylistMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf.ViewConfListener;
import fi.eldelin.fuugo.utils.ButtonFactory;
import fi.eldelin.fuugo.utils.DialogFactory;
import fi.eldelin.fuugo.view.extras.ExtrasPlaylistTab;
import fi.eldelin.fuugo.view.extras.ExtrasProgramInfoContent;
import fi.eldelin.fuugo.view.extras.ExtrasSocialMediaTab;
import fi.eldelin.fuugo.view.extras.ExtrasViewTab;
import fi.eldelin.fuugo.view.extras.ExtrasViewTabControl;
import fi.eldelin.fuugo.widgets.AdvertisementLayout;
import fi.eldelin.fuugo.widgets.DraggableSpace;
import fi.eldelin.fuugo.widgets.HomeFeatureLayout;
import fi.eldelin.fuugo.widgets.TransitionListener;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.ArrayList;
import java.util.Vector;

public final class ExtrasView extends Activity implements ViewConfListener
{
	HomeFeatureLayout featureLayout;
	ExtrasViewTabControl tabControl;
	DraggableSpace tabSpace;
	private TransitionListener transitionListener;
	/**
	 * While true, dispatchTouchEvent consumes every event; onBackPressed sets it while stopping
	 * the player and onResume clears it.
	 */
	boolean ignoringTouch;
	private ViewConf viewConf;
	private BroadcastReceiver connectivityReceiver;
	private BroadcastReceiver playerReceiver;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		String message = "onCreate() - " + toString();
		
		// Called before super.onCreate.
		App.restartIfStopped(SplashView.class);
		
		super.onCreate(savedInstanceState);
		
		App.registerActivity(this);
		App.attachErrorReporter(this);
		
		viewConf = App.getViewConf();
		
		// When the smooth-gradients option is on, the window uses 32-bit RGBA with dithering to
		// reduce banding.
		if (AppProperties.getInstance().getBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), 
	    		"settings.smoothgradients") == true)
		{
			getWindow().setFormat(PixelFormat.RGBA_8888);
			getWindow().addFlags(LayoutParams.FLAG_DITHER);
		}
				
		AvContent service = null;
		AvContent item = null;
		LayoutInflater inflater = (LayoutInflater)getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Decides below whether the main tab is the playlist tab or the program-info tab.
		boolean hasStreamingContent = false;
							
		if (App.getStreamingMode() == 1)
		{
			String modeMessage = toString() + " onCreate() - broadcast content";
			
			service = BroadcastHandler.getInstance().getFocusedService();
			item = BroadcastHandler.getInstance().getFocusedProgram();
			
			hasStreamingContent = false;
		}
		else
		{
			String modeMessage = toString() + " onCreate() - streaming content";
			
			service = StreamingHandler.getInstance().getFocusedPlaylist();
			item = StreamingHandler.getInstance().getFocusedClip();
			
			hasStreamingContent = true;
		}
		
		setContentView(R.layout.extras_view);
		tabControl = new ExtrasViewTabControl();
		
		tabControl.setData(service, item);
		
		tabSpace = (DraggableSpace)findViewById(R.id.tabsContainer);
		
		// Use "fling only" on API levels below 11
		if (Integer.valueOf(Build.VERSION.SDK).intValue() < 11)
			tabSpace.setFlingOnly(true);
		
		featureLayout = (HomeFeatureLayout)findViewById(R.id.extras_featurelayout);
		
		ExtrasViewTab tab = null;
		
		if (hasStreamingContent)
			tab = createMainTab2(inflater);
		else
			tab = createProgramInfoTab(inflater, item);
		
		/* Back */
		Button button = (Button)findViewById(R.id.extras_back_btn);
		button.setOnClickListener(new ExtrasBackClickListener(this));
		
		connectivityReceiver = new NetworkStateReceiver(this);
		playerReceiver = new PlayerStateReceiver(this);
		transitionListener = new ExtrasTransitionListener(this);
		
		// The fullscreen action gets both filters, one for a completed screen change and one for a
		// failed one, along with the receiver meant to handle them.
		IntentFilter changedIntent = new IntentFilter(
				"fi.eldelin.fuugo.player.ScreenChanged");
		IntentFilter changeFailedIntent = new IntentFilter(
				"fi.eldelin.fuugo.player.ScreenChangeFailed");

		ScreenChangeReceiver screenReceiver = new ScreenChangeReceiver(this);
		FullscreenButtonAction fullscreenAction = new FullscreenButtonAction(
				this, screenReceiver, changedIntent, changeFailedIntent);
		tabControl.setEnterFullscreenAction(fullscreenAction);
		
		// The view configuration is applied before the pending tab is set, so the tab that later
		// becomes selected is the one returned by the builder above.
		tabControl.applyViewConf(viewConf);
		tabControl.setPendingTab(tab);
	}
	
	private ExtrasViewTab createMainTab2(LayoutInflater inflater)
	{
		ExtrasViewTab mainTab = 
				(ExtrasPlaylistTab)inflater.inflate(R.layout.extras_playlisttab, null);
		// Tab id 1, the same id the program-info tab uses.
		mainTab.setTabId(1);
		
		((ExtrasPlaylistTab)mainTab).setContentControl(
				ExtrasPlaylistTab.createContentControl());
		
		/* === Mediators of all plugins === */
		Vector<PluginControl> plugins = viewConf.getPlugins();
		// Holds resource and state mediators gathered from every plugin; they are added to the
		// main tab only later, and only when the main control supports CE playlists.
		Vector<PluginCapabilityMediator> sharedMediators = new Vector<PluginCapabilityMediator>();
		
		for (PluginControl plugin : plugins)
		{
			Vector<PluginCapabilityMediator> mediators = plugin.getPlaylists();
			
			for (PluginCapabilityMediator mediator : mediators)
			{
				// Only recommendation mediators go straight onto the main tab; any other mediator
				// type from these plugins is skipped.
				if (mediator instanceof RecommendationMediator)
					mainTab.addMediator(mediator);
				else if (mediator instanceof ResourceMediator)
					sharedMediators.add(mediator);
				else if (mediator instanceof StateMediator)
					sharedMediators.add(mediator);
			}
		}
		
		PluginControl mainControl = viewConf.getControl();
		
		if (mainControl != null)
		{
			Vector<PluginCapabilityMediator> mainMediators = mainControl.getPlaylists();
			
			for (PluginCapabilityMediator mediator : mainMediators)
			{
				// From the main control, resource, streaming-playlist and state mediators are
				// added; other types are ignored.
				if (mediator instanceof ResourceMediator)
					mainTab.addMediator(mediator);
				else if (mediator instanceof StreamingPlaylistMediator)
					mainTab.addMediator(mediator);
				else if (mediator instanceof StateMediator)
					mainTab.addMediator(mediator);
			}
			
			// resource and state mediators of other plugins only with CE playlists
			if (mainControl.supportsCapability(PluginControl$PluginCapability.CE_PLAYLISTS))
			{
				for (PluginCapabilityMediator mediator : sharedMediators)
					mainTab.addMediator(mediator);
			}
		}
		
		String message = "createMainTab() - created: " + mainTab.toString();
		// The tab is initialized only after all its mediators are added.
		mainTab.initialize();
		
		Button mainButton = ButtonFactory.createButton(this);
		mainButton.setText(getString(R.string.extras_button_title_related_results));
		mainButton.requestFocus();
		
		bindTabTouch(mainButton, mainTab);
		
		/* === Related search tabs and their buttons === */
		final Vector<PluginControl> searchPlugins = 
				viewConf.getPluginsWith(PluginControl$PluginCapability.RELATED_SEARCH);
		// Search plugins are sorted against the main control, and the tabs and buttons below are
		// built from the same sorted vector, so index i of each refers to the same plugin.
		Vector<PluginControl> sortedSearchPlugins = ViewConf.sortPlugins(
				viewConf.getControl(), searchPlugins);
		
		final Vector<ExtrasViewTab> searchTabs = createRelatedVideosTabs2(inflater, 
				sortedSearchPlugins);
		
		final Vector<Button> searchButtons = createRelatedSearchButtons(sortedSearchPlugins, 
				searchTabs);

		Vector<PluginControl> socialMediaPlugins = viewConf.getPluginsWith(PluginControl$PluginCapability.SOCIAL_MEDIA);
		final Vector<ExtrasViewTab> socialmediaTabs = createSocialMediaTabs(inflater, socialMediaPlugins);
		
		final Vector<Button> socialmediaButtons = createSocialMediaButtons(
				socialMediaPlugins, socialmediaTabs);
		
		// Button order here matches the addTab order: social media buttons, then the main button,
		// then related-search buttons.
		ArrayList<Button> viewButtons = new ArrayList<Button>();
		
		// Both vectors hold one entry per social media plugin, so indexing them together stays in
		// step.
		for (int i=0; i<socialmediaTabs.size(); i++)
		{
			ExtrasViewTab tab = socialmediaTabs.get(i);
			Button button = socialmediaButtons.get(i);
			
			viewButtons.add(button);
			tabControl.addTab(tab, button);
		}
		
		viewButtons.add(mainButton);
		tabControl.addTab(mainTab, mainButton);
		
		for (int i=0; i<searchTabs.size(); i++)
		{
			ExtrasViewTab tab = searchTabs.get(i);
			Button button = searchButtons.get(i);
			
			viewButtons.add(button);
			tabControl.addTab(tab, button);
		}

		featureLayout.setViews(viewButtons);
		
		// add all tabs into a scroller view
		int initialView = 0;
		
		int i = 0;
		
		// The position of the main tab in this order becomes the first view shown; for example, if
		// getTabs keeps insertion order with one social plugin and two search plugins, the order
		// is social, main, search, search and the initial index is 1.
		Vector<ExtrasViewTab> tabs = tabControl.getTabs();
		
		for (ExtrasViewTab tab : tabs)
		{
			tabSpace.addView((View)tab, i);
			
			if (tab == mainTab)
				initialView = i;
			
			i++;
		}
		
		tabSpace.setInitialViewIndex(initialView);
		
		return mainTab;
	}
	
	private ExtrasViewTab createProgramInfoTab(LayoutInflater inflater, AvContent item)
	{
		// Tab title (name)
		// Use current program name if available
		Button button = ButtonFactory.createButton(this);
		String defaultText = getString(R.string.notitle);
		// The button shows the program title, or the no-title string when no program is focused.
		button.setText(item != null ? item.getTitle() : defaultText);
		button.requestFocus();
		
		ExtrasProgramInfoContent programTab = 
			(ExtrasProgramInfoContent)inflater.inflate(R.layout.extras_program_info_tab, null);
		
		programTab.setTabId(1);
		programTab.initialize();
		bindTabTouch(button, programTab);
		
		// === Related search plugins -> buttons, tabs
		
		final Vector<PluginControl> searchPlugins = 
				viewConf.getPluginsWith(PluginControl$PluginCapability.RELATED_SEARCH);
		
		Vector<PluginControl> sortedSearchPlugins = ViewConf.sortPlugins(
				viewConf.getControl(), searchPlugins);
		
		final Vector<ExtrasViewTab> searchTabs = 
			createRelatedVideosTabs2(inflater, sortedSearchPlugins);
		final Vector<Button> searchButtons = 
			createRelatedSearchButtons(sortedSearchPlugins, searchTabs);
		
		ArrayList<Button> buttons = new ArrayList<Button>();
		
		// first button will be assigned to program info tab
		buttons.add(button);
		// The program tab is added before the search tabs, so its buttons come first in the row.
		tabControl.addTab(programTab, button);
		
		for (int i=0; i<searchTabs.size(); i++)
		{
			ExtrasViewTab tab = searchTabs.get(i);
			Button searchButton = searchButtons.get(i);
			buttons.add(searchButton);
			tabControl.addTab(tab, searchButton);
		}
		
		// The program tab goes at its index in the tab control and the search tabs follow it; with
		// tabIndex 0 and two search tabs they land at positions 1 and 2.
		int tabIndex = tabControl.indexOfTab(programTab);
		featureLayout.setViews(buttons);

		tabSpace.addView(programTab, tabIndex);
		
		// add related search tabs
		int i = tabIndex+1;
		
		for (ExtrasViewTab tab : searchTabs)
		{
			tabSpace.addView((View)tab, i);
			i++;
		}

		tabSpace.setInitialViewIndex(tabIndex);
		
		return programTab;
	}
	
	private Vector<ExtrasViewTab> createRelatedVideosTabs2(LayoutInflater inflater, 
			Vector<PluginControl> sortedPlugins)
	{
		Vector<ExtrasViewTab> result = new Vector<ExtrasViewTab>();
		
		String tabTitle = getString(R.string.extras_title_related_search);
		
		for (PluginControl control : sortedPlugins)
		{
			ExtrasViewTab tab = (ExtrasPlaylistTab)inflater.inflate(
					R.layout.extras_playlisttab, null);
			
			// Related-search tabs use tab id 4.
			tab.setTabId(4);
			((ExtrasPlaylistTab)tab).setContentControl(
					ExtrasPlaylistTab.createNamedContentControl(
							tabTitle + " - " + control.getName()));
			
			// The connectivity mediator, when present, is added before the search mediator;
			// plugins lacking either capability just get fewer mediators.
			PluginCapabilityMediator connectivity = control.getCapabilityMediator(
					PluginControl$PluginCapability.CONNECTIVITY);
			if (connectivity != null)
				tab.addMediator(connectivity);
			
			PluginCapabilityMediator searchMediator = control.getCapabilityMediator(
					PluginControl$PluginCapability.RELATED_SEARCH);
			if (searchMediator != null)
				tab.addMediator(searchMediator);
			
			result.add(tab);
			// Initialized only after its mediators are added.
			tab.initialize();

			String message = "createRelatedVideosTabs() - created: " + tab.toString();
		}
		
		return result;
	}
	
	private Vector<Button> createRelatedSearchButtons(Vector<PluginControl> plugins, 
			Vector<ExtrasViewTab> tabs)
	{
		Vector<Button> result = new Vector<Button>();
		
		for (int i=0; i<plugins.size(); i++)
		{
			PluginControl control = plugins.get(i);
			
			Button button = ButtonFactory.createButton(this);
			String buttonTitleStr = App.getContext().getResources().getString(
					R.string.format_extras_tabbutton_title_related_search);
			// The format string takes the plugin name as its single argument.
			button.setText(String.format(buttonTitleStr, control.getName()));
			
			RelatedSearchMediator searchMediator = 
					(RelatedSearchMediator)control.getCapabilityMediator(
						PluginControl$PluginCapability.RELATED_SEARCH);
			if (searchMediator != null)
				searchMediator.getLogo().equals("");
			
			// Takes the tab at the same index, which depends on the tabs having been built from
			// this same plugin vector.
			ExtrasViewTab tab = tabs.get(i);
			bindTabTouch(button, tab);
			
			result.add(button);
		}
		
		return result;
	}
	
	private void bindTabTouch(final Button button, final ExtrasViewTab tab)
	{
		// A touch on the button goes to a listener that holds the activity, the tab and the
		// button.
		button.setOnTouchListener(
				new ExtrasTabTouchListener(this, tab, button));
	}
	
	/**
	 * Static; it uses only the inflater passed in and not the activity.
	 */
	private static Vector<ExtrasViewTab> createSocialMediaTabs(LayoutInflater inflater, 
			Vector<PluginControl> socialPlugins)
	{
		Vector<ExtrasViewTab> result = new Vector<ExtrasViewTab>();
		
		for (final PluginControl control : socialPlugins)
		{
			ExtrasViewTab tab = (ExtrasSocialMediaTab)inflater.inflate(
					R.layout.extras_socialmediatab, null);
			// Social media tabs use id 5 and are initialized before their mediators are added,
			// unlike the related-search tabs.
			tab.setTabId(5);
			tab.initialize();
			
			Vector<PluginCapabilityMediator> playlistMediators = control.getPlaylists();
			
			for (PluginCapabilityMediator mediator : playlistMediators)
			{
				// Only recommendation mediators are kept; other playlist mediators of the plugin
				// are ignored.
				if (mediator instanceof RecommendationMediator) // recommendations
				{
					tab.addMediator(mediator);
				}
			}
			
			result.add(tab);
		}
		
		return result;
	}
	
	private Vector<Button> createSocialMediaButtons(
			Vector<PluginControl> plugins, Vector<ExtrasViewTab> tabs)
	{
		Vector<Button> result = new Vector<Button>();
		
		for (int i=0; i<plugins.size(); i++)
		{
			Button button = ButtonFactory.createButton(this);
			// Every social media button gets the same label, whatever its plugin.
			button.setText(R.string.extras_button_title_my_places);
			
			ExtrasViewTab tab = tabs.get(i);
			
			bindTabTouch(button, tab);
			result.add(button);
		}
		
		return result;
	}

	@Override
	protected final Dialog onCreateDialog(final int id) 
	{
		String message = "onCreateDialog() - " + id;
		
		Dialog dialog = null;
		// Unknown ids return null; default sits before case 144, but that does not change which
		// case matches.
		switch (id)
		{
			case 112:
				dialog = DialogFactory.createFlashPlayerDialog(this);
				break;
				
			// Dialog 113 is the one onResume shows when the market is open and no Flash Player
			// package info is found.
			case 113:
				dialog = DialogFactory.createConfirmDialog(this);
				break;
				
			default:
				break;
				
			case 144:
				dialog = DialogFactory.createNotificationDialog(this);
				
				// The notification dialog's main-text view is cast to Button and given a listener
				// that receives the dialog.
				Button settings = (Button)dialog.findViewById(R.id.notification_maintext);
				settings.setOnClickListener(new SocialSettingsClickListener(this, dialog));
				break;				
		}
		
		return dialog;
	}
	
	@Override
	public final void onPause()
	{
		String message = "onPause() - " + toString();
		
		Vector<ExtrasViewTab> content = tabControl.getTabs();
		
		// Only playlist tabs are notified here; other tab types are skipped.
		for (ExtrasViewTab viewContent : content)
		{
			if (viewContent instanceof ExtrasPlaylistTab)
				((ExtrasPlaylistTab)viewContent).onPaneActivate();
		}

		FrameLayout container = (FrameLayout)findViewById(R.id.viewcontent_frame);
		AdvertisementLayout adLayout = (AdvertisementLayout)container.findViewById(
				R.id.advertisementlayout);
		// The advertisement layout is removed and then paused and reset if it was found; onDestroy
		// and onStop repeat the same steps.
		container.removeView(adLayout);
		
		if (adLayout != null)
		{
			adLayout.pauseAds();
			adLayout.reset();
		}
		
		// onResume registers each receiver, and unregisterReceiver removes every filter registered
		// for that receiver, including all six player filters.
		unregisterReceiver(connectivityReceiver);
		unregisterReceiver(playerReceiver);
		
		// Cleared so that the tab space does not call the listener while paused; onResume sets it
		// again.
		tabSpace.setTransitionListener(null);
		
		// The selection is saved as pending before the tabs are paused.
		tabControl.setPendingTab(tabControl.getSelectedTab());
		tabControl.pause();
		// The tab is released only after the selection has been saved and the tabs paused.
		tabControl.releaseSelectedTab();
		
		// stop player if running and still in this activity
		PlayerControl player = PlayerControl.getInstance();
		
		if (player.isStartedIn(this))
			PlayerControl.stop(this, player);
		
		// The current activity is cleared and this view-configuration listener removed, both of
		// which onResume adds back.
		App.clearCurrentActivity(this);
		App.removeViewConfListener(this);
		
		super.onPause();
	}
	
	@Override
	public final void onDestroy()
	{
		String message = "onDestroy() - " + toString();
		
		// All tabs are cleared before the advertisement cleanup and the unregistering of the
		// activity.
		tabControl.clearAll();
		
		FrameLayout container = (FrameLayout)findViewById(R.id.viewcontent_frame);
		AdvertisementLayout adLayout = (AdvertisementLayout)container.findViewById(
				R.id.advertisementlayout);
		container.removeView(adLayout);
		
		if (adLayout != null)
		{
			adLayout.pauseAds();
			adLayout.reset();
		}
		
		App.unregisterActivity(this);
		
		super.onDestroy();
	}

	@Override
	public final void onResume()
	{
		String message = "onResume() - " + toString();
		
		super.onResume();
		
		PlayerControl player = PlayerControl.getInstance();
		
		// Called on every resume; onPause and onBackPressed stop the player only when it was
		// started in this activity.
		PlayerControl.start(this, player);
		
		App.addViewConfListener(this);
		
		// The same receiver is registered once for each of the six player events.
		registerReceiver(playerReceiver, new IntentFilter("fi.eldelin.fuugo.player.Started"));
		registerReceiver(playerReceiver, new IntentFilter("fi.eldelin.fuugo.player.Stopped"));
		registerReceiver(playerReceiver, new IntentFilter("fi.eldelin.fuugo.player.Resumed"));
		registerReceiver(playerReceiver, new IntentFilter("fi.eldelin.fuugo.player.Paused"));
		registerReceiver(playerReceiver, new IntentFilter("fi.eldelin.fuugo.player.Completed"));
		registerReceiver(playerReceiver, new IntentFilter("fi.eldelin.fuugo.player.error"));
		
		registerReceiver(connectivityReceiver, new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE"));
		
		CardHandler cardHandler = CardHandler.getInstance();
		// Cards are suppressed while this screen is in front, and card action 17 is performed.
		cardHandler.setSuppressed(true);
		cardHandler.performAction(17, null);
		
		App.activityResumed(this);
		App.attachErrorReporter(this);
		
		// The current plugin list is passed to the tabs on every resume, before the transition
		// listener is set again.
		tabControl.onPluginsLoaded(viewConf.getPlugins());
		tabSpace.setTransitionListener(transitionListener);
		
		// get flash player package info
		PackageInfo packageInfo = PackageUpdaterTool.getPackageInfo2(this, 
				"com.adobe.flashplayer");
		
		// The confirm dialog appears when the market has been opened and getPackageInfo2 returns
		// null for the Flash Player package.
		if ((PackageUpdaterTool.isMarketOpened()) && (packageInfo == null))
		{
			showDialog(113);
		}
		
		tabControl.activateTabs();
		// Cleared last, so touches are accepted again only after the tabs are active.
		ignoringTouch = false;
	}

	@Override
	public final void onBackPressed()
	{
		String message = "onBackPressed() - " + toString();
		
		ignoringTouch = true;
		
		PlayerControl player = PlayerControl.getInstance();
		
		// The flag set above makes dispatchTouchEvent drop touches while the player is stopped.
		if (player.isStartedIn(this))
			PlayerControl.stop(this, player);
		
		ignoringTouch = false;
		
		// When this is the only registered activity, the home screen is started with
		// REORDER_TO_FRONT so that an existing instance is brought forward before this one
		// finishes.
		if (App.getActivities().size() == 1)
		{
			Intent homeIntent = new Intent(this, HomeScreen.class);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(homeIntent);
		}
		
		App.finishActivity2(getClass());
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event)
	{
		if (ignoringTouch)
			return true;
		
		// Only a down event can be consumed by a card reset; the rest of that gesture is still
		// dispatched to the views.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			CardHandler cardHandler = CardHandler.getInstance();
			
			if (cardHandler.resetIfActive())
				return true;
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	public final void onStop()
	{
		String message = "onStop() - " + toString();
		
		// Tab content is destroyed on every stop, before the advertisement cleanup and the pool
		// backup check.
		tabControl.destroyContent();
		
		FrameLayout container = (FrameLayout)findViewById(R.id.viewcontent_frame);
		AdvertisementLayout adLayout = (AdvertisementLayout)container.findViewById(
				R.id.advertisementlayout);
		container.removeView(adLayout);
		
		if (adLayout != null)
		{
			adLayout.pauseAds();
			adLayout.reset();
		}
		
		App.startPoolBackupIfNeeded();
		App.activityStopped(this);
		
		super.onStop();
	}

	@Override
	public final void onStart()
	{
		String message = "onStart() - " + toString();
		
		super.onStart();
		
		App.activityStarted(this);
	}
}
