/*
 * Starts the app the way the home screen would and reports what it shows. It starts the local
 * server, resolves the launcher activity from the manifest, and waits until both the App of the
 * Day image and the update dialog exist. Then it prints each button's label and each showing
 * dialog's title and message. Last, it draws the window into target/screen.png.
 */
package com.free.bridalcollectionfree;

import static com.free.bridalcollectionfree.MainActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start, not a test (README): with the server replacement running, Robolectric launches
 * the manifest's launcher activity, and this prints what the screen shows once the App of the Day
 * has loaded and saves the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// The server is started before the activity because launching begins the network loads.
		StubServer.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// Class.forName with asSubclass turns the resolved name into an Activity class, so
		// whatever activity the manifest marks as launcher is started.
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		final ImageView image = (ImageView) activity.findViewById(R.id.more_btn);
		// Waits for both together; if either never appears, waitFor fails after about 5 s.
		waitFor(() -> image.getDrawable() != null && dialog("Update available") != null);

		for (int id : new int[] { R.id.brows_btn, R.id.otherstuff_btn, R.id.downloaded_btn, R.id.fb_btn, R.id.plus_one_button }) {
			System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
		}
		System.out.println("App of the Day image shown: " + (image.isShown() && image.getDrawable() != null));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		// The decor view holds the whole window, including the action bar, not only the layout.
		View window = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view; ARGB_8888 keeps full colour for the PNG.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
