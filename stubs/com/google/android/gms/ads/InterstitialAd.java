// Stand-in for the ad service's full-screen ad: it loads at once, and showing it opens nothing
// but writes one log line.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad for one ad unit.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    /**
     * The context is ignored.
     */
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads at once and tells the listener.
     */
    public void loadAd(AdRequest request) {
        // Marks the ad loaded and calls onAdLoaded at once, inside loadAd; the real ad loads
        // asynchronously and may fail.
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Only logs; the real show opens a full-screen ad, and only once one has loaded, while
        // this logs even before loadAd.
        Log.i(TAG, "Interstitial ad shown for ad unit " + adUnitId);
    }
}
