/*
 * Runs after the main screen's loading wait: it closes the loading dialog, starts the creation
 * list screen, and then shows the main interstitial ad.
 */
package unnamed;

import android.content.Intent;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.Main_Activity;

public class MainOpenCreationListRunnable implements Runnable {
    public final Main_Activity activity;

    public MainOpenCreationListRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.startActivity(new Intent(activity.getApplicationContext(), CreationList_Activity.class));
        activity.interstitialAd.show();
    }
}
