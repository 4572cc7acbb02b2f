/*
 * Builds Google Mobile Ads banners inside a caller's container and shows them only once an ad has
 * loaded. loadBaner is the entry point from an activity: when Keys.checkIsAds allows ads, it picks
 * the smart banner or the fixed small banner, depending on whether a sidebar view exists. Both add
 * methods follow the same path: create a hidden AdView, append it to the container, request an ad,
 * then reveal the banner and its container when the load succeeds. The static ad field always
 * points at the most recently created banner.
 */
package com.alvanex.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.np._common.Keys;
import com.np.appkit.R;

public class AdBaner {

	/**
	 * Each add call overwrites this. Each listener acts on its own banner, not on this field.
	 */
	public static AdView ad;

	/**
	 * Does nothing on a null or empty unit id or a null container; an OutOfMemoryError is dropped
	 * and any other exception is reported, not thrown.
	 */
	public static void addGoogleAd(String banerId, final ViewGroup view) {
		try {
			if (banerId == null || banerId.length() < 1)
				return;
			if (view == null)
				return;
			Context context = view.getContext();
			final AdView banner = ad = new AdView(context);
			ad.setAdSize(AdSize.SMART_BANNER);
			ad.setAdUnitId(banerId);
			// Starts hidden so that a pending or failed load takes no space; the listener reveals
			// it later.
			ad.setVisibility(View.GONE);

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.addTestDevice("9C73BF5466FE3C3BA7BF104B38D4297D")
					.build();
			view.addView(ad);
			ad.loadAd(adRequest);
			ad.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					banner.setVisibility(View.VISIBLE);
					// Makes the container visible too, so a container that was hidden shows up
					// once an ad arrives.
					view.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					banner.setVisibility(View.GONE);
				}
			});
		} catch (OutOfMemoryError ignored) {} catch (Exception e) { Keys.reportCrash(e); }
	}

	public static void addGoogleAdSmall(String banerId, final ViewGroup view) {
		try {
			if (banerId == null || banerId.length() < 1)
				return;
			if (view == null)
				return;
			Context context = view.getContext();
			final AdView banner = ad = new AdView(context);
			ad.setAdSize(AdSize.BANNER);
			ad.setAdUnitId(banerId);
			ad.setVisibility(View.GONE);

			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.build();
			view.addView(ad);
			ad.loadAd(adRequest);
			ad.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					banner.setVisibility(View.VISIBLE);
					view.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					banner.setVisibility(View.GONE);
				}
			});
		} catch (OutOfMemoryError ignored) {} catch (Exception e) { Keys.reportCrash(e); }
	}

	/**
	 * Removes the child at index addId, if there is one, then appends a new banner at the end
	 * rather than at addId; with children A and B and addId 0, the result is B then the new banner
	 * at index 1.
	 */
	public static void addGoogleAd(String banerId, final ViewGroup view, final int addId) {
		if (view.getChildAt(addId) != null) view.removeViewAt(addId);
		addGoogleAd(banerId, view);
	}

	public static void loadBaner(Activity activity) {
		try {
			if (!Keys.checkIsAds(activity))
				return;
			LinearLayout layout = activity.findViewById(R.id.adViewContainer);
			View view = activity.findViewById(R.id.sidebar);
			// findViewById returns null when the layout has no sidebar; that case gets the smart
			// banner, and any other case gets the fixed BANNER size.
			if (view == null) {
				addGoogleAd(activity.getString(R.string.ad_banner_id), layout);
			} else {
				addGoogleAdSmall(activity.getString(R.string.ad_banner_id), layout);
			}
		} catch (OutOfMemoryError ignored) {} catch (Exception e) { Keys.reportCrash(e); }
	}

}
