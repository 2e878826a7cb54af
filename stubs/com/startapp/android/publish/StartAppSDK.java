package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp ad SDK, which is not served here: it logs what it is given.
 */
public class StartAppSDK {

	public static void init(Context context, String developerId, String appId) {
		Log.i("StartAppSDK", "init " + developerId + " " + appId);
	}
}
