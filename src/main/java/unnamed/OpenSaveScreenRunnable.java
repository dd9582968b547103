package unnamed;

import android.content.Intent;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageSave_Activity;

/**
 * Runs after the delay set in SaveImageTask.onPostExecute: closes the ad dialog, opens the save
 * screen, then shows the ad.
 */
public class OpenSaveScreenRunnable implements Runnable {
    public final ImageEditor_Activity.SaveImageTask task;

    public OpenSaveScreenRunnable(ImageEditor_Activity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.editor.adDialog.dismiss();
        task.editor.startActivity(new Intent(task.editor, ImageSave_Activity.class));
        task.editor.interstitialAd.show();
    }
}
