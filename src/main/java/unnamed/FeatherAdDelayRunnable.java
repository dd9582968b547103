/*
 * Runs after the 3000 ms delay that the feather screen's next-button listener posts. It closes the
 * loading dialog, starts the image editor activity and then shows the interstitial ad.
 */
package unnamed;

import android.content.Intent;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

public class FeatherAdDelayRunnable implements Runnable
{
	// click listener that scheduled this runnable
	public final FeatherNextClickListener owner;


	// constructor
	public FeatherAdDelayRunnable(FeatherNextClickListener owner)
	{
		this.owner = owner;
	}


	@Override
	public void run()
	{
		owner.activity.loadingDialog.dismiss();
		owner.activity.startActivity(new Intent(owner.activity,ImageEditor_Activity.class));
		owner.activity.interstitialAd.show();
	}
}
