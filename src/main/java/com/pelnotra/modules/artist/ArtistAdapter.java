/*
 * Puts each artist playlist into a grid cell with a square cover, sized once from the screen
 * width. It also passes taps on the row's more icon on to the fragment.
 */
package com.pelnotra.modules.artist;

import android.view.ViewGroup;

import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.databinding.ItemArtistBinding;
import com.pelnotra.utils.DensityUtils;

public class ArtistAdapter extends BaseDataBindingAdapter<PlayList, ItemArtistBinding> {

    private int imageSize;

    public ArtistAdapter() {
        super(R.layout.item_artist);
        // Half the screen width less 30dp, so two covers fit side by side in the two-column grid.
        // On a 1080px-wide screen where dp2px gives 90px, that is 540 - 90 = 450px. It is computed
        // once, when the adapter is built.
        imageSize = DensityUtils.getDisplayMetrics(App.getContext()).widthPixels / 2 - DensityUtils.dp2px(App.getContext(), 30.0F);
    }

    @Override
    protected void convert(ItemArtistBinding binding, PlayList item) {
        ViewGroup.LayoutParams layoutParams = binding.ivPlayList.getLayoutParams();
        // Width and height get the same precomputed size, so every cover is square whatever its
        // image.
        layoutParams.height = layoutParams.width = imageSize;
        binding.setPlayList(item);
        binding.setPlaceDrawableId(R.drawable.ic_singer_default);
    }

    @Override
    protected void onBeforeBindItem(BaseBindingViewHolder<ItemArtistBinding> holder, PlayList item) {
        super.onBeforeBindItem(holder, item);
        // Registers the more icon so a tap on it reaches the fragment's child-click listener, not
        // the row-click listener.
        holder.addOnClickListener(R.id.iv_more);
    }
}
