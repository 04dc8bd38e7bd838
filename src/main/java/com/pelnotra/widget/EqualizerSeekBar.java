/*
 * Vertical equalizer slider for a gain from -15 to +15 dB, drawn from bitmaps: a background track,
 * a fill clipped to the area below the thumb, and the thumb. The thumb's y position,
 * thumbRect.top, is the state. onDraw applies any pending drag, clamps the position to the track,
 * turns it into dB and tells the listener when the value changes. Touches, setDBValue and
 * setCurrentDBValue each just move thumbRect.top and invalidate. setCurrentDBValue does it through
 * a 50-frame eased animation that successive onDraw calls advance. onSizeChanged has to run first,
 * because it sets trackHeight and pixelsPerDb.
 */
package com.pelnotra.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.pelnotra.R;

/**
 * 均衡控制器View
 */
public class EqualizerSeekBar extends View {

    private boolean isDragging = false;
    private boolean enabled = true;
    /**
     * Stays 1 until onSizeChanged sets it to trackHeight / 30.
     */
    private float pixelsPerDb = 1;
    /**
     * Spans the full width, from top (the thumb's y) down to the view's height. The fill is
     * clipped to it, so only the part below the thumb shows.
     */
    private RectF thumbRect = new RectF();
    private OnChangedListener changedListener;

    /**
     * Starts at -16, outside the reported range of -15 to 15.
     */
    private double lastDb = -16.0;

    private Bitmap bgBitmap = null, eqBitmap = null, thumbBitmap = null;
    private int thumbNormalRes, thumbDisabledRes, thumbPressedRes;
    private int bgRes, bgOnRes, bgOffRes;
    private int eqX = 0, trackHeight = 0;

    private float lastTouchY = 0;    //上次触点的y坐标
    /**
     * Finger movement since the previous move event; the next onDraw adds it to the thumb position
     * and resets it to 0.
     */
    private float touchDelta = 0;
    private int dbValue = 0;
    private boolean touchedByUser = false;
    /**
     * False after onMeasure or setEqEnable until the next onDraw. It feeds the listener's changing
     * argument.
     */
    private boolean measured = true;

    private int bgX = 0, offsetY = 0;
    /**
     * When true, the next onDraw adds touchDelta and clamps the thumb to the track.
     */
    private boolean needsRedraw = true;
    private int bgCurrentRes = R.drawable.seekbar_bg_on;

    /**
     * Set by setEqEnable so the next onDraw redraws without recomputing or reporting the dB value;
     * onDraw clears it.
     */
    boolean eqUpdating = false;

    public interface OnChangedListener {
        void onChanged(int db, boolean fromTouch, boolean animating, boolean changing);
    }

    /**
     * Sets the state to stateAnimating. Each onDraw then calls stepAnimation until the 50 frames
     * run out. The listener's animating argument reports this animation.
     */
    public void animateToTarget() {
        // The caller sets the start, the delta and index 0 first, as setCurrentDBValue does. This
        // call applies frame 0 at once, and each onDraw after it applies the next frame.
        state = stateAnimating;
        stepAnimation();
    }

    private float animationStartTop;
    private float animationDelta;
    private int animationIndex;

    /**
     * The shown code treats stateIdle and stateSettling alike; only stateAnimating changes what
     * onDraw does.
     */
    private final int stateIdle = 1;
    private final int stateAnimating = 2;
    private final int stateSettling = 3;
    private int state = stateIdle;

    /**
     * 50 eased fractions of the animation distance, one per frame, filled in by initResources.
     */
    private float[] interpolation = new float[50];

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEqEnable(boolean enabled) {
        eqUpdating = true;
        bgCurrentRes = enabled ? bgOnRes : bgOffRes;
        loadBitmaps();
        measured = false;
        needsRedraw = true;
        invalidate();
    }

