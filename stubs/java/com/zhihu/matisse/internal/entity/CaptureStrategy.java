// Stand-in for the Matisse picker's camera capture settings (com.zhihu.matisse.internal.entity.CaptureStrategy).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    /**
     * @param isPublic  true keeps the photo in the shared Pictures folder, false in the app's own
     * @param authority the FileProvider authority that hands the camera the photo's uri
     */
    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
