package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/*
 * Stand-in for the ad service's SDK, which cannot be had here: it serves no ad and opens no
 * connection. Only what the app calls is here.
 */
public class NativeAd implements Ad {
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is served: the listener hears a no-fill error, so nothing is ever bound.
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    public void destroy() {
        adListener = null;
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
