// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class TextOverlayOperationListener implements StickerView.OperationListener {
    public TextOverlayOperationListener(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity a, StickerView v) { }
}
