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
		// One above the progress, so progress 0 gives level 1.
		activity.featherLevel = progress + 1;
		Log.e("Dataa", "" + activity.featherLevel);
		// The preview runs featherBitmap twice at the same progress, while the stored bitmap below
		// gets one pass. This makes three feather calls per change.
		activity.imageView.setImageBitmap(activity.featherBitmap(activity.featherBitmap(activity.sourceBitmap, progress), progress));
		AppConfig.featheredBitmap = activity.featherBitmap(activity.sourceBitmap, progress);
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
