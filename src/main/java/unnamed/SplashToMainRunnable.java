/*
 * Leaves the splash screen for the main screen; finishing the splash activity after starting the
 * next one removes it from the back stack, so back from the main screen does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.galremex.deluxe.CityPhotoEditor.Activities.Main_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.SplashScreen_Activity;

public class SplashToMainRunnable implements Runnable {
    public final SplashScreen_Activity activity;

    public SplashToMainRunnable(SplashScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, Main_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
