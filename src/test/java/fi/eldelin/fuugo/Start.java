package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (not a test by name: run it with `mvn -B test -Dtest=Start`). It opens the
 * launcher activity, then each activity the app starts by intent, prints each screen's name and saves a PNG of it
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent intent = AppHost.launchIntent();
		for (int n = 1; intent != null && n <= 20; n++) {
			Activity screen = AppHost.open(intent);
			System.out.println("Screen " + n + ": " + screen.getClass().getSimpleName());
			AppHost.idle(500);
			save(screen, new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png"));
			intent = AppHost.nextStartedActivity(20000);
		}
		System.out.println("No further screen opened by the app; waiting for the user.");
	}

	private static void save(Activity screen, File file) {
		try {
			View root = screen.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("  saved " + file);
		} catch (Throwable e) { // e.g. no native graphics library on this machine
			System.out.println("  no picture of the screen: " + e);
		}
	}
}
