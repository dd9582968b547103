// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class OpenTextEditorRunnable implements Runnable {
    public OpenTextEditorRunnable(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity a) { }
    public void run() { }
}
