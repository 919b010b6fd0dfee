/*
 * Checks that the accepted licence survives an engine restart, while options with no stored value
 * fall back to their defaults. The restart closes the engine and opens a new one on the same data
 * path. firstRun is then set before the properties refresh, and afterwards the licence flag must
 * still read true. The two options are checked against their defaults. The other test classes
 * reuse restartEngine.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.fuugo.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPropertiesTest {
	@Test
	public void acceptedEulaOutlivesARestartWhereOnlyOptionsWithoutAValueGetTheirDefault() throws Exception {
		AppHost.awaitStarted();
		// A fresh start begins with the licence not accepted.
		assertFalse(App.isEulaAccepted());

		App.setEulaAccepted(true); // the licence phase's Accept
		restartEngine();
		App.firstRun = true;
		App.refreshSocialMediaAndProperties();

		String general = Option.getOptionCategoryString(Option$OptionCategory.general);
		assertTrue(App.isEulaAccepted());
		assertTrue(AppProperties.getBooleanOption(general, "overlaylogo"));
		assertFalse(AppProperties.getBooleanOption(general, "settings.useyoutubeplayer"));
	}

	/** The engine closes as the app's stop closes it; the next start opens it and builds the options anew. */
	static void restartEngine() {
		ContentEngine.getInstance().close();
		String dataPath = App.getAppDataPath();
		// The new instance is stored in App.contentEngine so that App uses it instead of the
		// closed one; it gets the lib folder under the data path as well as the data path itself.
		App.contentEngine = ContentEngine.getInstance(dataPath + "/lib", dataPath);
		new AppProperties();
	}
}
