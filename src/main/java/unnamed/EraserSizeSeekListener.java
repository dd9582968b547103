/*
 * Maps the eraser size seek bar onto the activity's eraserSize field, which other code reads.
 * Touches that start or stop tracking are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEraser_Activity activity;
    
    
    public EraserSizeSeekListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 1 keeps the size at least 1: progress 0 gives size 1, and progress 50 gives 51.
        activity.eraserSize = progress + 1;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
