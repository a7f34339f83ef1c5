/*
 * Turns the touch events of a view into changes of its translation, scale and rotation. A second
 * finger going down records a baseline that later two-finger moves are measured against.
 * Single-finger moves step from the previous event instead. Every event ends by storing the
 * position of the finger that will drag next.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers scale and rotate it about its centre. Finger positions are
 * taken in the parent's frame, so they do not shift as the view itself moves, scales or turns.
 */
public class MultiTouchListener implements View.OnTouchListener {

    /*LAST POSITION OF THE DRAGGING FINGER*/
    private float lastX, lastY;

    /*FINGERS' SPAN AND ANGLE, AND THE VIEW'S SCALE AND ROTATION, WHEN THE SECOND FINGER WENT DOWN*/
    private float startSpan, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The copy is transformed, so the event given to the view keeps its own coordinates; the
        // copy is recycled at the end.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());

        switch (parentEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(parentEvent);
                startAngle = angle(parentEvent);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentEvent.getPointerCount() > 1) {
                    if (startSpan > 0) {
                        // Scale is taken against the baseline, not the last move: fingers 100 px
                        // apart at the start and 150 px apart now give startScale times 1.5. A
                        // zero starting span would divide by zero, so the scale is then left
                        // alone.
                        float scale = startScale * span(parentEvent) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // A finger angle of 30 degrees at the start and 75 degrees now turns the view
                    // 45 degrees past its starting rotation.
                    view.setRotation(startRotation + angle(parentEvent) - startAngle);
                } else {
                    // With one finger, the view moves by how far that finger went since the
                    // previous event.
                    view.setTranslationX(view.getTranslationX() + parentEvent.getX() - lastX);
                    view.setTranslationY(view.getTranslationY() + parentEvent.getY() - lastY);
                }
                break;
        }
        // When one of two fingers lifts, the other one drags on from where it is.
        int dragging = parentEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP && parentEvent.getActionIndex() == 0 ? 1 : 0;
        // This is stored for every action, down included, so the first move always has a position
        // to measure from.
        lastX = parentEvent.getX(dragging);
        lastY = parentEvent.getY(dragging);
        parentEvent.recycle();
        return true;
    }

    private static float span(MotionEvent event) {
        // Only pointers 0 and 1 are used, so a third finger has no effect.
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        // atan2 gives -180 to 180 degrees, measured from the first finger to the second.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
