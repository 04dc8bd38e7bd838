// Stand-in for the multi-type row entity of the BRVAH 2.x adapter library (com.chad.library.adapter.base.entity.MultiItemEntity).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
