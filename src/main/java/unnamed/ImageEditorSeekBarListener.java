/*
 * Re-filters the background image whenever the seek bar moves and records the level in a static
 * field of the editor activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

public class ImageEditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditor_Activity activity;

    public ImageEditorSeekBarListener(ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageEditor_Activity.blurLevel = progress;
        // The filter always receives activity.backgroundBitmap, not the bitmap last shown, so
        // moving from 40 back to 10 calls apply(backgroundBitmap, 10) rather than stacking on the
        // level 40 result.
        Bitmap filteredBitmap = BitmapFilter.apply(activity.backgroundBitmap, progress);
        activity.backgroundImage.setImageBitmap(filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
