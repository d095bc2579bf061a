/*
 * Launches MainActivity under Robolectric and clicks, in order, the views whose id names are
 * listed in the comma-separated "taps" system property. It then prints the latest toast text and
 * the progress bar's value, draws the whole window into a bitmap and saves it as
 * target/screen.png. Last, it takes the activity through pause, stop and destroy. Native graphics
 * mode makes the drawing produce real pixels.
 */
package com.apps.sayyeah.bassbooster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ProgressBar;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start: mvn -q test -Dtest=Launch -Dtaps=min_button,add_button (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// With no property the default "" splits into one empty name, and a doubled comma also
		// gives one, so empty names are skipped.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.isEmpty()) {
				// An id name that matches no resource makes getIdentifier return 0.
				activity.findViewById(activity.getResources().getIdentifier(tap, "id",
						activity.getPackageName())).performClick();
			}
		}
		// Prints "null" when no toast has been shown.
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Bar: " + ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws if setup left the decor view with zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		controller.pause().stop().destroy();
	}
}
