// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class StickerOverlayOperationListener implements StickerView.OperationListener {
    public StickerOverlayOperationListener(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity a, StickerView v) { }
}
