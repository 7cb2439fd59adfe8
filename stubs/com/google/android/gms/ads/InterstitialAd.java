// Stand-in for the Google Mobile Ads SDK (not served by the registry): no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. loadAd marks an ad as loaded; show uses it up and reports it closed at once,
 * as a person closing the ad would.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored here. The real SDK requires one before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // This succeeds at once and ignores the request. The real SDK loads asynchronously and may
        // fail.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
