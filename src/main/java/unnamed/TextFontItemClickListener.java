/*
 * Applies the font picked from a list to both the text being edited and its preview.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

public class TextFontItemClickListener implements AdapterView.OnItemClickListener {
    public final Text_Activity activity;

    public TextFontItemClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.fontPaths, so that array must follow the list's order; each
        // tap loads a new Typeface from the app's assets.
        activity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), activity.fontPaths[position]);
        activity.editText.setTypeface(activity.selectedTypeface);
        activity.previewText.setTypeface(activity.selectedTypeface);
    }
}
