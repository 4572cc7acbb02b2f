/*
 * Builds an AdView of a fixed size inside a container found by id in the given activity, makes it
 * the container's only child and requests an ad, with the listener showing or hiding the container
 * by the outcome. The two public entry points differ only in the AdSize they pass to load.
 */
package com.alvanex.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.np._common.Keys;

/**
 * Native ads in a container of the activity's layout: the container shows only once an ad loads.
 */
public class AdNative {

    public static void load_UnifiedNativeAdView(Activity activity, String adId, int containerId) {
        load(activity, adId, containerId, AdSize.BANNER);
    }

    public static void load_UnifiedNativeAdView_Large(Activity activity, String adId, int containerId) {
        load(activity, adId, containerId, new AdSize(300, 250));
    }

    /**
     * Returns without touching the container when it is missing or the ad unit id is null or
     * empty. Calling removeAllViews before addView keeps one ad view per container on repeated
     * calls. Out-of-memory errors are dropped silently; other exceptions are logged through
     * Keys.reportCrash.
     */
    static void load(Activity activity, String adId, int containerId, AdSize size) {
        try {
            final ViewGroup container = activity.findViewById(containerId);
            if (container == null || adId == null || adId.length() < 1) return;
            final AdView ad = new AdView(activity);
            ad.setAdSize(size);
            ad.setAdUnitId(adId);
            container.removeAllViews();
            container.addView(ad);
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    container.setVisibility(View.GONE);
                }
            });
            ad.loadAd(new AdRequest.Builder().build());
        } catch (OutOfMemoryError ignored) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }
}
