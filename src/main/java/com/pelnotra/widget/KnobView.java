/*
 * Implements a rotary knob: a ring of tick marks around the centre and a bitmap that turns with
 * angle, which drags keep between 0 and 270 degrees. While enabled, a drag turns each touch point
 * into a polar angle about the view centre and adds the change since the last point to angle. It
 * then redraws and notifies the listener, which gets the final angle once on release if anything
 * moved. setScaleCount sets angleStep so the ticks span 270 degrees. Colours and tick length come
 * from XML attributes.
 */
package com.pelnotra.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.R;

public class KnobView extends View {

    /**
     * The int cast truncates, e.g. 2 dp at density 3 gives 6 px.
     */
    public int dpToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }

    /**
     * In degrees; adjustAngle clamps it to 0..270, while setAngle stores whatever it is given.
     */
    public float angle;
    public int lightColor, darkColor, tickLength;
    public int viewHeight, viewWidth, tickRadius;
    public AngleChangeListener angleChangeListener;
    public boolean dragging;
    public int scaleCount=27;
    public float angleStep=10f;
    /**
     * Separate from View's own enabled state and false until setEnable(true), so the knob first
     * draws all ticks dark and ignores touches.
     */
    public boolean enabled;
    /**
     * Polar angle of the previous touch point, from which each move's change is taken.
     */
    public float lastTouchAngle;
    public Paint tickPaint, bitmapPaint;
    public PaintFlagsDrawFilter flagsDrawFilter;
    /**
     * Set by any move, so a release reports only when the finger actually moved.
     */
    public boolean angleChanged;
    public Bitmap bitmap;

    public KnobView(Context context) {
        this(context, null);
    }

    public KnobView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KnobView);
        lightColor = typedArray.getColor(R.styleable.KnobView_scale_color_light, Color.BLUE);
        darkColor = typedArray.getColor(R.styleable.KnobView_scale_color_dark, Color.BLACK);
        // The attribute is read as a plain number of dp and converted to pixels after the array is
        // recycled.
        tickLength = typedArray.getInteger(R.styleable.KnobView_scale_height, 10);
        typedArray.recycle();
        tickLength= dpToPx(tickLength);
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(dpToPx(2));
        tickPaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint();

        // Adds anti-aliasing and bitmap filtering when the rotated bitmap is drawn.
        flagsDrawFilter =new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks every parent to stop intercepting on each event, so a scrolling container cannot
        // take over a drag on the knob.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }



    @SuppressLint("DrawAllocation")
    public final void drawScale(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // Positive canvas rotation is clockwise, and each tick points down from the top edge
        // toward the centre. The first tick sits 133 degrees clockwise of the top, and each step
        // turns back counterclockwise, so scaleCount+1 ticks span 270 degrees.
        canvas.rotate(45 + 88);
        if (enabled) {
            tickPaint.setColor(darkColor);
            // The dark ticks come first from the start; the last floor(angle/angleStep)+1 ticks
            // are lit. For example, angle 35 with step 10 draws 24 dark ticks (i from 27 to 4),
            // then 4 lit ones.
            for(int i=scaleCount; i>(int)(angle/angleStep); i--){
                canvas.drawLine(0, -tickRadius, 0, -tickRadius + tickLength, tickPaint);
                canvas.rotate(-angleStep);
            }

            for (int i=(int)(angle/ angleStep) ; i>=0; i--) {
                // At angle 0 the second loop still draws one tick, and it is kept dark so nothing
                // looks lit.
                if(angle!=0) tickPaint.setColor(lightColor);
                else tickPaint.setColor(darkColor);
                canvas.drawLine(0, -tickRadius, 0, -tickRadius + tickLength, tickPaint);
                canvas.rotate(-angleStep);
            }
        } else {
            tickPaint.setColor(darkColor);
            // Disabled, all scaleCount+1 ticks are drawn dark, whatever the angle.
            for (int i = 0 ; i <= scaleCount; i++) {
                canvas.drawLine(0, -tickRadius, 0, -tickRadius + tickLength, tickPaint);
                canvas.rotate(-angleStep);
            }
        }

        // Restoring undoes the translate and rotations, so drawBitmap works on the untransformed
        // canvas.
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScale(canvas);
        drawBitmap(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ticks' radius is half the smaller side; drawBitmap and calculateAngle take the view's
        // centre, as drawScale does.
        int minSide = Math.min(h, w);
        viewHeight = h;
        viewWidth = w;
        tickRadius = minSide / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled knob hands touches to View's default handling and stays still.
        if (!enabled) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                dragging = true;
                // Only the starting angle is recorded; angle changes from the first move onward.
                lastTouchAngle = calculateAngle(event.getX(), event.getY());
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                angleChanged = true;
                float currentAngle = calculateAngle(event.getX(), event.getY());

                // Crossing the 0/360 seam of calculateAngle makes a jump of about 360. For
                // example, moving from 350 to 5 gives -345, which is corrected to +15.
                float angleDiff = currentAngle - lastTouchAngle;
                if (angleDiff < -270) {
                    angleDiff = 360 + angleDiff;
                } else if (angleDiff > 270) {
                    angleDiff = angleDiff - 360;
                }
                // The listener receives the clamped angle, not the raw sum.
                adjustAngle(angleDiff);
                if (angleChangeListener != null) {
                    angleChangeListener.onAngleChanged(angle);
                }
                lastTouchAngle = currentAngle;
                invalidate();
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // The dragging guard means a release counts only after a down seen while enabled.
                if(dragging){
                    if(angleChanged){
                        if(angleChangeListener != null) angleChangeListener.onAngleReleased(angle);
                        angleChanged = false;
                    }
                    dragging = false;
                }
                break;
            }
        }

        // Returning true claims the gesture, so the later move and up events keep arriving.
        return true;
    }

    public final void drawBitmap(Canvas canvas) {
        if(bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // The bitmap is centred first and then turned about the view centre by 45+angle
            // degrees, or 45 when disabled; e.g. angle 90 turns it 135 clockwise.
            float left = (viewWidth - bitmapWidth) / 2f;
            float top = (viewHeight - bitmapHeight) / 2f;
            Matrix matrix = new Matrix();
            matrix.setTranslate(left, top);
            matrix.postRotate(enabled ? 45+angle : 45, viewWidth / 2f, viewHeight / 2f);
            canvas.setDrawFilter(flagsDrawFilter);
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
    }

    public final void adjustAngle(float delta) {
        angle += delta;
        // For example, 265 plus a change of 10 would be 275, which is held at 270.
        if(angle < 0) angle = 0;
        else if(angle> 270) angle = 270;
    }

    /**
     * Returns the touch direction in degrees clockwise from the positive x axis in screen
     * coordinates, in 0..360. For example, dx 10 and dy -10 give atan(1) = 45, so 360-45 = 315.
     */
    public final float calculateAngle(float x, float y) {
        float tangent;
        float dx = x - (viewWidth / 2f);
        float dy = y - (viewHeight / 2f);
        double radians;
        if (dx != 0)
            tangent = Math.abs(dy / dx);
        else {
            // With dx at zero the result is 90 below the centre and -90 otherwise, including at
            // the centre itself.
            return (float) ((dy > 0 ? Math.PI / 2 : -Math.PI / 2) * 180 / Math.PI);
        }

        if (dx > 0) {
            radians = dy >= 0 ? Math.atan(tangent) : 2 * Math.PI - Math.atan(tangent);
        } else {
            if (dy >= 0) {
                radians = Math.PI - Math.atan(tangent);
            } else {
                radians = Math.PI + Math.atan(tangent);
            }
        }
        return (float) (radians * 180 / Math.PI);
    }

    public void setBitmap(int iconResId) {
        // The decoded image is stretched to 100x100 dp whatever its aspect ratio. For example,
        // 200x100 px at density 2 scales by 1 and 2.
        bitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        int newWidth = dpToPx(100);
        int newHeight = dpToPx(100);
        float scaleWidth = ((float) newWidth) / bmWidth;
        float scaleHeight = ((float) newHeight) / bmHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // The final true filters the bitmap while scaling.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, true);

        invalidate();
    }

    public void setEnable(boolean e) {
        // Updates both View's enabled state and the field that gates touch and drawing.
        super.setEnabled(e);
        enabled = e;
    }

    /**
     * onAngleChanged fires on every move of a drag; onAngleReleased fires once at its end, and
     * only if it moved.
     */
    public interface AngleChangeListener {
        void onAngleChanged(float angle);

        void onAngleReleased(float angle);
    }

    public void setOnAngleChangeListener(AngleChangeListener angleChangeListener) {
        this.angleChangeListener =angleChangeListener;
    }

    public void setScaleCount(int scaleCount) {
        this.scaleCount = scaleCount;
        // Spreads scaleCount steps over 270 degrees, e.g. 18 gives 15 per tick.
        angleStep = (float)270/(float)scaleCount;
        invalidate();

    }

    public void setAngle(float angle) {
        // The value is not clamped and no listener is called.
        this.angle=angle;
        invalidate();
    }
}
