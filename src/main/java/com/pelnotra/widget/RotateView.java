/*
 * Custom View that paints a drawable fitted into the largest centred square and rotated about the
 * view's centre. Touch handling turns each point into an angle around the centre and adds its
 * wrapped change to degree. lastTouchAngle and angleChanged carry state from one event of a
 * gesture to the next.
 */
package com.pelnotra.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Rotary knob: a drawable turned by degree, which drags keep within 0 to 360 degrees. Moves are
 * reported through onChangeAngle and the release through onChangeEnd; touches are ignored while
 * disabled.
 */
public class RotateView extends View {

    private Drawable rotatDrawable;
    /**
     * Degrees rotated clockwise on screen. Drags clamp this value, but setDegree stores whatever
     * it is given.
     */
    private float degree;
    /**
     * atan2 angle of the previous touch point, between -180 and 180.
     */
    private float lastTouchAngle;
    /**
     * Set only by a move, so a tap without movement never calls onChangeEnd.
     */
    private boolean angleChanged;
    private OnChangeListener onChangeListener;

    public RotateView(Context context) {
        this(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotatDrawableResource(int resId) {
        rotatDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /**
     * Sets the angle without calling the listener.
     */
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rotatDrawable == null) {
            return;
        }
        // A 200 by 100 view gives a 100 by 100 square at left 50 and top 0.
        int size = Math.min(getWidth(), getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        rotatDrawable.setBounds(left, top, left + size, top + size);
        // save and restore keep the rotation from reaching anything drawn later on this canvas.
        canvas.save();
        canvas.rotate(degree, getWidth() / 2f, getHeight() / 2f);
        rotatDrawable.draw(canvas);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Screen y grows downward, so this angle rises clockwise, with 0 pointing right of the
        // centre.
        float touchAngle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent, such as a scrolling container, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchAngle = touchAngle;
                angleChanged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Corrects jumps across the ±180 seam: moving from 170 to -170 gives +20.
                float angleDiff = touchAngle - lastTouchAngle;
                if (angleDiff > 180) {
                    angleDiff -= 360;
                } else if (angleDiff < -180) {
                    angleDiff += 360;
                }
                lastTouchAngle = touchAngle;
                // The knob stops at the ends instead of wrapping: at 350 a move of +20 gives 360,
                // not 10.
                degree = Math.max(0, Math.min(360, degree + angleDiff));
                angleChanged = true;
                invalidate();
                if (onChangeListener != null) {
                    onChangeListener.onChangeAngle(degree);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (angleChanged && onChangeListener != null) {
                    onChangeListener.onChangeEnd(degree);
                }
                angleChanged = false;
                break;
            default:
                break;
        }
        // Returns true for every action so the view receives the rest of the gesture.
        return true;
    }

    public interface OnChangeListener {
        void onChangeAngle(float angle);

        void onChangeEnd(float angle);
    }
}
