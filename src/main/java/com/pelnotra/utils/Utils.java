/*
 * Static helpers for deleting files, formatting durations and byte sizes, and writing UTF-8 text.
 * createFile builds a file uri under external storage, makes the folder if needed and hands the
 * write to writeToUri. writeToUri writes either straight to a file path or through the
 * ContentResolver.
 */
package com.pelnotra.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 工具类
 */
public class Utils {
    /**
     * A null or empty path counts as already deleted and returns true. A path with no file behind
     * it returns false.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    /**
     * Long.MAX_VALUE marks an unknown length. For example, 3725000 ms gives sec 3725, min 62 and h
     * 1, then min 2 and sec 5, so the result is " 1:02:05", with the hour padded by a space from
     * %2d. Under an hour the result is "mm:ss".
     */
    public static String formatDuration(long milli) {
        if (milli == Long.MAX_VALUE) {
            return "unknown";
        }
        float sec = milli / 1000f;
        int min = (int) (sec / 60);
        int h = min / 60;
        min %= 60;
        sec %= 60;
        if (h != 0) {
            return String.format(Locale.getDefault(), "%2d:%02d:%02d", h, min, (int) sec);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", min, (int) sec);
    }

    /**
     * digitGroups is the whole power of 1024 that fits in size, which picks the unit. For example,
     * 1536 gives log1024 ≈ 1.06, so 1; then 1536 / 1024 = 1.5, shown as "1.5 kb". Zero or negative
     * sizes return "0".
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Writes text to a new file, displayName in relativePath under external storage, and returns
     * its uri, or null when it can't be written.
     */
    public static Uri createFile(Context context, String displayName, String mimeType, String relativePath, String text) {
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        Uri uri = Uri.fromFile(new File(dir, displayName));
        // mkdirs runs only when the folder is missing. Because && stops early, writeToUri is
        // skipped when the folder cannot be made, and null is returned. Mode "w" writes a new
        // file.
        return (dir.isDirectory() || dir.mkdirs()) && writeToUri(context, uri, text, "w") ? uri : null;
    }

    /**
     * Writes text to a file or content uri; mode is "w", "wt" (truncate) or "wa" (append).
     */
    public static boolean writeToUri(Context context, Uri uri, String text, String mode) {
        // File uris use FileOutputStream on the path and append when mode contains "a"; other
        // schemes open through the ContentResolver with mode as given. try-with-resources closes
        // the stream, and any IOException or RuntimeException turns into false.
        try (OutputStream out = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileOutputStream(uri.getPath(), mode.contains("a"))
                : context.getContentResolver().openOutputStream(uri, mode)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
