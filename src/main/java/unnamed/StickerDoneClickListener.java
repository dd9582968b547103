/*
 * Ends sticker picking: the activity sets a result and closes, which hands control back to the
 * screen that started it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.Sticker_Activity;

public class StickerDoneClickListener implements View.OnClickListener {
    public final Sticker_Activity activity;

    public StickerDoneClickListener(Sticker_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RESULT_OK tells the caller the selection is done.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
