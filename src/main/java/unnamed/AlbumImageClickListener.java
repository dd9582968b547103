// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class AlbumImageClickListener implements android.view.View.OnClickListener {
    public AlbumImageClickListener(AlbumAdapter a, int p, android.net.Uri u, String d, String path) { }
    public void onClick(android.view.View v) { }
}
