package com.facebook.ads;

import android.content.Context;

/*
 * Stand-in for the ad service's SDK, which cannot be had here: it serves no ad and opens no
 * connection. Only what the app calls is here.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
