/*
 * Holds one equalizer preset: a display title, an icon resource id and its band levels. The array
 * is stored and returned as given, so changing its contents changes the preset; the activity
 * instead swaps in a new one with setEqualizerArray for the custom preset.
 */
package com.pelnotra.modules.equalizer;

public class EqualizerBean {

    private String title;
    private int drawableId;
    private int[] equalizerArray;

    public EqualizerBean(String title, int drawableId, int[] equalizerArray) {
        this.title = title;
        this.drawableId = drawableId;
        this.equalizerArray = equalizerArray;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int[] getEqualizerArray() {
        return equalizerArray;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    /**
     * Replaces the whole array reference; arrays already fetched through getEqualizerArray still
     * point to the old one.
     */
    public void setEqualizerArray(int[] equalizerArray) {
        this.equalizerArray = equalizerArray;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
