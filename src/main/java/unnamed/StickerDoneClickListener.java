package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.Sticker_Activity;

public class StickerDoneClickListener implements View.OnClickListener {
    public final Sticker_Activity activity;

    public StickerDoneClickListener(Sticker_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is Activity.RESULT_OK, which tells the caller the selection is done.
        activity.setResult(-1);
        activity.finish();
    }
}
