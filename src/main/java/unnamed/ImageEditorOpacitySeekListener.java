/*
 * Feeds the seek bar's position into the activity's brightness routine for the edited image view
 * on every change, whether the user or code moved it.
 */
package unnamed;

import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

public class ImageEditorOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditor_Activity activity;

    public ImageEditorOpacitySeekListener(ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted by 50 before use, so progress 0 passes 50 and progress 30 passes 80.
        activity.applyBrightness(activity.editImageView, progress + 50);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
