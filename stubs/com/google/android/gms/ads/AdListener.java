package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener: onAdClosed is called when an ad is closed.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
