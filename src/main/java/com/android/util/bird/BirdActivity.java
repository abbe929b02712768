/*
 * Hosts a full-screen WebView that runs a bundled HTML page. Each creation after the very first
 * loads an interstitial ad, and the first one only records that it has happened. Large screens
 * with auto-rotate on follow the sensor orientation. The WebView's state is saved in
 * onSaveInstanceState and restored in onCreate. Back must be pressed twice within 3.5 seconds to
 * leave; the toast it relies on is made at the end of onCreate.
 */
package com.android.util.bird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.util.RootApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BirdActivity extends Activity {

	private WebView webView;

	/**
	 * Starts at 0, so the first back press is always far outside the window and only shows the
	 * toast.
	 */
	private long lastBackPressedTime;
	private Toast toast;

	@Override
	public void onBackPressed() {
		long curTime = System.currentTimeMillis();
		// Presses at 10000 and 12000 ms differ by 2000, so the second one exits. Presses at 10000
		// and 14000 ms differ by 4000, so the second one only shows the toast again and restarts
		// the window.
		if (Math.abs(curTime - lastBackPressedTime) > 3500) {
			toast.show();
			lastBackPressedTime = curTime;
		} else {
			toast.cancel();
			super.onBackPressed();
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@SuppressLint({"SetJavaScriptEnabled", "NewApi", "ShowToast"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The "firsttime" flag defaults to true, so the first creation stores false and loads no
		// ad. Later creations build an interstitial whose unit id comes from the startup data, and
		// BirdAdListener shows it once it has loaded.
		if (!PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("firsttime", true)) {
			InterstitialAd ad = new InterstitialAd(this);
			ad.setAdUnitId(RootApp.instance().getStartupDto().getInterstitial());
			ad.setAdListener(new BirdAdListener(this, ad));
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
		} else {
			PreferenceManager
					.getDefaultSharedPreferences(this)
					.edit()
					.putBoolean("firsttime", false)
					.apply();
		}

		// Must run before setContentView, or Android rejects the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		boolean accel;
		try {
			// A missing auto-rotate setting is treated as off.
			accel = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
		} catch (Settings.SettingNotFoundException e) {
			accel = false;
		}
		int screenLayout = getResources().getConfiguration().screenLayout;
		// The mask keeps only the size bits, so the comparisons below ignore the other screen
		// layout flags.
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
		boolean tablet = (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) || (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		if (tablet && accel) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		// bird layout
		setContentView(2131296261);

		webView = findViewById(2131165248);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setDatabasePath(getFilesDir().getParentFile().getPath() + "/databases");
		// A recreated activity restores its page history and state instead of reloading the start
		// page.
		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl("file:///android_asset/bird/index.html");
		}
		// "press back again to exit" message
		toast = Toast.makeText(getApplicationContext(),
				2131034164, Toast.LENGTH_SHORT);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Fills the bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}

}
