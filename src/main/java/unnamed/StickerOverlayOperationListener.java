package unnamed;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

/**
 * Delete and tap handling of one sticker overlay.
 */
public class StickerOverlayOperationListener implements StickerView.OperationListener {
    public final ImageEditor_Activity activity;
    public final StickerView stickerView;

    public StickerOverlayOperationListener(ImageEditor_Activity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        activity.stickerLayer.removeView(stickerView);
        activity.overlayViews.remove(stickerView);
    }

    // The tapped overlay becomes the only one in editing mode.
    @Override
    public void onEdit(StickerView view) {
        if (activity.selectedOverlay != null) {
            activity.selectedOverlay.setEditing(false);
        }
        view.setEditing(true);
        activity.selectedOverlay = view;
    }
}
