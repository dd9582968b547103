/*
 * Shares to WhatsApp when its view is tapped.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

public class CreationListWhatsappClickListener implements View.OnClickListener {
    public final CreationList_Activity activity;

    public CreationListWhatsappClickListener(CreationList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The share text is built first so that the WhatsApp share that follows uses freshly built
        // text.
        activity.buildShareText();
        activity.shareToWhatsapp();
    }
}
