/*
 * Checks the uncaught exception reporter that a screen attaches when it is set up. An exception
 * thrown on a plain thread must be written to a single report file under fuugo/error_reports on
 * external storage, naming the thread and the exception. It must then be passed on to the handler
 * that was the default before. The test installs its own collecting default handler before the
 * screen starts and restores the JVM's handler in finally.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.SplashView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
	@Test
	public void anUncaughtExceptionIsReportedToAFileAndHandedOnToThePlatform() throws Exception {
		List<Throwable> platform = new ArrayList<>();
		Thread.UncaughtExceptionHandler jvm = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> platform.add(e)); // the device's own handler
		try {
			AppHost.awaitStarted();
			Robolectric.buildActivity(SplashView.class).setup(); // its screen attaches the reporter
			Thread job = new Thread(() -> {
				throw new IllegalStateException("broken job");
			}, "job");
			job.start();
			// join returns only after the thread's uncaught exception handling has run on that
			// thread, so the report and the hand-on are complete here.
			job.join();

			File[] reports = new File(Environment.getExternalStorageDirectory(), "fuugo/error_reports").listFiles();
			// Exactly one report file is expected.
			assertEquals(1, reports.length);
			String report = Files.readString(reports[0].toPath());
			assertTrue(report.contains("name: job"));
			assertTrue(report.contains("java.lang.IllegalStateException: broken job"));
			assertEquals("broken job", platform.get(0).getMessage());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(jvm);
		}
	}
}
