package unnamed;

import android.content.Intent;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

public class OpenTextEditorRunnable implements Runnable {
    public final ImageEditor_Activity activity;

    public OpenTextEditorRunnable(ImageEditor_Activity activity) {
        this.activity = activity;
    }

    /**
     * The ad dialog is closed before the text screen opens for result 100, and the interstitial
     * is shown after that start.
     */
    @Override
    public void run() {
        activity.adDialog.dismiss();
        activity.startActivityForResult(new Intent(activity, Text_Activity.class), 100);
        activity.interstitialAd.show();
    }
}
