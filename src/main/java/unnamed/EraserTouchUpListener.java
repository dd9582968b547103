/*
 * Acts only when the user releases the threshold seek bar. In tool modes 3 and 4 it saves the
 * progress as thresholdLevel and, if a touch point exists, applies that tool again; updates during
 * the drag trigger nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserTouchUpListener implements SeekBar.OnSeekBarChangeListener
{
	// owning activity
	public final ImageEraser_Activity activity;


	// constructor
	public EraserTouchUpListener(ImageEraser_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
	}



	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}



	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// only tool modes 3 and 4 use this seek bar
		if (activity.toolMode != 3 && activity.toolMode != 4)
			return;
	
		activity.thresholdLevel = seekBar.getProgress();
		if (!activity.hasTouchPoint)
			return;
		
		// re-apply the current tool with the new threshold
		if(activity.toolMode == 4)
		{
			activity.needsRefresh = true;
			activity.applyThreshold();
		}
		else if (activity.toolMode == 3)
		{
			Bitmap temp = activity.currentBitmap;
			// Bitmap.getPixel throws IllegalArgumentException when touchX or touchY falls outside
			// currentBitmap's bounds.
			int pixel = temp.getPixel(activity.touchX, activity.touchY);
			activity.replaceColor(temp, pixel, 0);
		}
	}
}
