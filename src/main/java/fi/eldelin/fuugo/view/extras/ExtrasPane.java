package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;

/**
 * A detail pane beside the clip grid of an ExtrasPlaylistTab; one is active at a time.
 */
interface ExtrasPane {
	public void populate(Playlist playlist, Clip clip, PluginCapabilityMediator mediator, ViewConf conf);
	public void reset();
	public void onEnter();
	public void onDetach();
	public void destroyViews();
	public void release();
	public void activate();
	public void deactivate();
	public boolean isActive();
}
