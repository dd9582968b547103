package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * The base of every screen of the app.
 */
public class BaseActivity extends Activity {
    // Runs a screen's delayed steps; those still waiting are dropped when the screen is destroyed.
    public final Handler handler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then returns null.
     * A connection still being set up counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }
}
