/*
 * Exercises the text-entry screen. The setup clears the static Text_Activity.textBitmap, so a
 * bitmap left by an earlier test cannot satisfy the done checks. It then builds the activity and
 * keeps its edit box and previewText. Tests show that typing, alignment, font and colour changes
 * reach both the edit box and the preview. Done turns the preview into textBitmap and finishes
 * with RESULT_OK only when text was entered.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {
    Text_Activity a;
    EditText edit;
    TextView preview;

    @Before
    public void open() {
        Text_Activity.textBitmap = null;
        a = Robolectric.buildActivity(Text_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Text_Activity.class)).setup().get();
        edit = a.findViewById(R.id.et_text);
        preview = a.previewText;
    }

    @Test
    public void typingShowsInPreview() {
        edit.setText("Hello");
        assertEquals("Hello", preview.getText().toString());
    }

    @Test
    public void alignmentCyclesCentreRightLeftCentre() {
        View button = a.findViewById(R.id.iv_align);
        // Starting from centre, each press moves to the next gravity in this order; masking with
        // HORIZONTAL_GRAVITY_MASK ignores any vertical bits set alongside.
        int[] steps = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        for (int g : steps) {
            button.performClick();
            assertEquals(g, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(g, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void fontTapSetsThatTypefaceOnBoth() {
        a.findViewById(R.id.tv_font).performClick();
        assertEquals(View.VISIBLE, a.fontPanel.getVisibility());
        ListView list = a.findViewById(R.id.lv_font);
        // The list's rows exist only after layout runs, so the looper is idled before the three
        // rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        list.performItemClick(list.getChildAt(1), 1, 0); // DejaVuSansMono
        assertSame(a.selectedTypeface, preview.getTypeface());
        assertSame(a.selectedTypeface, edit.getTypeface());
        // In a monospaced face narrow and wide letters have the same advance, so "iii" and "WWW"
        // measuring alike within 0.01 shows row 1's font reached the preview's paint.
        assertEquals(preview.getPaint().measureText("iii"), preview.getPaint().measureText("WWW"), 0.01);
    }

    @Test
    public void swatchSetsTextColour() {
        a.findViewById(R.id.tv_color).performClick();
        assertEquals(View.VISIBLE, a.colorPanel.getVisibility());
        ((ViewGroup) a.colorPanel).getChildAt(2).performClick();
        assertEquals(Color.parseColor("#F44336"), preview.getCurrentTextColor());
        assertEquals(Color.parseColor("#F44336"), edit.getCurrentTextColor());
    }

    @Test
    public void doneDrawsPreviewAndReturnsOk() {
        edit.setText("Hi");
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The bitmap must match the preview's laid-out size; the alpha summed along its middle row
        // is above zero only if glyph pixels were actually drawn.
        assertEquals(preview.getWidth(), Text_Activity.textBitmap.getWidth());
        assertEquals(preview.getHeight(), Text_Activity.textBitmap.getHeight());
        int w = preview.getWidth(), h = preview.getHeight(), drawn = 0;
        for (int x = 0; x < w; x++) drawn += Color.alpha(Text_Activity.textBitmap.getPixel(x, h / 2));
        assertTrue(drawn > 0);
    }

    @Test
    public void doneWithNoTextReturnsNothing() {
        // With no text typed, done keeps the screen open, leaves textBitmap null and gives no OK
        // result, showing a toast instead.
        a.findViewById(R.id.tv_done).performClick();
        assertNull(Text_Activity.textBitmap);
        assertFalse(a.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
