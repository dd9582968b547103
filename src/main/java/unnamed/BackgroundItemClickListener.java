// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class BackgroundItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public BackgroundItemClickListener(com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity a) { }
    public void onItemClick(android.widget.AdapterView<?> p, android.view.View v, int i, long l) { }
}
