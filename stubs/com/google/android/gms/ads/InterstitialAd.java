package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad (no ad service is rebuilt here). It never has an ad
 * ready unless a test calls setReady(true); show() then reports the ad closed at once.
 */
public class InterstitialAd {
    private static boolean ready;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Test hook: makes every interstitial report an ad ready. */
    public static void setReady(boolean value) {
        ready = value;
    }

    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public boolean isLoaded() {
        return ready;
    }

    public void show() {
        if (ready && listener != null) {
            listener.onAdClosed();
        }
    }
}
