/*
 * Posts one delayed Runnable on a main-looper Handler. cancel removes it, and getElapse reports
 * whole seconds since the last start.
 */
package com.pelnotra.common.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Sleep timer: calls onTimeUp once on the main thread when the given seconds have passed.
 */
public class CountDown {

    private final long seconds;
    private long startTime;
    private TimeUpCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The listener is read only when the timer fires, so it can be set or replaced after start.
     */
    private final Runnable timeUp = () -> {
        if (listener != null) {
            listener.onTimeUp();
        }
    };

    public CountDown(long seconds) {
        this.seconds = seconds;
    }

    public void setTimeUpListener(TimeUpCallbacks listener) {
        this.listener = listener;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        // uptimeMillis and Handler delays both pause while the device is in deep sleep, so sleep
        // time neither elapses nor counts.
        handler.postDelayed(timeUp, seconds * 1000);
    }

    public void cancel() {
        handler.removeCallbacks(timeUp);
    }

    /**
     * @return seconds since start
     */
    public long getElapse() {
        // A startTime of 0 means the timer never started. For example, 65500 ms after start this
        // gives 65.
        return startTime == 0 ? 0 : (SystemClock.uptimeMillis() - startTime) / 1000;
    }

    public interface TimeUpCallbacks {
        void onTimeUp();
    }
}
