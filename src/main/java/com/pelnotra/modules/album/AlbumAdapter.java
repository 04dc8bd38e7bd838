/*
 * Binds each PlayList into a square grid cell with a placeholder image, and registers the cell's
 * more button so the owning screen gets child-click events for it.
 */
package com.pelnotra.modules.album;

import android.view.ViewGroup;

import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.databinding.ItemAlbumBinding;
import com.pelnotra.utils.DensityUtils;

public class AlbumAdapter extends BaseDataBindingAdapter<PlayList, ItemAlbumBinding> {
    /**
     * Computed once per adapter as half the screen width minus 30dp; on a 1080 px screen where
     * 30dp is 90 px, each cell is 540 - 90 = 450 px.
     */
    private int itemSize = DensityUtils.getDisplayMetrics(App.getContext()).widthPixels / 2
            - DensityUtils.dp2px(App.getContext(), 30.0F);

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(ItemAlbumBinding binding, PlayList item) {
        ViewGroup.LayoutParams layoutParams = binding.ivPlayList.getLayoutParams();
        // Setting width and height to the same value keeps the album image square.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        binding.setPlayList(item);
        binding.setPlaceDrawableId(R.drawable.ic_album_default);
    }

    @Override
    protected void onBeforeBindItem(BaseBindingViewHolder<ItemAlbumBinding> holder, PlayList data) {
        super.onBeforeBindItem(holder, data);
        holder.addOnClickListener(R.id.iv_more);
    }
}
