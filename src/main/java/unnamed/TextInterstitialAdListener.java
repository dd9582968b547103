/*
 * Keeps the text screen's interstitial ad in use: when the user closes a shown ad, the same ad
 * object is told to load again, so a later show() has a fresh request behind it; load errors are
 * logged with their message and code.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

public class TextInterstitialAdListener implements InterstitialAdListener {
    public final Text_Activity activity;

    public TextInterstitialAdListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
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
        // Only logged; this listener starts no new load after an error, so a reload comes only
        // from a later dismissal.
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
