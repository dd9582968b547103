/*
 * Listens to the crop screen's banner ad; only a load error produces output, logged at error level
 * with the SDK's message and numeric code, while the load, click and impression callbacks do
 * nothing.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.CropImage_Activity;

public class CropImageBannerAdListener implements AdListener {
    public final CropImage_Activity activity;

    public CropImageBannerAdListener(CropImage_Activity activity) {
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
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
