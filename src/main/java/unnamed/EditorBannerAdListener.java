/*
 * Logs banner load errors with their message and code; every other callback has an empty body.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

public class EditorBannerAdListener implements AdListener {
    public final ImageEditor_Activity activity;

    public EditorBannerAdListener(ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only errors are logged, under this tag; this callback does not retry the load.
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
