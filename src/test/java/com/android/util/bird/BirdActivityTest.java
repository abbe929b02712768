/*
 * Robolectric tests of the launcher screen. Each test starts whatever activity the manifest's
 * MAIN/LAUNCHER entry names and checks its WebView page and settings, the double-back exit,
 * orientation on large screens, restoring state on recreation, and the interstitial shown from the
 * second launch on. RootApp.instance() gives access to the shared preferences, the system settings
 * and the startup configuration.
 */
package com.android.util.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.util.RootApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BirdActivityTest {

	private static final String BACK_MESSAGE = "Press back again to exit";

	/** Starts the screen as the launcher does: the package's MAIN/LAUNCHER entry. */
	private static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		RootApp app = (RootApp) RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the resolved launch intent rather than being named directly, so the
		// tests also prove which activity the manifest launches.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup();
	}

	@Test
	public void launcherOpensGamePage() throws Exception {
		Activity activity = launch().get();
		assertTrue(activity instanceof BirdActivity);
		// RootApp's onCreate must already have run and set the static instance to this
		// application.
		assertSame(activity.getApplication(), RootApp.instance());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		WebView webView = activity.findViewById(2131165248);
		// What the README's start command shows.
		System.out.println(activity.getClass().getName() + " in " + activity.getApplication().getClass()
				.getName() + " shows a WebView with " + shadowOf(webView).getLastLoadedUrl());
		assertEquals("file:///android_asset/bird/index.html", shadowOf(webView).getLastLoadedUrl());
		WebSettings settings = webView.getSettings();
		assertTrue(settings.getJavaScriptEnabled());
		assertTrue(settings.getDomStorageEnabled());
		assertTrue(settings.getDatabaseEnabled());
	}

	@Test
	public void backTwiceWithinThreeAndAHalfSecondsExits() throws Exception {
		Activity activity = launch().get();
		activity.onBackPressed();
		assertEquals(BACK_MESSAGE, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// A wait of 3600 ms exceeds the 3.5 s window, so this press counts as a new first press
		// and only shows the toast again.
		Thread.sleep(3600);
		// Clearing the toasts makes the next assertion prove a fresh toast appeared, not the
		// earlier one.
		ShadowToast.reset();
		activity.onBackPressed();
		assertEquals(BACK_MESSAGE, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// This press comes at once after the last one, inside the window, so the activity must
		// finish.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void largeScreenWithAutoRotateAsksForSensorOrientation() throws Exception {
		// ACCELEROMETER_ROTATION 1 turns auto-rotate on; sensor orientation is expected only on an
		// xlarge screen with auto-rotate on.
		setAutoRotate(1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, launch().get().getRequestedOrientation());
		setAutoRotate(0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, launch().get().getRequestedOrientation());
	}

	@Test
	public void normalScreenKeepsOrientation() throws Exception {
		setAutoRotate(1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, launch().get().getRequestedOrientation());
	}

	@Test
	public void recreationRestoresPageInsteadOfReloading() throws Exception {
		// The pushed history entry differs from the initial index.html, so finding it after
		// recreate() shows the WebView state was restored rather than the page loaded again.
		ActivityController<? extends Activity> controller = launch();
		WebView webView = controller.get().findViewById(2131165248);
		shadowOf(webView).pushEntryToHistory("file:///android_asset/bird/index.html#level2");
		controller.recreate();
		WebView restored = controller.get().findViewById(2131165248);
		assertEquals("file:///android_asset/bird/index.html#level2", restored.getUrl());
		assertEquals("file:///android_asset/bird/index.html#level2", shadowOf(restored).getLastLoadedUrl());
	}

	@Test
	public void interstitialIsShownFromTheSecondLaunchOn() throws Exception {
		launch();
		// Idling runs work posted to the main looper, such as the onAdLoaded callback that loadAd
		// queues, before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		// The first launch must clear the firsttime preference without showing an ad.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RootApp.instance())
				.getBoolean("firsttime", true));
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		launch();
		shadowOf(Looper.getMainLooper()).idle();
		String adUnit = RootApp.instance().getStartupDto().getInterstitial();
		assertEquals("ca-app-pub-3940256099942544/1033173712", adUnit);
		// The second launch must show exactly one interstitial, logged under the InterstitialAd
		// tag with the configured ad unit at the end of the message.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.endsWith(adUnit));
	}

	/**
	 * Writes the system auto-rotate setting through the application's content resolver, so the
	 * next launch sees the new value.
	 */
	private static void setAutoRotate(int value) {
		Settings.System.putInt(RootApp.instance().getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, value);
	}
}
