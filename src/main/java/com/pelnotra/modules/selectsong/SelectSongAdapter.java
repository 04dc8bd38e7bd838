package com.pelnotra.modules.selectsong;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnotra.R;
import com.pelnotra.bean.Song;

import image.ImageLoader;

import util.ThemeManager;
import util.LocaleUtils;
import util.AlbumArtUtils;

/**
 * Each row shows the title, the artist, a check icon taken from Song.isSelected(), and a cover.
 */
public class SelectSongAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public SelectSongAdapter() {
        super(R.layout.item_select_song);
    }

    @Override
    public void convert(BaseViewHolder holder, Song item) {
        holder.setText(R.id.tv_song_name, item.getTitle())
                .setText(R.id.tv_artist_name, item.getArtist());
        if (LocaleUtils.isRtl(getContext())) {
            holder.getView(R.id.tv_song_name).setTextDirection(View.TEXT_DIRECTION_RTL);
            holder.getView(R.id.tv_artist_name).setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        if (item.isSelected()) {
            holder.setImageResource(R.id.iv_song_check, R.drawable.ic_select_check);
        } else {
            holder.setImageResource(R.id.iv_song_check, R.drawable.ic_select_uncheck);
        }
        // Cover order: the song's own cover path first, then album art for its albumId, then a
        // default cover chosen by song id. The same default is passed along when a real image is
        // loaded.
        if (item.getCoverPath() != null && !TextUtils.isEmpty(item.getCoverPath())) {
            ImageLoader.getInstance().loadImage(holder.getView(R.id.iv_select_song).getContext(), item.getCoverPath(), (ImageView) holder.getView(R.id.iv_select_song), ThemeManager.getInstance().getDefaultCover(item.getId()));
        } else {
            // getAlbumArt only tests that art exists. The image itself is loaded from the
            // album-art URI.
            if (AlbumArtUtils.getAlbumArt(getContext(), item.getAlbumId()) != null) {
                Uri uri = AlbumArtUtils.getAlbumArtUri(item.getAlbumId());
                ImageLoader.getInstance().loadImage(getContext(), uri.toString(), (ImageView) holder.getView(R.id.iv_select_song), ThemeManager.getInstance().getDefaultCover(item.getId()));
            } else {
                ImageLoader.getInstance().loadDefault(getContext(), ThemeManager.getInstance().getDefaultCover(item.getId()), (ImageView) holder.getView(R.id.iv_select_song));
            }
        }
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
