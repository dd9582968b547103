/*
 * Renders the feather preview again whenever the seek bar moves. It records progress plus one as
 * featherLevel and feathers sourceBitmap at the bar's progress. The result goes into the static
 * AppConfig.featheredBitmap and is shown in the image view.
 */
package unnamed;

import android.util.Log;
import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

public class FeatherSeekListener implements SeekBar.OnSeekBarChangeListener
{
	// owning activity
	public final ImageFeather_Activity activity;


	// constructor
	public FeatherSeekListener(ImageFeather_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Example: progress 0 gives featherLevel 1, and progress 9 gives 10.
		activity.featherLevel = progress + 1;
		Log.e("Dataa", "" + activity.featherLevel);
		// The preview shows the stored bitmap, feathered once.
		AppConfig.featheredBitmap = activity.featherBitmap(activity.sourceBitmap, progress);
		activity.imageView.setImageBitmap(AppConfig.featheredBitmap);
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
