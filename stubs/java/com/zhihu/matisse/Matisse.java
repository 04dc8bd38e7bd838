// Stand-in for the Matisse image picker's entry point (com.zhihu.matisse.Matisse): hands the pick to the system picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /**
     * The settings of the last pick started, read back when its result comes in.
     */
    static SelectionCreator sLastSelection;
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /**
     * The file paths of the picked images, in order, without those a filter refuses; a picked
     * document with no file behind it is given by its uri.
     */
    public static List<String> obtainPathResult(Intent data) {
        SelectionCreator selection = sLastSelection;
        Context context = selection == null ? null : selection.mContext;
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (selection != null && selection.mCaptureFile != null && selection.mCaptureFile.length() > 0) {
            // The camera wrote the photo to the file it was given and returns no uri.
            uris.add(Uri.fromFile(selection.mCaptureFile));
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (selection != null && paths.size() == selection.mMaxSelectable) {
                break;
            }
            if (context != null && refused(context, selection.mFilters, Item.of(context, uri))) {
                continue;
            }
            paths.add(toPath(context, uri));
        }
        return paths;
    }

    private static boolean refused(Context context, List<Filter> filters, Item item) {
        for (Filter filter : filters) {
            if (!filter.needFiltering(context, item)) {
                continue;
            }
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) {
                Toast.makeText(context, cause.getMessage(), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    private static String toPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)
                        && new File(cursor.getString(0)).exists()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // Not a media store row: the uri itself is returned.
            }
        }
        return uri.toString();
    }
}
