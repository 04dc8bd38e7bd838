/*
 * List adapter for songs that highlights the row at playingIndex in the accent colour and binds
 * the show and history flags into every row. It also registers the iv_more button so taps on it
 * reach the host's item-child click listener.
 */
package com.pelnotra.modules.song;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.databinding.ItemSongListBinding;

public class SongListAdapter extends BaseDataBindingAdapter<Song, ItemSongListBinding> {

    /**
     * -1 matches no row, so nothing is highlighted until setPlayingIndex is called.
     */
    private int playingIndex = -1;
    private boolean history;
    private boolean show;

    public SongListAdapter() {
        super(R.layout.item_song_list);
    }

    /**
     * Unlike the other setters this does not rebind, so it only affects rows bound afterwards.
     */
    public void setHistory(boolean history) {
        this.history = history;
    }

    public void setPlayingIndex(int index) {
        this.playingIndex = index;
        notifyDataSetChanged();
    }

    public void setShow(boolean show) {
        this.show = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemSongListBinding binding, Song song) {
        binding.setIsShow(show);
        binding.setIsHistory(history);
        binding.setSong(song);
    }

    @Override
    protected void onBeforeBindItem(BaseBindingViewHolder<ItemSongListBinding> baseBindingViewHolder, Song item) {
        super.onBeforeBindItem(baseBindingViewHolder, item);
        ItemSongListBinding binding = baseBindingViewHolder.getBinding();
        // Both branches set the colours because row views are recycled; without the else branch, a
        // reused row would keep the accent colour.
        if (playingIndex == baseBindingViewHolder.getAdapterPosition()) {
            binding.tvSongName.setTextColor(ContextCompat.getColor(binding.tvSongName.getContext(), R.color.colorAccent));
            binding.tvSongSinger.setTextColor(ContextCompat.getColor(binding.tvSongSinger.getContext(), R.color.colorAccent));
        } else {
            binding.tvSongName.setTextColor(Color.WHITE);
            binding.tvSongSinger.setTextColor(ContextCompat.getColor(binding.tvSongSinger.getContext(), R.color.colorGray));
        }
        baseBindingViewHolder.addOnClickListener(R.id.iv_more);
    }
}
