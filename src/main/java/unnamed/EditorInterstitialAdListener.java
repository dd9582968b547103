/*
 * Keeps the editor's interstitial ready for another showing: each time one is dismissed, the
 * activity's interstitialAd starts loading again. Load errors are logged, and the other callbacks
 * do nothing.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

public class EditorInterstitialAdListener implements InterstitialAdListener {
    public final ImageEditor_Activity activity;

    public EditorInterstitialAdListener(ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This depends on activity.interstitialAd still being the ad this listener was set on;
        // reloading lets that same object be shown again later.
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is logged with its code, and this callback does not start another load.
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
