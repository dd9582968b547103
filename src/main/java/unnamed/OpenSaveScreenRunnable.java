// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class OpenSaveScreenRunnable implements Runnable {
    public OpenSaveScreenRunnable(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity.SaveImageTask t) { }
    public void run() { }
}
