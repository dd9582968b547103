/*
 * Dialog button handler that restores the eraser screen to the original image. It draws the
 * original bitmap onto the erase canvas, swaps the working copy for a fresh copy of the original,
 * redraws the drawing view, and disables undo and redo.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserResetClickListener implements DialogInterface.OnClickListener {
    public final ImageEraser_Activity activity;
    
    
    public EraserResetClickListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prepareReset();
        activity.eraseCanvas.drawBitmap(activity.originalBitmap, 0, 0, null);

        Bitmap originalCopy = activity.originalCopy;
        // The old copy is recycled before it is replaced, so its pixel memory is freed at once
        // rather than when it is collected.
        if (originalCopy != null) {
            originalCopy.recycle();
            activity.originalCopy = null;
        }
        // The copy is mutable and keeps the original's bitmap config.
        activity.originalCopy = activity.originalBitmap.copy(activity.originalBitmap.getConfig(), true);
        activity.drawingView.invalidate();

        // After a reset, undo and redo are both disabled and floodActive is cleared.
        activity.undoButton.setEnabled(false);
        activity.redoButton.setEnabled(false);
        activity.floodActive = false;
    }
}
