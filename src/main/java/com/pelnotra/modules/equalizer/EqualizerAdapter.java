/*
 * Binds EqualizerBean rows through item_equalizer and marks the row whose position equals the
 * saved default preset index with a selected background. With selectCheck false every row gets the
 * plain background; setSelectCheck redraws all rows so the change shows at once.
 */
package com.pelnotra.modules.equalizer;

import androidx.annotation.Nullable;

import com.pelnotra.R;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.databinding.ItemEqualizerBinding;
import com.pelnotra.utils.PreferenceManager;

import java.util.List;

public class EqualizerAdapter extends BaseDataBindingAdapter<EqualizerBean, ItemEqualizerBinding> {

    private boolean selectCheck = true;

    public EqualizerAdapter(@Nullable List<EqualizerBean> data) {
        super(R.layout.item_equalizer, data);
    }

    public void setSelectCheck(boolean selectCheck) {
        this.selectCheck = selectCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemEqualizerBinding binding, EqualizerBean item) {
        binding.setEqualizerBean(item);
    }

    @Override
    protected void onBeforeBindItem(BaseBindingViewHolder<ItemEqualizerBinding> holder, EqualizerBean bean) {
        super.onBeforeBindItem(holder, bean);
        ItemEqualizerBinding binding = holder.getBinding();
        if (selectCheck) {
            // The highlight compares the adapter position with the saved index, so the list order
            // must match the preset indexes used by the activity.
            if (PreferenceManager.getEqualizerDefault() == holder.getAdapterPosition()) {
                binding.tvEqBgSelect.setBackgroundResource(R.drawable.ic_eq_select);
            } else {
                binding.tvEqBgSelect.setBackgroundResource(R.drawable.ic_eq_select_nor);
            }
        } else {
            binding.tvEqBgSelect.setBackgroundResource(R.drawable.ic_eq_select_nor);
        }

    }
}
