// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class AlbumDeleteClickListener implements android.view.View.OnClickListener {
    public AlbumDeleteClickListener(AlbumAdapter a, android.net.Uri u, int p) { }
    public void onClick(android.view.View v) { }
}
