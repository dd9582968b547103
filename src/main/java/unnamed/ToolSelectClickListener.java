/*
 * Handles a tap on the edit tool button in the eraser activity. It clears the tool highlights and
 * tints the edit icon and label yellow. It then turns zoom mode off and sets editMode to 1 before
 * updateEditMode is called.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;
import com.galremex.deluxe.CityPhotoEditor.R;

public class ToolSelectClickListener implements View.OnClickListener
{
	// owning activity
	public final ImageEraser_Activity activity;


	// constructor
	public ToolSelectClickListener(ImageEraser_Activity act)
	{
		this.activity = act;
	}



	public final void resetEditMode()
	{
		activity.zoomMode = false;
		activity.editMode = 1;
		activity.updateEditMode();
	}



	@Override
	public void onClick(View v)
	{
		// clear previous highlight, then highlight this tool
		activity.resetToolHighlights();
		activity.editToolIcon.setColorFilter(activity.getResources().getColor(R.color.yellow));
		activity.editToolLabel.setTextColor(activity.getResources().getColor(R.color.yellow));
		resetEditMode();
	}
}
