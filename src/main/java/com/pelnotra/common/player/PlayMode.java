package com.pelnotra.common.player;

/**
 * Play mode codes, as PlayList and the preferences store them.
 */
public class PlayMode {

    /**
     * Repeats the current song.
     */
    public static final int SINGLE = 0;
    public static final int LOOP = 1;
    public static final int SHUFFLE = 2;

    /**
     * Single, then list loop, then shuffle, then single again.
     */
    public static int switchNextMode(int currentMode) {
        switch (currentMode) {
            case SINGLE:
                return LOOP;
            case LOOP:
                return SHUFFLE;
            default:
                return SINGLE;
        }
    }
}
