// Stand-in for the Matisse picker's item filter (com.zhihu.matisse.filter.Filter).
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Checked against each picked item whose type is among constraintTypes(); a non-null cause drops it.
 */
public abstract class Filter {

    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    public boolean needFiltering(Context context, Item item) {
        return constraintTypes().contains(MimeType.of(item.mimeType));
    }
}
