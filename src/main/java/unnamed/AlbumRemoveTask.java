// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class AlbumRemoveTask implements Runnable {
    public AlbumRemoveTask(AlbumAdapter a, String path, int p) { }
    public void run() { }
}
