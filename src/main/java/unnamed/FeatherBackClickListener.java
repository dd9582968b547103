/*
 * Makes a tap on the feather screen's back button behave like the system back key by calling the
 * activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

public class FeatherBackClickListener implements View.OnClickListener
{
	// owning activity
	public final ImageFeather_Activity activity;


	// constructor
	public FeatherBackClickListener(ImageFeather_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
