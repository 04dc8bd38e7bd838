/*
 * Lists skin thumbnails and marks the entry at selectedPosition with a check icon. In select mode,
 * only the check icon can show. Otherwise position 0 is a special entry with an album label and
 * photo icon, and it never shows the check. setSelectedPosition stores the position and redraws
 * every row.
 */
package com.pelnotra.modules.skin;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotra.R;
import com.pelnotra.common.image.ImageLoaderManager;

import java.util.List;

public class SkinListAdapter extends BaseQuickAdapter<SkinBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no check icon shows until setSelectedPosition is called.
     */
    public int selectedPosition = -1;
    public final boolean selectMode;

    public SkinListAdapter(List<SkinBean> list, boolean selectMode) {
        super(R.layout.item_skin_list, list);
        this.selectMode = selectMode;
    }

    @Override
    public void convert(BaseViewHolder holder, SkinBean item) {
        // The visibility rules below use the holder's position in the adapter.
        int position = holder.getAdapterPosition();
        if (selectMode) {
            holder.setVisible(R.id.iv_check, selectedPosition == position)
                    .setVisible(R.id.iv_other, false)
                    .setVisible(R.id.tv_other, false);
        } else {
            boolean isCheck = selectedPosition == position;
            holder.setVisible(R.id.iv_check, isCheck && position != 0)
                    .setVisible(R.id.iv_other, position == 0)
                    .setVisible(R.id.tv_other, position == 0);
            if (position == 0) {
                holder.setText(R.id.tv_other, mContext.getString(R.string.album))
                        .setImageResource(R.id.iv_other, R.drawable.ic_skin_photo);
            }
        }
        ImageLoaderManager.getImageLoader().loadImage(mContext, item.getDrawableId(), (ImageView) holder.getView(R.id.iv_image));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws all rows, so the old and new positions both update.
        notifyDataSetChanged();
    }
}
