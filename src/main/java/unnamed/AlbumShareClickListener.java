// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class AlbumShareClickListener implements android.view.View.OnClickListener {
    public AlbumShareClickListener(AlbumAdapter a, android.net.Uri u) { }
    public void onClick(android.view.View v) { }
}
