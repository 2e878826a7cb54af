package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Play services' client, a sign-in service not served here: connect() only
 * logs the APIs and scopes it was built with, and disconnect() only logs.
 */
public class GoogleApiClient {

	private final String given;

	private GoogleApiClient(String given) {
		this.given = given;
	}

	public void connect() {
		Log.i("GoogleApiClient", "connect" + given);
	}

	public void disconnect() {
		Log.i("GoogleApiClient", "disconnect");
	}

	public static class Builder {

		private String given = "";

		public Builder(Context context) {
		}

		public Builder addApi(String api) {
			given += " api=" + api;
			return this;
		}

		public Builder addScope(String scope) {
			given += " scope=" + scope;
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(given);
		}
	}
}
