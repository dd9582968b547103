/*
 * Brings back typing on the text screen: the soft keyboard is requested for the edit field with
 * SHOW_FORCED, and both the font and color panels are hidden so the field and keyboard remain.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

public class TextShowInputClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextShowInputClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.editText, InputMethodManager.SHOW_FORCED);

        activity.fontPanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
    }
}
