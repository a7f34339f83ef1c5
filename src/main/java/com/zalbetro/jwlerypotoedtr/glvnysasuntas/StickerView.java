/*
 * Keeps one bitmap and a matrix that maps it into view coordinates; drawing, hit tests and
 * gestures all go through that matrix. The DOWN event picks the mode for the whole touch: delete,
 * move or scale and rotate. Each later MOVE changes the matrix by the step from the previous
 * event. The listener hears of a delete tap, of a first touch on the image outside edit mode, and
 * of every touch on the image. Switching edit mode, removing the view and changing the stacking
 * order are left to the owner.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One jewellery sticker. The view fills the editing area and draws its image through a matrix. In
 * edit mode it draws a frame with a delete corner (top left) and a scale and rotate corner (bottom
 * right). A touch outside the image and its corners is not consumed, so the views below get it.
 */
public class StickerView extends View {

    /**
     * This view never sets its own edit mode or removes itself; it only reports these moments
     * through the listener.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * Gesture state: set on DOWN and kept until the next DOWN.
     */
    private static final int NONE = 0, MOVE = 1, SCALE_ROTATE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp converted to pixels, so 24 px on a density 2 screen. The drawn corner circles and
     * their hit test both use it.
     */
    private final float cornerRadius;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * Touch position of the previous event, updated after every event that gets past the early
     * returns.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        cornerRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.GRAY);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        // Resetting puts a new image at the top left; only onSizeChanged centres it, and only on
        // the first layout.
        matrix.reset();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * The image starts in the middle of the view, once the view has its size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This runs only for the first size, when the old size is 0 by 0, so later resizes don't
        // move an image the user has placed. For example, a 1080 by 1500 view and a 200 by 100
        // image translate by (440, 700).
        if (bitmap != null && oldw == 0 && oldh == 0) {
            matrix.postTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    /**
     * The image's corners in view coordinates: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        // Corners in the image's own pixels, as x, y pairs, before the matrix maps them.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no image set nothing is drawn, and onTouchEvent declines every touch.
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // Joins each corner to the next one, and the modulo takes the last back to the
                // first: i = 6 draws from bottom left to top left.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            // The top left corner, c[0] and c[1], gets the delete circle; the bottom right, c[4]
            // and c[5], gets the resize circle.
            canvas.drawCircle(c[0], c[1], cornerRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], cornerRadius, resizePaint);
        }
    }

    private boolean near(float cornerX, float cornerY, float x, float y) {
        // True inside the circle of cornerRadius around the corner, the edge included.
        return Math.hypot(x - cornerX, y - cornerY) <= cornerRadius;
    }

    private boolean onImage(float x, float y) {
        // Maps the touch back into image pixels through the inverse matrix, so the test follows
        // any rotation. The point is on the image when it falls in 0 to width by 0 to height.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Declining DOWN means the rest of that touch goes elsewhere and never reaches this
            // view.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested before resize, so where the two circles overlap on a very small
                // image, delete wins.
                if (inEdit && near(c[0], c[1], x, y)) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    // Returning true keeps the rest of the touch coming to this view, but with
                    // mode NONE those events change nothing.
                    return true;
                }
                // The resize corner works only in edit mode; outside it, that spot counts as image
                // or as empty space.
                if (inEdit && near(c[4], c[5], x, y)) {
                    mode = SCALE_ROTATE;
                } else if (onImage(x, y)) {
                    mode = MOVE;
                    if (operationListener != null) {
                        // onEdit fires only for a sticker not yet in edit mode, while onTop fires
                        // for every touch on the image.
                        if (!inEdit) {
                            operationListener.onEdit(this);
                        }
                        operationListener.onTop(this);
                    }
                } else {
                    mode = NONE;
                    // Not consumed, so the view underneath, possibly another sticker, can take the
                    // touch.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // The image follows the finger by the step since the previous event.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // The dragged corner keeps its place on the image: scale and rotate about the centre.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    // Distance from the image's centre, in view coordinates, to the previous
                    // touch.
                    double from = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    // The change of angle about the centre between the previous and the current
                    // touch. Going from (100, 0) to (0, 100), relative to the centre, is a 90
                    // degree turn.
                    float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]));
                    // Skips the division when the previous touch sat exactly on the centre;
                    // rotation still applies.
                    if (from > 0) {
                        // Ratio of the new distance to the previous one: 150 over 100 grows the
                        // image by 1.5 about its centre, so the dragged corner stays under the
                        // finger.
                        float scale = (float) (Math.hypot(x - centre[0], y - centre[1]) / from);
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                    }
                    matrix.postRotate(degrees, centre[0], centre[1]);
                }
                // Also runs when mode is NONE, then redrawing an unchanged image.
                invalidate();
                break;
        }
        // Stored for DOWN too, so the first MOVE measures from the point where the finger went
        // down.
        lastX = x;
        lastY = y;
        // After DOWN this decides whether the view keeps the touch; for later events it tells
        // whether a drag or a resize is in progress.
        return mode != NONE;
    }
}
