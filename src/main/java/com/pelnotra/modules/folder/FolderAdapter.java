/*
 * Shows folder rows from item_folder: it hands each PlayList to the row binding and registers the
 * row's iv_more view for child clicks.
 */
package com.pelnotra.modules.folder;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.databinding.ItemFolderBinding;

public class FolderAdapter extends BaseDataBindingAdapter<PlayList, ItemFolderBinding> {

    public FolderAdapter() {
        super(R.layout.item_folder);
    }

    @Override
    protected void convert(ItemFolderBinding binding, PlayList item) {
        binding.setPlayList(item);
    }

    @Override
    protected void onBeforeBindItem(BaseBindingViewHolder<ItemFolderBinding> holder, PlayList item) {
        // The base setup runs first, then iv_more is added to the holder's click targets.
        super.onBeforeBindItem(holder, item);
        holder.addOnClickListener(R.id.iv_more);
    }
}
