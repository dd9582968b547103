// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class ScanCompletedListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity.SaveImageTask t) { }
    public void onScanCompleted(String p, android.net.Uri u) { }
}
