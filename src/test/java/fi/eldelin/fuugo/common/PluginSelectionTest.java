/*
 * Checks that focusing a playlist selects the plugin control that owns it, and that a playlist
 * with no owning plugin selects the no-plugin control. After an engine restart, restoring the
 * selection brings back the earlier plugin, not the no-plugin control. The same name is then held
 * in the engine's fuugo.selection.plugin property.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginSelectionTest {
	@Test
	public void focusedPlaylistSelectsItsPluginAndTheNextStartRestoresIt() throws Exception {
		AppHost.awaitStarted();
		Vector playlists = StreamingHandler.getInstance().getHomePlaylists();
		ViewConf conf = App.getViewConf();

		App.setFocusedPlaylist((Playlist) playlists.get(3)); // "Top clips" of YouTube
		assertEquals("YouTube", conf.getControl().getName());
		App.setFocusedPlaylist((Playlist) playlists.get(0)); // the favourites, no plugin's own
		assertEquals("CEPlaylists (No Plugin)", conf.getControl().getName());

		// The last focus was the favourites, yet the restart restores the streaming plugin, so the
		// no-plugin control is not what gets kept.
		AppPropertiesTest.restartEngine();
		App.restoreSelectedPlugin();
		assertEquals("YouTube", ContentEngine.getInstance().getProperty("fuugo.selection.plugin"));
		assertEquals("YouTube", conf.getControl().getName());
	}
}
