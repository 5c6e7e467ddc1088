package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's SDK (not runnable here): a full-screen ad with no content. There is
 * no ad server, so loading fetches nothing and reports at once that the ad is loaded; showing it
 * reports that it is displayed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    /**
     * Nothing opens on screen and onInterstitialDismissed never follows, unlike the SDK.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
