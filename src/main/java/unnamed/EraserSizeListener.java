/*
 * Turns changes on a brush-size seek bar into the eraser activity's brushSize and asks the
 * activity to apply it. It then copies the same progress onto brushSizeSeekBar, and it does so
 * whether or not the user moved the bar.
 */
package unnamed;

import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserSizeListener implements SeekBar.OnSeekBarChangeListener
{
	// owning activity
	public final ImageEraser_Activity activity;


	// constructor
	public EraserSizeListener(ImageEraser_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		activity.brushSize = progress;
		activity.updateBrushSize();
		// keep the second size bar in sync
		activity.brushSizeSeekBar.setProgress(progress);
	}



	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}



	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
