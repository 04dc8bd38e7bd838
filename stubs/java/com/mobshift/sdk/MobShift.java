// Stand-in for the MobShift SDK's gift and rating dialogs (com.mobshift.sdk.MobShift): no service here, no dialog ever shows.
package com.mobshift.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MobShift {

    private MobShift() {
    }

    /**
     * Reports, later on the main thread, that the gift dialog was not shown.
     */
    public static void showGift(Activity activity, GiftDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onShow(false));
    }

    /**
     * Reports, later on the main thread, that the rating dialog was not shown; so no star is ever
     * given and it is never closed.
     */
    public static void showRateDialog(Activity activity, RateDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onShow(false));
    }

    public static void clickToRate(Activity activity) {
        // Reached only from a rating dialog, which never shows.
    }

    public interface GiftDialogListener {
        void onShow(boolean isShowSuccess);
    }

    public interface RateDialogListener {
        void onClick(int star);

        void onClose();

        void onShow(boolean isShowSuccess);
    }
}
