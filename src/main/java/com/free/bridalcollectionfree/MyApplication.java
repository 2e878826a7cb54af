package com.free.bridalcollectionfree;

import android.app.Application;
import android.util.Log;

/**
 * The app's Application. No analytics package is served here, so trackEvent writes each event
 * to the log.
 */
public class MyApplication extends Application {

	private static MyApplication mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

	public void trackEvent(String category, String action, String label) {
		Log.i("MyApplication", "event: " + category + " | " + action + " | " + label);
	}
}
