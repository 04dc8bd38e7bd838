/*
 * Wraps any payload object with an integer view type, so a multi-type list adapter can choose each
 * row's layout from getItemType.
 */
package com.pelnotra.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchMultipleEntity implements MultiItemEntity {
    public int itemType;
    public Object data;

    public SearchMultipleEntity(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
