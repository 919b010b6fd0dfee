/*
 * Checks how the application control's start sorts the configured plugins. The streaming and RSS
 * plugins are found in the streaming handler, axel_Custom_01 is not among them, and the social
 * media plugin is in its own handler. ViewConf lists the plugin controls for each capability, one
 * receiver for discovery, two for streaming playlists and one for social media, and the build must
 * be COMPLETE_SET.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
	@Test
	public void startSortsThePluginsIntoHandlersAndControlsByType() throws Exception {
		AppHost.awaitStarted();

		assertTrue(App.applicationControl.isStarted());
		assertTrue(App.hasBroadcastHandler());
		assertNotNull(StreamingHandler.getInstance().findPluginById("StreamingPluginYT"));
		assertNotNull(StreamingHandler.getInstance().findPluginById("RssPlugin"));
		assertNull(StreamingHandler.getInstance().findPluginById("axel_Custom_01"));
		assertNotNull(SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin"));
		ViewConf conf = App.getViewConf();
		// The lists are compared through toString, so both the order and the control names must
		// match.
		assertEquals("[PluginControl = AxelReceiver]", conf.getPluginsWith(PluginControl$PluginCapability.DISCOVERY).toString());
		assertEquals("[PluginControl = YouTube, PluginControl = Podcasts]",
				conf.getPluginsWith(PluginControl$PluginCapability.STREAMING_PLAYLISTS).toString());
		assertEquals("[PluginControl = Twitter]", conf.getPluginsWith(PluginControl$PluginCapability.SOCIAL_MEDIA).toString());
		assertEquals(ViewConf.Build.COMPLETE_SET, conf.getBuild());
	}
}
