package com.galremex.deluxe.CityPhotoEditor.MultiTouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The full-size view of an opened image. One finger drags it, two fingers pinch to zoom about
 * their midpoint. The zoom and drag apply on top of the image's own fit and start over with each
 * new image.
 */
public class TouchImageView extends ImageView {
    public Matrix matrix = new Matrix();
    public float lastX;
    public float lastY;
    public float lastSpacing;
    public int lastCount;

    public TouchImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setImageURI(Uri uri) {
        matrix.reset();
        super.setImageURI(uri);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first finger, or the midpoint of the first two
        float x = event.getX(0);
        float y = event.getY(0);
        float spacing = 0;
        if (event.getPointerCount() > 1) {
            x = (x + event.getX(1)) / 2;
            y = (y + event.getY(1)) / 2;
            spacing = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        // A move right after a finger was added or lifted only sets the new starting point.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == lastCount) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (spacing > 0) {
                matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, x, y);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastSpacing = spacing;
        lastCount = event.getPointerCount();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restore();
    }
}
