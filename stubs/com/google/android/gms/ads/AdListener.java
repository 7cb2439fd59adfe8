// Stand-in for the Google Mobile Ads SDK (not served by the registry): no ad is fetched or shown.
package com.google.android.gms.ads;

/** Receives ad events; only the close of an ad is reported. */
public abstract class AdListener {
    /**
     * Only this stub's show calls it, right after showing nothing.
     */
    public void onAdClosed() {
    }
}
