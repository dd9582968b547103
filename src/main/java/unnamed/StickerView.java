package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A sticker or text overlay. The view fills its parent and draws its bitmap through matrix,
 * centred at first. While editing it draws a frame with a delete handle on the top-left corner and
 * a scale/rotate handle on the bottom-right corner.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    public static final int MODE_NONE = 0;
    public static final int MODE_MOVE = 1;
    public static final int MODE_SCALE_ROTATE = 2;
    public static final int MODE_DELETE = 3;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean editing;
    public OperationListener operationListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public float handleRadius;
    public int touchMode;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    public int touchSlop;
    public boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    // The first size the view gets places the bitmap in its middle.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    /**
     * The bitmap's corners on the view, clockwise from top-left: x0, y0 ... x3, y3.
     */
    public float[] getCorners() {
        float[] corners = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!editing) {
            return;
        }
        float[] c = getCorners();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], paint);
        }
        // Delete handle: a red disc with a white cross.
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], handleRadius, paint);
        paint.setColor(Color.WHITE);
        float d = handleRadius / 2;
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, paint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, paint);
        // Scale/rotate handle: a blue disc.
        paint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], handleRadius, paint);
    }

    public boolean isOnPoint(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    public boolean isInBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    /**
     * A touch outside the bitmap and its handles returns false, so it goes on to the views below.
     * A touch that ends within the touch slop is a tap: on the delete handle it deletes, elsewhere it
     * selects.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = getCorners();
                if (editing && isOnPoint(x, y, c[0], c[1])) {
                    touchMode = MODE_DELETE;
                } else if (editing && isOnPoint(x, y, c[4], c[5])) {
                    touchMode = MODE_SCALE_ROTATE;
                } else if (isInBitmap(x, y)) {
                    touchMode = MODE_MOVE;
                } else {
                    return false;
                }
                moved = false;
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == MODE_SCALE_ROTATE) {
                    // Scale by the change of the handle's distance from the centre and rotate by
                    // the change of its angle around it.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    float scale = (float) (Math.hypot(x - centre[0], y - centre[1]) / Math.hypot(lastX - centre[0], lastY - centre[1]));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]));
                    matrix.postScale(scale, scale, centre[0], centre[1]);
                    matrix.postRotate(degrees, centre[0], centre[1]);
                }
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && touchMode == MODE_DELETE) {
                    operationListener.onDeleteClick();
                } else if (!moved && touchMode == MODE_MOVE) {
                    operationListener.onEdit(this);
                }
                touchMode = MODE_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
