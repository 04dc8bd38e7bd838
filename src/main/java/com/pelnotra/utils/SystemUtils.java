/*
 * Static helpers over Android system services. They read a hidden system property for the Flyme
 * check, format mm:ss times and read the layout direction. They also check running services and
 * the top task, register an audio file as a ringtone through MediaStore and RingtoneManager, and
 * open a share chooser for text. The methods share no state and can be called in any order.
 */
package com.pelnotra.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 系统工具类
 */

public class SystemUtils {

    /**
     * SystemProperties.get is reached by reflection because it is not part of the public SDK. Any
     * failure, such as a missing class or method, is printed and the method returns null. Since
     * get is static, the receiver passed to invoke is ignored.
     */
    private static String getSystemProperty(String property) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            return (String) method.invoke(spClz, property);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each "mm" and "ss" in pattern is replaced with zero-padded minutes and seconds, and minutes
     * do not wrap at 60. For example, 3725000 ms gives m = 62 and s = 5, so "mm:ss" becomes
     * "62:05".
     */
    public static String formatTime(String pattern, long milli) {
        int m = (int) (milli / (60 * 1000));
        int s = (int) ((milli / 1000) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    public static boolean isFlyme() {
        String displayId = getSystemProperty("ro.build.display.id");
        // TextUtils.isEmpty also covers the null that getSystemProperty returns when the read
        // fails, so a failed read gives false.
        return !TextUtils.isEmpty(displayId) && displayId.toLowerCase().contains("flyme");
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A service counts as running when its component class name equals serviceClass's name;
        // the search stops at the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static boolean isStackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is examined, and it counts as resumed when it holds more than one
        // activity. An empty task list would make get(0) throw.
        ActivityManager.RunningTaskInfo task = manager.getRunningTasks(1).get(0);
        return task.numActivities > 1;
    }

    /**
     * Values for setRingtone's ringType: RING_MUSIC selects all three defaults, and the other
     * three each select one.
     */
    public static final int RING_ALARM = 0;
    public static final int RING_NOTIFICATION = 1;
    public static final int RING_RINGTONE = 2;
    public static final int RING_MUSIC = 3;

    /**
     * Inserts a new MediaStore row for the file with the flag for ringType set, then makes it the
     * default for the matching RingtoneManager type; RING_MUSIC means TYPE_ALL, so ringtone,
     * notification and alarm. A ringType outside 0..3 leaves every flag false, the type 0 and the
     * toast empty.
     */
    public static void setRingtone(Context context, int ringType, File file) {
        boolean isRing = false;
        boolean isAlarm = false;
        boolean isNotification = false;
        boolean isMusic = false;
        String toast = "";
        int type = 0;
        if (ringType == RING_ALARM) {
            isAlarm = true;
            type = RingtoneManager.TYPE_ALARM;
            toast = "设置闹钟铃声";
        } else if (ringType == RING_NOTIFICATION) {
            isNotification = true;
            type = RingtoneManager.TYPE_NOTIFICATION;
            toast = "设置通知铃声成功";
        } else if (ringType == RING_RINGTONE) {
            isRing = true;
            type = RingtoneManager.TYPE_RINGTONE;
            toast = "设置来电铃声成功";
        } else if (ringType == RING_MUSIC) {
            isMusic = true;
            type = RingtoneManager.TYPE_ALL;
            toast = "设置全部铃声成功";
        }


        // DATA points the new row at the file's absolute path, and only the boolean matching
        // ringType is true.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, isRing);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
        values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
        values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);

        // The content uri, the audio table the row goes into, is chosen from the file's path.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = context.getContentResolver().insert(uri, values);

        // setActualDefaultRingtoneUri takes one type a call, so each type in TYPE_ALL is set.
        for (int each : new int[]{RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM}) {
            // RingtoneManager's constants are bit flags: ringtone 1, notification 2, alarm 4, and
            // TYPE_ALL 7. RING_ALARM gives type 4, so only the alarm default is set. RING_MUSIC
            // gives 7, which matches all three. With type 0, none is set.
            if ((type & each) != 0) RingtoneManager.setActualDefaultRingtoneUri(context, each, newUri);
        }
        ToastUtils.showToast(context, toast);
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser, so the user picks the target app;
     * content becomes the shared text.
     */
    public static void share(Context context, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享歌曲");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }
}
