package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

/**
 * Stand-in for the StartApp ad SDK's ads, which is not served here: it shows no ad and logs
 * each call.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
		Log.i("StartAppAd", "showAd");
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}

	public void onBackPressed() {
		Log.i("StartAppAd", "onBackPressed");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i("StartAppAd", "showSplash " + config);
	}
}
