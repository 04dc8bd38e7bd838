/*
 * Holds one background choice. skinType tells which of the three kinds it is. drawableId holds a
 * drawable resource for TYPE_DRAWABLE or a colour value for TYPE_COLOR, and path holds the image
 * file for TYPE_PHOTO.
 */
package com.pelnotra.modules.skin;

public class SkinBean {
    public static final int TYPE_DRAWABLE = 0;
    public static final int TYPE_COLOR = 1;
    public static final int TYPE_PHOTO = 2;

    private int drawableId;
    private int skinType;
    private String path;

    public int getDrawableId() {
        return drawableId;
    }

    /**
     * Leaves skinType at 0, which is TYPE_DRAWABLE, until setSkinType is called.
     */
    public SkinBean() {
    }

    public String getPath() {
        return path;
    }

    public int getSkinType() {
        return skinType;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public SkinBean(int drawableId, int skinType) {
        this.drawableId = drawableId;
        this.skinType = skinType;
    }
}
