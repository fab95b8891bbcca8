// Stand-in for the ad service's request: only the members that the app's screens call.
package com.google.android.gms.ads;

/**
 * What an ad is loaded for. The stand-in fetches nothing, so it keeps nothing.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        /**
         * Ignores the device id; the real builder records it so that device gets test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            // Always an empty request that carries nothing the builder was given.
            return new AdRequest();
        }
    }
}
