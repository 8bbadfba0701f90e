/*
 * Stand-in for the ad service (com.google.android.gms.ads), which no served package holds.
 * It carries no targeting and fetches nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
