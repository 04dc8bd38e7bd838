/*
 * Writes error logs, with their throwable, under one fixed tag.
 */
package com.pelnotra.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Pelnotra";

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
