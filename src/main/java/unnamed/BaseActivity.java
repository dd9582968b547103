package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.R;

import lal.adhish.gifprogressbar.GifView;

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

    /**
     * Shows a loading dialog that the user cannot dismiss, before the delayed hand-off. The dialog
     * is returned for that step to close.
     */
    public AlertDialog showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();

        // Inflate a custom view using layout inflater
        View view = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(view);

        // setCancelable(false) will not let the user cancel the dialog by pressing some other part of the screen.
        builder.setCancelable(false);

        // Find the GifView by id and show the animated ad image
        GifView gifView = (GifView) view.findViewById(R.id.gifView);
        // The animated image is R.mipmap.ad, played by GifView.
        gifView.setImageResource(R.mipmap.ad);

        // Finally create the alert dialog and show it
        AlertDialog dialog = builder.create();

        // Make the dialog background transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        dialog.show();
        return dialog;
    }
}
