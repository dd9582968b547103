// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.MultiTouch;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
public class TouchImageView extends ImageView {
    public TouchImageView(Context c, AttributeSet a) { super(c, a); }
}
