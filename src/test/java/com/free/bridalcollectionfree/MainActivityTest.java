/*
 * Robolectric tests of MainActivity's screen, dialogs and menus, plus the static helpers that the
 * other test classes import. launch builds a fully set-up activity. offline clears the active
 * network, after which MainActivity answers with the OFFLINE toast. dialog finds a showing alert
 * by title. waitFor alternates main-looper idling with real sleeps so that background threads can
 * finish. Preferences written by one launch are read by the next within a test, and the disclaimer
 * and rate tests depend on this.
 */
package com.free.bridalcollectionfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.PopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String PACKAGE = "com.free.bridalcollectionfree";
	static final String OFFLINE = "Internet Connection is Not Available";

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void offline() {
		Application app = RuntimeEnvironment.getApplication();
		// With no active network info the device counts as offline for the rest of the test.
		shadowOf((ConnectivityManager) app.getSystemService(app.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The showing alert dialog with this title, or null. */
	static AlertDialog dialog(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// String.valueOf makes a dialog with a null title compare as "null" instead of
			// throwing.
			if (d.isShowing() && d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	/** Runs the main looper and lets the background threads work until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 100 rounds, each of 100 ms of looper time plus 50 ms of real sleep, which is about
		// 5 s of real waiting. After that the final assert fails.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work that the click posted, such as starting an activity or finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		// Returns the list's toString, for example "[showAd, loadAd]", so tests can compare the
		// exact order or search it with contains.
		return messages.toString();
	}

	@Test
	public void launchesAsLauncherActivityWithActionBarAndLayout() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertNotNull(activity.getActionBar().getCustomView().findViewById(R.id.whitebuton));
		assertNotNull(activity.findViewById(R.id.brows_btn));
		assertNotNull(activity.findViewById(R.id.more_btn));
	}

	@Test
	public void disclaimerAcceptedIsStoredAndDeclineFinishes() {
		MainActivity declined = launch();
		click(dialog("Disclaimer"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(declined.isFinishing());
		// Declining stores nothing, so the next launch asks again.
		assertFalse(prefs().contains("agree"));

		launch();
		click(dialog("Disclaimer"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("accepted", prefs().getString("agree", null));
		launch();
		// The third launch reads "accepted" and shows no disclaimer.
		assertNull(dialog("Disclaimer"));
	}

	@Test
	public void rateDialogOnSecondLaunchOpensMarketAndNeverAskStopsIt() {
		String title = RuntimeEnvironment.getApplication().getString(R.string.rate_dialog_title);
		launch();
		// The first launch shows no rate dialog; the second one does.
		assertNull(dialog(title));
		MainActivity second = launch();
		click(dialog(title), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + PACKAGE, shadowOf(second).getNextStartedActivity().getDataString());

		prefs().edit().putInt("count", 5).commit();
		launch();
		click(dialog(title), AlertDialog.BUTTON_NEUTRAL);
		launch();
		assertNull(dialog(title));
		// From 5 the next launch makes 6 and shows the dialog, and the neutral button stops
		// further asking. The launch after that shows nothing and leaves the count at 6, so the
		// counting stops too.
		assertEquals(6, prefs().getInt("count", 0));
	}

	@Test
	public void actionBarMenuSharesRatesAndOpensDeveloperPage() {
		MainActivity activity = launch();
		activity.getActionBar().getCustomView().findViewById(R.id.whitebuton).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

		// Item one shares the store link, two opens the rating page, three opens the developer
		// page.
		listener.onMenuItemClick(popup.getMenu().findItem(R.id.one));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(messages("MyApplication").contains("Share app"));
		listener.onMenuItemClick(popup.getMenu().findItem(R.id.two));
		assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
		listener.onMenuItemClick(popup.getMenu().findItem(R.id.three));
		assertEquals("https://play.google.com/store/apps/developer?id=SampleDeveloper", shadowOf(activity).getNextStartedActivity().getDataString());

		offline();
		listener.onMenuItemClick(popup.getMenu().findItem(R.id.one));
		// Offline, sharing shows the toast and starts nothing.
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void buttonsOpenTheirScreensOnline() {
		MainActivity activity = launch();
		activity.findViewById(R.id.brows_btn).performClick();
		assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.otherstuff_btn).performClick();
		assertEquals(CoolStuffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.downloaded_btn).performClick();
		assertEquals(DownloadedWallpapers.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.fb_btn).performClick();
		assertEquals("https://www.social.example/page/", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void buttonsOfflineToastAndOnlyDownloadedOpens() {
		MainActivity activity = launch();
		offline();
		for (int id : new int[] { R.id.brows_btn, R.id.otherstuff_btn, R.id.fb_btn }) {
			// Reset before each button so that a toast from the previous button cannot pass the
			// check.
			ShadowToast.reset();
			activity.findViewById(id).performClick();
			assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
		// Downloaded wallpapers opens even offline because it reads only local files.
		activity.findViewById(R.id.downloaded_btn).performClick();
		assertEquals(DownloadedWallpapers.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adsAndSplashFromSecondLaunch() {
		launch();
		assertTrue(messages("StartAppSDK").contains("init"));
		// The first launch initialises the SDK and logs showAd then loadAd, with no splash.
		assertEquals("[showAd, loadAd]", messages("StartAppAd"));
		launch().onBackPressed();
		String ads = messages("StartAppAd");
		assertTrue(ads, ads.contains("showSplash SplashConfig theme=GLOOMY appName=Bridal Dresses"));
		// Logs pile up across both launches, so the splash from the second launch is found with
		// contains, and the back press must be the last call.
		assertTrue(ads, ads.endsWith("onBackPressed]"));
	}

	@Test
	public void plusOneButtonGetsStoreLinkAndClientConnectsWithPlus() {
		launch();
		// The +1 button gets the store link with request code 0, and the client is built with the
		// Plus API and the login scope.
		assertEquals("[initialize https://play.google.com/store/apps/details?id=" + PACKAGE + " 0]", messages("PlusOneButton"));
		assertEquals("[connect api=Plus.API scope=https://www.googleapis.com/auth/plus.login]", messages("GoogleApiClient"));
	}
}
