package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Google Play services' client, which no registry serves: only the members that
 * AndroidLauncher and LeaderboardController call. connect() connects at once.
 */
public class GoogleApiClient {

	private boolean connected = false;

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
	}

	public static class Builder {

		public Builder(Context context) {
		}

		public Builder addApi(Object api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
