// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Activities;
import android.widget.TextView;
import unnamed.StickerAdapter;
public class Sticker_Activity extends unnamed.BaseActivity {
    public static TextView getSelectedCountText(Sticker_Activity a) { return null; }
    public static StickerAdapter getStickerAdapter(Sticker_Activity a) { return null; }
}
