/*
 * Loads one interstitial ad on each startAds call and shows it as soon as it loads. startAds
 * replaces mInterstitialAd before loading, and the listener reads that field, so it shows
 * whichever interstitial startAds created last.
 */
package com.alvanex.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdInter {

	Context ctx;
	String adId;

	public AdInter(Context context, String adId) {
		this.ctx = context;
		this.adId = adId;
	}

	private InterstitialAd mInterstitialAd;
	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(ctx);
		interstitialAd.setAdUnitId(adId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The isLoaded check keeps show from running on an ad that is not ready.
				if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdClosed() {
			}
		});
		return interstitialAd;
	}

	public void startAds() {
		mInterstitialAd = newInterstitialAd();
		AdRequest adRequest = new AdRequest.Builder()
				.setRequestAgent("android_studio:ad_template").build();
		mInterstitialAd.loadAd(adRequest);
	}
}
