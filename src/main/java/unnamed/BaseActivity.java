package unnamed;

import android.app.Activity;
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
}
