package unnamed;

import android.content.Intent;
import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

public class FeatherNextClickListener implements View.OnClickListener
{
	// owning activity
	public final ImageFeather_Activity activity;


	// constructor
	public FeatherNextClickListener(ImageFeather_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onClick(View v)
	{
		// With no ad, or an ad not yet loaded, it goes straight to the editor.
		if (activity.interstitialAd == null || !activity.interstitialAd.isAdLoaded())
			activity.startActivity(new Intent(activity, ImageEditor_Activity.class));
		else
		{
			// An ad that is loaded but invalidated is skipped the same way.
			if (activity.interstitialAd.isAdInvalidated())
				activity.startActivity(new Intent(activity, ImageEditor_Activity.class));
			else
			{
				// show the loading dialog, then open the editor and the ad after a delay
				activity.loadingDialog = activity.showAdDialog();
				// The editor and ad follow 3000 ms later, unless the screen is destroyed first.
				activity.handler.postDelayed(new FeatherAdDelayRunnable(this), 3000);
			}
		}
	}
}
