// Stand-in for the ad service's listener: only the member that the app's screens call.
package com.google.android.gms.ads;

/**
 * Told by an ad when it has loaded.
 */
public abstract class AdListener {

    /**
     * The only callback here; the real AdListener also has empty callbacks for failure, opening
     * and closing.
     */
    public void onAdLoaded() {}
}
