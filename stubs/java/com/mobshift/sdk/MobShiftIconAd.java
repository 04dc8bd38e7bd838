// Stand-in for the MobShift SDK's icon ads (com.mobshift.sdk.MobShiftIconAd): no service here, so there are no icon ads.
package com.mobshift.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class MobShiftIconAd {

    private MobShiftIconAd() {
    }

    /**
     * Always empty: no icon ad is ever available.
     */
    public static List<Integer> getAdIdList(Context context, int count) {
        return new ArrayList<>();
    }

    /**
     * Null: no id is ever handed out, so none has an image.
     */
    public static Bitmap getImageBitmap(Context context, Integer id) {
        return null;
    }

    public static CharSequence getName(Integer id) {
        return null;
    }

    public static void clickAdId(Activity activity, Integer id) {
        // No id is ever handed out, so there is nothing to open.
    }
}
