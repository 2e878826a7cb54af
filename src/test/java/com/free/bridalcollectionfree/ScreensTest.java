/*
 * Opens each secondary screen the way a user would: it clicks MainActivity's button and builds the
 * activity from the intent that was started. Then it checks the list, grid or text that the screen
 * shows.
 */
package com.free.bridalcollectionfree;

import static com.free.bridalcollectionfree.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** Clicks the main screen's button and starts the screen that it asks for. */
	static <T extends Activity> T open(int button, Class<T> screen) {
		MainActivity main = launch();
		main.findViewById(button).performClick();
		// getNextStartedActivity takes the intent MainActivity sent, so the screen starts with
		// that intent's data and extras.
		return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static View content(Activity activity) {
		// The first child of android.R.id.content is the view given to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void categoriesListOpensImageSearch() {
		ListActivity categories = open(R.id.brows_btn, CategoriesActivity.class);
		assertEquals(5, categories.getListAdapter().getCount());
		shadowOf(categories.getListView()).performItemClick(1);
		// Item 1 of the five categories is "Bridal Mehndi", and its space reaches the link as %20.
		assertEquals("https://images.search.yahoo.com/search/images?p=Bridal%20Mehndi", shadowOf(categories).getNextStartedActivity().getDataString());
	}

	@Test
	public void otherStuffListsServedAppsAndOpensMarket() throws Exception {
		final ListActivity apps = open(R.id.otherstuff_btn, CoolStuffActivity.class);
		// CoolStuffActivity sets its adapter only in onPostExecute, so null means the served list
		// has not arrived yet.
		waitFor(() -> apps.getListAdapter() != null);
		assertEquals("Wedding Cards", apps.getListAdapter().getItem(1));
		shadowOf(apps.getListView()).performItemClick(1);
		assertEquals("market://details?id=com.free.weddingcards", shadowOf(apps).getNextStartedActivity().getDataString());
	}

	@Test
	public void downloadedShowsImagesOfDownloadFolder() throws Exception {
		// Before any copy the folder holds no pictures, so the screen is a text view.
		assertEquals("No downloaded wallpapers yet", ((TextView) content(open(R.id.downloaded_btn, DownloadedWallpapers.class))).getText());

		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		downloads.mkdirs();
		Files.copy(new File("stubs/server/app1.png").toPath(), new File(downloads, "one.png").toPath());
		Files.copy(new File("stubs/server/app2.png").toPath(), new File(downloads, "two.JPG").toPath());
		new File(downloads, "notes.txt").createNewFile();
		// notes.txt is skipped and two.JPG matches despite its capitals, which gives two tiles.
		assertEquals(2, ((GridView) content(open(R.id.downloaded_btn, DownloadedWallpapers.class))).getAdapter().getCount());
	}
}
