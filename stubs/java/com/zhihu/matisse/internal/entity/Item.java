// Stand-in for the Matisse picker's picked media item (com.zhihu.matisse.internal.entity.Item).
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

public class Item {

    public final Uri uri;
    public final String mimeType;
    /**
     * Bytes; 0 when the provider doesn't tell.
     */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public static Item of(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            String name = path == null ? "" : path.toLowerCase();
            String ext = name.substring(name.lastIndexOf('.') + 1);
            // The type comes from the file's extension alone, where the Matisse item takes it from
            // the media store's MIME column.
            String mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            return new Item(uri, mimeType, path == null ? 0 : new File(path).length());
        }
        long size = 0;
        String mimeType = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            mimeType = context.getContentResolver().getType(uri);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // A provider that can't answer leaves the type and size unknown.
        }
        return new Item(uri, mimeType, size);
    }
}
