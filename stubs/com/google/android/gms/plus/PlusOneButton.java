package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

/**
 * Stand-in for Google Play services' +1 button, which is not served here: a button showing
 * "+1" that logs what it is initialized with.
 */
public class PlusOneButton extends Button {

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	public void initialize(String url, int activityRequestCode) {
		Log.i("PlusOneButton", "initialize " + url + " " + activityRequestCode);
	}
}
