package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a drawable resource in an image view: with(context).load(resId).into(view).
 */
public class ImageLoader {
    public Context context;
    public Integer resId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(resId);
    }
}
