package com.facebook.ads;

/*
 * Stand-in for the ad service's SDK, which cannot be had here: it serves no ad and opens no
 * connection. Only what the app calls is here.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
