/*
 * Listens to a Facebook Audience Network ad for the feather screen. Only load errors do anything:
 * the error message and code are written to the error log. The click, load and impression
 * callbacks are left empty.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

public class FeatherBannerAdListener implements AdListener
{
	// owning activity
	public final ImageFeather_Activity activity;


	// constructor
	public FeatherBannerAdListener(ImageFeather_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onAdClicked(Ad ad)
	{
	}



	@Override
	public void onAdLoaded(Ad ad)
	{
	}



	@Override
	public void onError(Ad ad, AdError adError)
	{
		Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
	}



	@Override
	public void onLoggingImpression(Ad ad)
	{
	}
}
