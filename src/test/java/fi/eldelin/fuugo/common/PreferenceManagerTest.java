/*
 * Checks the favourite button through the empty button control that the info pane uses. Configured
 * for the first clip of the recommended playlist it reads Favourite; a click adds the clip, and
 * configuring again makes it read Remove. The pool backup then runs, and after it finishes and the
 * engine restarts, the favourites playlist must begin with that clip.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.utils.ButtonControlFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {
	@Test
	public void theFavouriteButtonAddsTheClipToTheFavouritesThatOutliveARestart() throws Exception {
		AppHost.awaitStarted();
		Playlist recommended = ContentEngine.getInstance().getPlaylist("ce_playlist_recommended");
		Clip clip = recommended.getClips2(0, 1).get(0);
		Button button = new Button(App.getContext());
		ButtonControlFactory.AbstractButtonControl favorite = ButtonControlFactory.createEmptyButtonControl(); // as the info pane's
		favorite.setButton(button);
		favorite.configure(recommended, clip);
		assertEquals("Favourite", button.getText());

		button.performClick();
		favorite.configure(recommended, clip);
		assertEquals("Remove", button.getText());
		assertTrue(App.startPoolBackup()); // as the collections do after an edit
		// Waits up to about ten seconds for the backup flag to clear; the restart comes after it
		// because the favourites are read from the reopened engine.
		for (int i = 0; i < 1000 && App.poolBackupRunning; i++) {
			Thread.sleep(10);
		}

		AppPropertiesTest.restartEngine();
		Playlist favorites = ContentEngine.getInstance().getPlaylist("ce_playlist_favorite");
		// Cooking pasta is the title of the first clip of the recommended playlist in the sample
		// data.
		assertEquals("Cooking pasta", favorites.getClips2(0, 1).get(0).getTitle());
	}
}
