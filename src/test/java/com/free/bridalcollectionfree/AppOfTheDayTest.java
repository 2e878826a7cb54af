/*
 * Robolectric tests of MainActivity's App of the Day button and its update check, against the
 * local server started once for the class. The button's image comes from the served app list, so
 * tests wait for its drawable with waitFor. The update check runs on its own thread and shows its
 * dialog through the main looper.
 */
package com.free.bridalcollectionfree;

import static com.free.bridalcollectionfree.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppOfTheDayTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@Test
	public void showsFirstAppFromRewrittenAddressAndOpensIt() throws Exception {
		// The app list loads only from the rewritten address: stubs/hosts knows no "apismobile".
		MainActivity activity = launch();
		final ImageView image = (ImageView) activity.findViewById(R.id.more_btn);
		waitFor(() -> image.getDrawable() != null);
		// app1.png, the first entry's image, is red
		assertEquals(Color.rgb(200, 30, 30), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
		image.performClick();
		assertEquals("market://details?id=com.free.mehndidesigns", shadowOf(activity).getNextStartedActivity().getDataString());
		// trackEvent joins its three parts with " | " and logs them under "MyApplication". The
		// test searches all of that tag's messages for this text.
		assertTrue(messages("MyApplication").contains("Mehndi Designs | App of The Day Clicked "));
	}

	@Test
	public void staysHiddenWhenServerHasNoListOrNetworkDropsBeforeLoad() throws Exception {
		PausedExecutorService background = new PausedExecutorService();
		// A paused executor holds AsyncTask work until runAll, so the second launch can go offline
		// before its list load runs.
		ShadowPausedAsyncTask.overrideExecutor(background);
		// with the list moved aside the server answers 404, so nothing loads
		Path list = Paths.get("stubs/server/apps454"), aside = Paths.get("target/apps454");
		Files.move(list, aside);
		try {
			ImageView image = (ImageView) launch().findViewById(R.id.more_btn);
			background.runAll();
			// runAll does the queued background work; idling the main looper then delivers its
			// result to the activity.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.INVISIBLE, image.getVisibility());
		} finally {
			// Put back in finally, even when the assertion fails, because other tests read this
			// list.
			Files.move(aside, list);
		}

		ImageView image = (ImageView) launch().findViewById(R.id.more_btn);
		offline();
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, image.getVisibility());
	}

	@Test
	public void updateDialogShowsWhenServedVersionDiffers() throws Exception {
		MainActivity activity = launch();
		waitFor(() -> dialog("Update available") != null);
		click(dialog("Update available"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void noUpdateDialogWhenServedVersionMatches() throws Exception {
		// The installed version is set to the served one, so the comparison finds them equal and
		// posts nothing.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(PACKAGE).versionName = "1.1";
		final ImageView image = (ImageView) launch().findViewById(R.id.more_btn);
		// the update check has had the time that the App of the Day took, and some more
		waitFor(() -> image.getDrawable() != null);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(dialog("Update available"));
	}
}
