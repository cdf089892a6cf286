package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad: a request loads it at once, with no network, and
 * showing it (nothing is shown) uses it up.
 */
public class InterstitialAd {
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void loadAd(final AdRequest pAdRequest) {
		// Loaded at once here, unlike the real ad, which loads over the network.
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
	}
}
