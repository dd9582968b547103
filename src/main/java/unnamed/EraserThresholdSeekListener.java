/*
 * Feeds the threshold seek bar into the activity. Each change sets thresholdValue, calls
 * refreshThreshold, and then updates the brush preview with the new value, in that order.
 */
package unnamed;

import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEraser_Activity activity;
    
    
    public EraserThresholdSeekListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Offset by 20, so progress 0 gives a threshold of 20 and progress 100 gives 120.
        activity.thresholdValue = progress + 20;
        activity.refreshThreshold();
        activity.updateBrushPreview((int) activity.thresholdValue, 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
