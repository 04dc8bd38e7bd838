/*
 * Shows playlist rows from item_play_list. Each bind passes the shared show flag, the playlist and
 * a fixed placeholder drawable id to the row binding, and it registers iv_more for child clicks.
 * The flag is adapter-wide, so changing it rebinds every row.
 */
package com.pelnotra.modules.main;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.databinding.ItemPlayListBinding;

public class PlayListAdapter extends BaseDataBindingAdapter<PlayList, ItemPlayListBinding> {

    /**
     * Shows the "more" button; the playlist picker hides it.
     */
    private boolean show = true;

    public PlayListAdapter() {
        super(R.layout.item_play_list);
    }

    public void setShow(boolean show) {
        this.show = show;
        // The flag applies to every row, so the whole list is redrawn instead of a single item.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemPlayListBinding binding, PlayList item) {
        // Every row reads the same flag at bind time, so rows bound after setShow pick up the new
        // value.
        binding.setIsShow(show);
        binding.setPlayList(item);
        binding.setPlaceDrawableId(R.drawable.ic_play_list_default);
    }

    @Override
    protected void onBeforeBindItem(BaseBindingViewHolder<ItemPlayListBinding> holder, PlayList item) {
        super.onBeforeBindItem(holder, item);
        // Without this, taps on iv_more never reach the screen's child-click listener.
        holder.addOnClickListener(R.id.iv_more);
    }
}
