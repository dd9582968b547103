package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * Stand-in for the GIF progress view library, which cannot be had here: it shows the resource
 * given to setImageResource as a still image.
 */
public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
