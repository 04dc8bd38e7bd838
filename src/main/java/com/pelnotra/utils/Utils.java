package com.pelnotra.utils;

import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 工具类
 */
public class Utils {
    /**
     * A null or empty path counts as success. A path whose file does not exist returns false.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    public static String formatDuration(long milli) {
        // Long.MAX_VALUE marks an unknown duration.
        if (milli == Long.MAX_VALUE) {
            return "unknown";
        }
        float sec = milli / 1000f;
        int min = (int) (sec / 60);
        int h = min / 60;
        min %= 60;
        sec %= 60;
        if (h != 0) {
            // %2d pads single-digit hours with a space: 3,725,000 ms gives " 1:02:05". Under an
            // hour, 65,500 ms gives "01:05".
            return String.format(Locale.getDefault(), "%2d:%02d:%02d", h, min, (int) sec);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", min, (int) sec);
    }

    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        // Index of the 1024-based unit. 1536 gives log10(1536)/log10(1024) ≈ 1.06, so index 1 and
        // "1.5 kb". Zero or negative sizes return "0" earlier, with no unit.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
