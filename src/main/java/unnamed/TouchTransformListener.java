// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class TouchTransformListener implements android.view.View.OnTouchListener {
    public void setTransformEnabled(boolean b) { }
    public boolean onTouch(android.view.View v, android.view.MotionEvent e) { return false; }
}
