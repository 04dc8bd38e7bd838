package com.pelnotra.modules.selectsong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.image.ImageLoaderManager;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.SystemUtils;

/**
 * Each row shows the title, the artist, a check icon taken from Song.isChecked(), and a cover.
 */
public class SelectSongAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public SelectSongAdapter() {
        super(R.layout.item_select_song);
    }

    @Override
    public void convert(BaseViewHolder holder, Song item) {
        holder.setText(R.id.tv_song_name, item.getTitle())
                .setText(R.id.tv_artist_name, item.getArtist());
        if (SystemUtils.isRtl(mContext)) {
            holder.getView(R.id.tv_song_name).setTextDirection(View.TEXT_DIRECTION_RTL);
            holder.getView(R.id.tv_artist_name).setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        if (item.isChecked()) {
            holder.setImageResource(R.id.iv_song_check, R.drawable.ic_select_check);
        } else {
            holder.setImageResource(R.id.iv_song_check, R.drawable.ic_select_uncheck);
        }
        // The cover is the album art for the song's albumId, with the default cover as fallback.
        ImageLoaderManager.getImageLoader().loadImageEx(mContext, MusicUtils.getMediaStoreAlbumCoverUri(item.getAlbumId()).toString(), holder.getView(R.id.iv_select_song), R.drawable.ic_play_list_default);
    }

    /**
     * Get Item ViewType.
     *
     * @param position position
     * @return itemViewType
     */
    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }
}
