/*
 * Tracks the feather screen's interstitial ad. Errors are logged with their message and code. Each
 * time the user dismisses the ad, a new load starts on the same activity.interstitialAd, so a
 * later next-button tap can show an ad again once that load finishes.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

public class FeatherInterstitialAdListener implements InterstitialAdListener
{
	// owning activity
	public final ImageFeather_Activity activity;


	// constructor
	public FeatherInterstitialAdListener(ImageFeather_Activity act)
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
		Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
	}



	@Override
	public void onInterstitialDisplayed(Ad ad)
	{
	}



	@Override
	public void onInterstitialDismissed(Ad ad)
	{
		activity.interstitialAd.loadAd();
	}



	@Override
	public void onLoggingImpression(Ad ad)
	{
	}
}
