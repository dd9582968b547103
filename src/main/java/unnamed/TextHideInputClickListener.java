/*
 * Switches the text screen to its font panel: it hides the color panel and dismisses the soft
 * keyboard through the edit field's window token, while subPanel keeps whatever visibility it had.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

public class TextHideInputClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextHideInputClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.colorPanel.setVisibility(View.GONE);
        activity.fontPanel.setVisibility(View.VISIBLE);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
    }
}
