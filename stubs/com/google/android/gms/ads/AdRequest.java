// Stand-in for the Google Mobile Ads SDK (not served by the registry): no ad is fetched or shown.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in has nothing to send, so it carries nothing. */
public class AdRequest {

    public static class Builder {
        /**
         * The device id is ignored here. The real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
