package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.os.Bundle;

import com.galremex.deluxe.CityPhotoEditor.R;

import unnamed.BaseActivity;
import unnamed.SplashToMainRunnable;

/**
 * Launcher: shows the app's name, then SplashToMainRunnable opens the main screen after 3000 ms.
 */
public class SplashScreen_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(new SplashToMainRunnable(this), 3000);
    }
}
