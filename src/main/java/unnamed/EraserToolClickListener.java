/*
 * Handles a tap on the eraser tool button in the eraser activity. resetToolHighlights clears the
 * earlier tool's look, the eraser icon and label are tinted with the yellow colour resource, and
 * selectEraserTool then switches the tool.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;
import com.galremex.deluxe.CityPhotoEditor.R;

public class EraserToolClickListener implements View.OnClickListener
{
	// owning activity
	public final ImageEraser_Activity activity;


	// constructor
	public EraserToolClickListener(ImageEraser_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onClick(View v)
	{
		// clear previous highlight, then highlight this tool
		activity.resetToolHighlights();
		activity.eraserToolIcon.setColorFilter(activity.getResources().getColor(R.color.yellow));
		activity.eraserToolLabel.setTextColor(activity.getResources().getColor(R.color.yellow));
		
		activity.selectEraserTool();
	}
}
