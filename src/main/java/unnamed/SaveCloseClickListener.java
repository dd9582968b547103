/*
 * Closes the save screen when its button is tapped by finishing the activity, which removes it
 * from the back stack.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageSave_Activity;

public class SaveCloseClickListener implements View.OnClickListener
{
	// owning activity
	public final ImageSave_Activity activity;


	// constructor
	public SaveCloseClickListener(ImageSave_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
