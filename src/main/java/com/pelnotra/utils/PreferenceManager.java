/*
 * Static getters and setters over one private SharedPreferences file, so any screen or service can
 * read and write the same settings without holding state of its own. Each getter supplies the
 * value used while its key has never been written. Each setter writes through apply(), and the
 * skin setter writes three keys at once. The rate dialog's entry stores epoch seconds, or -1,
 * which the check compares against the current clock.
 */
package com.pelnotra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.common.player.PlayMode;
import com.pelnotra.modules.skin.SkinBean;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PreferenceManager {
    /**
     * Renaming any key constant orphans the value saved under the old name, and its getter then
     * falls back to its default.
     */
    private static final String PREFS_NAME = "settings";
    private static final String PLAY_MODE = "play_mode";
    private static final String EQUALIZER_OPEN = "equalizer_open";
    /**
     * The band index is appended to this prefix, so the five bands live under equalizer_band_0 to
     * equalizer_band_4.
     */
    private static final String EQUALIZER_BAND = "equalizer_band_";
    private static final String EQUALIZER_DEFAULT = "equalizer_default";
    private static final String BASS_BOOST = "bass_boost";
    private static final String VIRTUALIZER_STRENGTH = "virtualizer_strength";
    private static final String LOCK_STATE = "lock_state";
    private static final String HEADSET_CONTROL = "headset_control";
    private static final String HEADSET_UP = "headset_up";
    private static final String HEADSET_DOWN = "headset_down";
    private static final String SHAKE_STATE = "shake_state";
    private static final String SKIN_TYPE = "skin_type";
    private static final String SKIN_DRAWABLE = "skin_drawable";
    private static final String SKIN_PATH = "skin_path";
    private static final String OPEN_BLUR = "open_blur";
    private static final String FILTER_SIZE = "filter_size";
    private static final String FILTER_TIME = "filter_time";
    private static final String TIME_SHOW_RATE = "time_show_rate";
    /**
     * getEqualizerState reads exactly this many bands, so a band stored with an index of 5 or more
     * is never returned.
     */
    private static final int EQUALIZER_BANDS = 5;
    /**
     * Seconds between two offers of the rate dialog.
     */
    private static final long RATE_INTERVAL = 3 * 24 * 60 * 60;

    /**
     * The file is looked up on each call instead of kept in a field. Android returns the same
     * instance for a name within a process, so a read sees an earlier apply() at once.
     * App.getContext() must already be set.
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 repeats one song, 1 loops the list, 2 shuffles.
     */
    public static int lastPlayMode() {
        // Falls back to PlayMode.LOOP until a mode is saved.
        return prefs().getInt(PLAY_MODE, PlayMode.LOOP);
    }

    public static void setPlayMode(int playMode) {
        // apply() updates memory at once and writes the disk in the background, so a following
        // lastPlayMode() already returns the new value.
        prefs().edit().putInt(PLAY_MODE, playMode).apply();
    }

    public static boolean isEqualizerOpen() {
        return prefs().getBoolean(EQUALIZER_OPEN, false);
    }

    public static void setEqualizerOpen(boolean open) {
        prefs().edit().putBoolean(EQUALIZER_OPEN, open).apply();
    }

    /**
     * The custom preset's level of each band, in dB.
     */
    public static int[] getEqualizerState() {
        int[] state = new int[EQUALIZER_BANDS];
        for (int i = 0; i < EQUALIZER_BANDS; i++) {
            // A band never set reads as 0, so a fresh install gets five zeros.
            state[i] = prefs().getInt(EQUALIZER_BAND + i, 0);
        }
        return state;
    }

    public static void setEqualizerState(int band, int db) {
        prefs().edit().putInt(EQUALIZER_BAND + band, db).apply();
    }

    public static int getEqualizerDefault() {
        return prefs().getInt(EQUALIZER_DEFAULT, 0);
    }

    public static void setEqualizerDefault(int position) {
        prefs().edit().putInt(EQUALIZER_DEFAULT, position).apply();
    }

    public static float getBassBoost() {
        return prefs().getFloat(BASS_BOOST, 0f);
    }

    public static void setBassBoost(float degrees) {
        prefs().edit().putFloat(BASS_BOOST, degrees).apply();
    }

    public static float getVirtualizerStrength() {
        return prefs().getFloat(VIRTUALIZER_STRENGTH, 0f);
    }

    public static void setVirtualizerStrength(float degrees) {
        prefs().edit().putFloat(VIRTUALIZER_STRENGTH, degrees).apply();
    }

    public static boolean isOpenLockState() {
        // Defaults to on, as do headset control and pause on pull-out; the other switches default
        // to off.
        return prefs().getBoolean(LOCK_STATE, true);
    }

    public static void setLockState(boolean open) {
        prefs().edit().putBoolean(LOCK_STATE, open).apply();
    }

    public static boolean isHeadsetControlOpen() {
        return prefs().getBoolean(HEADSET_CONTROL, true);
    }

    public static void setHeadsetControlOpen(boolean open) {
        prefs().edit().putBoolean(HEADSET_CONTROL, open).apply();
    }

    /**
     * Play when a headset is plugged in.
     */
    public static boolean isHeadsetUpOpen() {
        return prefs().getBoolean(HEADSET_UP, false);
    }

    public static void setHeadsetUpOpen(boolean open) {
        prefs().edit().putBoolean(HEADSET_UP, open).apply();
    }

    /**
     * Pause when the headset is pulled out.
     */
    public static boolean isHeadsetDownOpen() {
        return prefs().getBoolean(HEADSET_DOWN, true);
    }

    public static void setHeadsetDownOpen(boolean open) {
        prefs().edit().putBoolean(HEADSET_DOWN, open).apply();
    }

    public static boolean isShakeState() {
        return prefs().getBoolean(SHAKE_STATE, false);
    }

    public static void setShakeState(boolean open) {
        prefs().edit().putBoolean(SHAKE_STATE, open).apply();
    }

    /**
     * The chosen background, the first preset picture until one is chosen.
     */
    public static SkinBean getSkinState() {
        SharedPreferences prefs = prefs();
        // The SkinBean constructor takes the drawable id first and the type second; the defaults
        // are ic_bg00 and TYPE_DRAWABLE.
        SkinBean skinBean = new SkinBean(prefs.getInt(SKIN_DRAWABLE, R.drawable.ic_bg00),
                prefs.getInt(SKIN_TYPE, SkinBean.TYPE_DRAWABLE));
        skinBean.setPath(prefs.getString(SKIN_PATH, null));
        return skinBean;
    }

    public static void setSkinState(SkinBean skinBean) {
        // All three keys go through one editor, so a single apply commits them together and
        // getSkinState never mixes old and new parts. A null path passed to putString removes the
        // key, which getSkinState reads back as null.
        prefs().edit().putInt(SKIN_TYPE, skinBean.getSkinType())
                .putInt(SKIN_DRAWABLE, skinBean.getDrawableId())
                .putString(SKIN_PATH, skinBean.getPath()).apply();
    }

    public static boolean isOpenBlur() {
        return prefs().getBoolean(OPEN_BLUR, false);
    }

    public static void setOpenBlur(boolean open) {
        prefs().edit().putBoolean(OPEN_BLUR, open).apply();
    }

    /**
     * The scan keeps only files larger than this, in KiB.
     */
    public static long getFilterSize() {
        return prefs().getLong(FILTER_SIZE, 1L);
    }

    public static void saveFilterSize(long size) {
        prefs().edit().putLong(FILTER_SIZE, size).apply();
    }

    /**
     * The scan keeps only songs at least this long, in seconds.
     */
    public static long getFilterTime() {
        return prefs().getLong(FILTER_TIME, 1L);
    }

    public static void saveFilterTime(long time) {
        prefs().edit().putLong(FILTER_TIME, time).apply();
    }

    /**
     * False once the user has rated (-1); otherwise true when the dialog was last closed at least
     * RATE_INTERVAL seconds ago.
     */
    public static boolean isTimeShowRate() {
        // Before the first save the default 0 applies, so the check passes at once.
        long time = prefs().getLong(TIME_SHOW_RATE, 0L);
        // Both sides are in seconds. With a stored 1 000 000, a current time of 1 259 200 gives a
        // difference of 259 200, which equals RATE_INTERVAL, so this returns true.
        return time != -1 && System.currentTimeMillis() / 1000 - time >= RATE_INTERVAL;
    }

    /**
     * @param time the close time in epoch seconds, or -1 to never show again
     */
    public static void setTimeShowRate(long time) {
        // The value must be in seconds to match the division by 1000 above. A millisecond value
        // would exceed the current seconds and keep the check false.
        prefs().edit().putLong(TIME_SHOW_RATE, time).apply();
    }
}
