/*
 * Handles Facebook Audience Network banner ad callbacks for the eraser screen. Only errors are
 * acted on: the message and numeric code are logged on one line. Load, click and impression events
 * are ignored.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class BannerAdListener implements AdListener {
    public final ImageEraser_Activity activity;


    public BannerAdListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Banner Error:: ",adError.getErrorMessage() +" "+adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
