package unnamed;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

/**
 * Delete and tap handling of one text overlay, the same as a sticker's.
 */
public class TextOverlayOperationListener extends StickerOverlayOperationListener {

    public TextOverlayOperationListener(ImageEditor_Activity activity, StickerView stickerView) {
        super(activity, stickerView);
    }
}
