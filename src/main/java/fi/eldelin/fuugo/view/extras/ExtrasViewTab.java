/*
 * Contract between the extras view's tab controller and each tab. A tab carries an integer id and
 * a view configuration, along with button actions and a selection listener. It is told about
 * content selection, favorites, display and transition changes, pane stages and lifecycle steps.
 * The nested ContentControl is given its tab and the plugin capability mediators, then follows
 * selection and pause and resume steps of its own.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.RecommendationMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;
import fi.eldelin.fuugo.utils.AvContentSelectionListener;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

import java.util.Vector;

/**
 * One tab of the extras view, driven by ExtrasViewTabControl.
 */
public interface ExtrasViewTab {

	/**
	 * Connects a playlist tab to the mediators that fill it.
	 */
	public static interface ContentControl {
		public void setTab(ExtrasViewTab tab);
		public void addPluginCapability(PluginCapabilityMediator mediator);
		public void select(AvContent parent, AvContent content);
		public void onSelectionCleared();
		/**
		 * The mediators arrive as a raw Vector, so callers and implementers must agree on its
		 * element type.
		 */
		public void onStateChanged(Vector mediators, boolean newState);
		public void resume();
		/**
		 * afterPause is a separate step from pause, so a control can split work between the two
		 * calls.
		 */
		public void pause();
		public void afterPause();
		public void deselect();
		public void reset();
		public void destroy();
	}

	public void setTabId(int id);
	public int getTabId();
	/**
	 * The tab receives its ContentControl here; ContentControl.setTab gives the link in the other
	 * direction.
	 */
	public void setContentControl(ContentControl control);
	public void addMediator(PluginCapabilityMediator mediator);
	public void initialize();
	public void setViewConf(ViewConf viewConf);
	public void setEnterFullscreenAction(ButtonAction action);
	public void setAvContentSelectionAction(ButtonAction action);
	public void setAvContentSelectionListener(AvContentSelectionListener listener);
	public void selectContent(AvContent parent, AvContent content);
	public void showClipInfo(AvContent content);
	public void onRecommendationChanged(RecommendationMediator mediator);
	public void setInfoTitle(String title);
	public boolean isLoaded();
	public void onFavoriteChanging(boolean onOff);
	public void onDisplayChanged(boolean showing);
	public void onTransitionFinished(boolean selected);
	public void onTransitionStart();
	public void onTransitionEnd();
	public void deactivate();
	public void stop();
	/**
	 * resume2 and pause2 are the tab's own resume and pause hooks, separate from the
	 * ContentControl's resume and pause.
	 */
	public void resume2();
	public void pause2();
	public void refreshSelectionAfterResume();
	public void refreshSelectedClip();
	public void destroyContent();
	public void clearAll();
	public void onPaneInfoShown();
	public void onPaneReleased();
	public void onPaneInfoHidden();
	public void onPaneSettled();
	public void onPaneVisible();
	public void onPaneActivate();
	public void printDebug5();
}
