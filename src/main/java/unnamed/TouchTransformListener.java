package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves an ImageView's picture with one finger and scales it with two, through its image matrix.
 * The first gesture starts from the picture's fit and switches the view to matrix scaling.
 */
public class TouchTransformListener implements View.OnTouchListener {
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;

    public boolean transformEnabled;
    public int mode;
    // The image matrix when the current gesture started; each move is applied to a copy of it.
    public Matrix startMatrix = new Matrix();
    public float startX;
    public float startY;
    public float startDistance;
    public float midX;
    public float midY;

    public void setTransformEnabled(boolean transformEnabled) {
        this.transformEnabled = transformEnabled;
    }

    public static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * The picture keeps its fit; from here on its matrix is the one the fingers move.
     */
    public static void startFromFit(ImageView imageView) {
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            Matrix fit = new Matrix(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setImageMatrix(fit);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!transformEnabled) {
            return false;
        }
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startFromFit(imageView);
                startMatrix.set(imageView.getImageMatrix());
                startX = event.getX();
                startY = event.getY();
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startFromFit(imageView);
                startMatrix.set(imageView.getImageMatrix());
                startDistance = spacing(event);
                midX = (event.getX(0) + event.getX(1)) / 2;
                midY = (event.getY(0) + event.getY(1)) / 2;
                mode = MODE_ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                Matrix matrix = new Matrix(startMatrix);
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == MODE_ZOOM) {
                    float scale = spacing(event) / startDistance;
                    matrix.postScale(scale, scale, midX, midY);
                } else {
                    break;
                }
                imageView.setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting a finger ends the gesture; the picture stays where it was left.
                mode = MODE_NONE;
                break;
        }
        return true;
    }
}
