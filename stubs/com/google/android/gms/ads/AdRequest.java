/*
 * Stand-in for the ad service's request (com.google.android.gms.ads.AdRequest), which no package
 * registry reachable here serves: only what the app calls, the Builder and build().
 */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