    private void initResources(Context context, AttributeSet attributeSet) {
        needsRedraw = true;

        thumbNormalRes = R.drawable.thumb;
        thumbDisabledRes = R.drawable.thumb;
        thumbPressedRes = R.drawable.thumb;
        bgRes = R.drawable.seekbar_bg;
        bgOnRes = R.drawable.seekbar_bg_on;
        bgOffRes = R.drawable.seekbar_bg;

        if (enabled) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbNormalRes);
        } else {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbDisabledRes);
        }

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        // step is 0.02, so entry i is the decelerated value at (i + 1) × 0.02. The first entry is
        // 1 − 0.98² ≈ 0.04 and the last is exactly 1, so the animation ends on the target.
        float step = 1.0f / interpolation.length;
        for (int i = 0; i < interpolation.length; i++) {
            interpolation[i] = decelerateInterpolator.getInterpolation((i + 1) * step);
        }
    }

    public void setOnSeekBarChangeListener(OnChangedListener onChangedListener) {
        changedListener = onChangedListener;
    }

    public EqualizerSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources(context, attrs);
    }

    public EqualizerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context, attrs);
    }

    private void loadBitmaps() {
        try {
            // Does nothing before the view has a size; onSizeChanged calls it again once it does.
            if (getWidth() > 0 && getHeight() > 0) {
                thumbBitmap = BitmapFactory.decodeResource(getResources(), enabled ? thumbNormalRes : thumbDisabledRes);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bgCurrentRes);
                Bitmap bg = BitmapFactory.decodeResource(getResources(), bgRes);
                Matrix matrix = new Matrix();
                // Scales only the height, so a bitmap becomes trackHeight pixels tall: a 150 px
                // bitmap on a 300 px track scales by 2. The factor comes from the current fill
                // bitmap and is also applied to the background.
                matrix.postScale(1.0f, trackHeight * 1.0f / bitmap.getHeight());
                if (bg != null) {
                    bgBitmap = Bitmap.createBitmap(bg, 0, 0, bg.getWidth(), bg.getHeight(), matrix, false);
                    bgX = (getWidth() - bgBitmap.getWidth()) / 2;
                    bg.recycle();
                }
                if (bitmap != null) {
                    eqBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    bitmap.recycle();
                }
                if (eqBitmap != null) {
                    eqX = (getWidth() - eqBitmap.getWidth()) / 2;
                }
            }
        } catch (OutOfMemoryError e) {
            // When memory runs out, the previous bitmaps are kept.
            e.printStackTrace();
        }
    }

    /**
     * Each call moves the thumb to start + delta × interpolation[index] and advances one frame.
     * The call after the 50th frame switches to settling and resets the index. touchDelta is
     * cleared so a pending drag cannot shift the animated position.
     */
    private void stepAnimation() {
        if (animationIndex < interpolation.length) {
            thumbRect.top = animationStartTop + animationDelta * interpolation[animationIndex];
            touchDelta = 0;
            animationIndex++;
            needsRedraw = true;
            invalidate();
        } else {
            state = stateSettling;
            animationIndex = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, bgX, getPaddingTop() - 6, null);
        }
        if (!eqUpdating) {
            if (needsRedraw) {
                // Clamps top + touchDelta to between paddingTop and paddingTop + trackHeight. For
                // example, with padding 10, track 300, top 305 and delta 20, the sum of 325 is
                // clamped to 310.
                thumbRect.top = thumbRect.top + touchDelta < getPaddingTop() ? getPaddingTop() : thumbRect.top + touchDelta > trackHeight + getPaddingTop() ? trackHeight + getPaddingTop() : thumbRect.top + touchDelta;
                touchDelta = 0;
            }
            // Rounds the thumb's height above the track bottom, divided by pixelsPerDb, and
            // subtracts 15. For example, with a 300 px track, pixelsPerDb is 10. A thumb 100 px
            // below the track top gives (300 − 100) / 10 − 15 = 5 dB. The track top gives +15 and
            // the bottom −15.
            dbValue = (int) (Math.rint(((trackHeight - (thumbRect.top - getPaddingTop())) / pixelsPerDb)) - 15.0);
            if (lastDb != dbValue) {
                lastDb = dbValue;
                if (changedListener != null) {
                    if (dbValue > 15) {
                        dbValue = 15;
                    } else if (dbValue < -15) {
                        dbValue = -15;
                    }
                    // fromTouch is true only on the frame after a touch event, animating reflects
                    // the animation state, and changing is true for a touch or when measured is
                    // set.
                    changedListener.onChanged(dbValue, touchedByUser, state == stateAnimating, touchedByUser || measured);
                }
            }
        }
        // Cleared on every draw, so only the frame after a touch event reports fromTouch true.
        touchedByUser = false;
        if (eqBitmap != null) {
            canvas.save();
            // The clip limits the fill to the strip from the thumb down to the bottom of the view.
            canvas.clipRect(thumbRect);
            canvas.drawBitmap(eqBitmap, eqX, getPaddingTop(), null);
            canvas.restore();
        }
        if (thumbBitmap != null) {
            // The thumb is centred horizontally and vertically on thumbRect.top.
            canvas.drawBitmap(thumbBitmap, (getWidth() - thumbBitmap.getWidth()) / 2, thumbRect.top - (thumbBitmap.getHeight() / 2), null);
        }
        eqUpdating = false;
        measured = true;
        // stepAnimation invalidates again, so the animation runs one frame per draw until the 50
        // entries are used up.
        if (state == stateAnimating) {
            stepAnimation();
        }
        needsRedraw = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After a measure, the next reported value is marked as changing even without a touch.
        measured = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        thumbRect.left = 0;
        thumbRect.right = w;
        // The thumb starts at the bottom; setDBValue below moves it to the stored value.
        thumbRect.top = h;
        thumbRect.bottom = h;
        trackHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // the track spans 30 dB, from -15 to +15
        pixelsPerDb = (trackHeight * 1.0f) / 30.0f;
        // Reapplies the stored dB with the new pixelsPerDb, so the thumb keeps its value when the
        // size changes.
        setDBValue(this.dbValue);
        loadBitmaps();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        touchedByUser = true;
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch counts only within two thirds of the thumb's height above or below its
                // centre; a 48 px thumb gives 32 px on each side. Anything else returns false and
                // lets the parent take the gesture.
                float bottomBound = thumbRect.top + thumbBitmap.getHeight() * 2 / 3;
                float topBound = thumbRect.top - thumbBitmap.getHeight() * 2 / 3;
                if (y < topBound || y > bottomBound) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // The pressed bitmap is shown while dragging and the normal one is restored on up
                // or cancel.
                thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbPressedRes);
                isDragging = true;
                lastTouchY = y;
                needsRedraw = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is measured from the last event, not from where the touch started, and
                // onDraw clamps the sum.
                touchDelta = y - lastTouchY;
                lastTouchY = y;
                needsRedraw = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The thumb stays where it was dropped, and the next draw reports the final value.
                thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbNormalRes);
                isDragging = false;
                needsRedraw = true;
                invalidate();
                break;
        }
        return true;
    }

    public void setCurrentDBValue(int db) {
        // The reverse of onDraw's formula: +15 maps to paddingTop and −15 to the track bottom.
        // With pixelsPerDb 10, 5 dB gives paddingTop + 100, reached over 50 eased frames.
        float targetTop = getPaddingTop() + (15 - db) * pixelsPerDb;
        this.animationDelta = targetTop - thumbRect.top;
        this.animationStartTop = thumbRect.top;
        this.animationIndex = 0;
        animateToTarget();
    }

    public void setDBValue(int db) {
        dbValue = db;
        // Jumps with no animation. The stored dbValue is reused by onSizeChanged, and the next
        // onDraw clamps the position to the track.
        thumbRect.top = getPaddingTop() + (15 - db) * pixelsPerDb;
        touchDelta = 0;
        needsRedraw = true;
        invalidate();
    }
}
