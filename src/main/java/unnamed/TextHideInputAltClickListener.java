/*
 * Switches the text screen to its color panel: the soft keyboard for the edit field is hidden, the
 * font and sub panels are hidden, and the color panel is shown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

public class TextHideInputAltClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextHideInputAltClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.fontPanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.VISIBLE);
        // Unlike the font-panel tap, this one also hides subPanel.
        activity.subPanel.setVisibility(View.GONE);
    }
}
