/*
 * Starts the Audience Network ads SDK when the app process is created, before any activity loads a
 * banner.
 */
package com.galremex.deluxe.CityPhotoEditor;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class YourApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
