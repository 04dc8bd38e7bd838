/*
 * Registers itself as a view's touch listener and feeds that view's events to a
 * GestureDetectorCompat. touchDown is set on each ACTION_DOWN and cleared by the first scroll, so
 * each gesture gives at most one direction callback, and a tap counts only if no scroll came
 * before it. Direction events go to GestureEventListener and taps go to SimpleTouchEventListener;
 * either listener may be unset.
 */
package com.pelnotra.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * 手势监听器
 */
public class GestureController implements View.OnTouchListener {

    private SimpleTouchEventListener simpleTouchListener;
    private GestureEventListener eventListener;
    private GestureDetectorCompat gestureDetector;
    private Context context;
    private View view;
    private boolean touchDown;
    /**
     * Minimum vertical movement in dp for a scroll to count, converted to pixels at check time;
     * horizontal scrolls have no minimum.
     */
    private float slop = 2f;
    private boolean progressControlEnabled = true;

    public GestureController(View view) {
        setupView(view);
    }

    public void enableProgressControl(boolean enable) {
        this.progressControlEnabled = enable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        }
        // Returns the detector's result, which tells the view whether the event was consumed.
        return gestureDetector.onTouchEvent(e);
    }

    public void setSimpleTouchEventListener(SimpleTouchEventListener simpleTouchListener) {
        this.simpleTouchListener = simpleTouchListener;
    }

    public void setSlop(int slop) {
        this.slop = slop;
    }

    public void setGestureEventListener(GestureEventListener gestureEventListener) {
        this.eventListener = gestureEventListener;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (touchDown) {
                // When both distances are equal, the horizontal handler is called, but it needs a
                // strictly larger horizontal distance and so does nothing. With progress control
                // off, every first scroll is treated as vertical.
                if (progressControlEnabled && (Math.abs(distanceX) >= Math.abs(distanceY))) {
                    handleHorizontalScroll(distanceX, distanceY);
                } else {
                    handleVerticalScroll(distanceX, distanceY);
                }
            }
            // Cleared on every scroll, so later scroll events of the same gesture are ignored
            // until the next ACTION_DOWN.
            touchDown = false;

            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (simpleTouchListener != null && touchDown) {
                simpleTouchListener.onSingleTap();
            }
            return super.onSingleTapUp(e);
        }
    }

    private void handleVerticalScroll(float distanceX, float distanceY) {
        if (eventListener == null) {
            return;
        }

        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            // distanceY is the previous y minus the current y, so a positive value means the
            // finger moved up. A first step smaller than the slop in either direction gives no
            // callback.
            if (distanceY >= DensityUtils.dp2px(context, slop)) {
                eventListener.onScrollTop();
            } else if (distanceY <= -DensityUtils.dp2px(context, slop)) {
                eventListener.onScrollBottom();
            }
        }
    }

    private void setupView(View v) {
        view = v;
        context = view.getContext();
        view.setLongClickable(true);
        view.setOnTouchListener(this);

        gestureDetector = new GestureDetectorCompat(context, new GestureListener());
        gestureDetector.setIsLongpressEnabled(true);
    }

    private void handleHorizontalScroll(float distanceX, float distanceY) {
        if (eventListener == null) {
            return;
        }

        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            // distanceX is the previous x minus the current x, so a negative value means the
            // finger moved right and any positive value means it moved left.
            if (distanceX < 0) {
                eventListener.onScrollRight();
            } else {
                eventListener.onScrollLeft();
            }
        }
    }


    public interface GestureEventListener {
        void onScrollTop();

        void onScrollBottom();

        void onScrollRight();

        void onScrollLeft();
    }

    public interface SimpleTouchEventListener {
        void onSingleTap();
    }
}
