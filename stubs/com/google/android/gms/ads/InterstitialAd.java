/*
 * Stand-in for the ad service (com.google.android.gms.ads): no network and no ad content.
 * loadAd keeps the request and marks the ad ready; show() uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String adUnitId;
	private AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}

	public boolean isLoaded() {
		return request != null;
	}

	public void show() {
		request = null;
	}
}
