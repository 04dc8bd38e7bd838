/*
 * A bottom sheet listing the playback service's current playlist. It marks the playing row and
 * lets the user play or pause a song, delete rows, clear the list or switch the play mode. The
 * mark lives in the adapter's playingPosition and is set from the playlist's playing index when
 * the sheet is built and whenever onSongUpdated runs. Building stops early if the service or its
 * playlist is missing, which leaves bottomListAdapter null; clickDelete and onSongUpdated check
 * for that.
 */
package com.pelnotra.modules.bottomlist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseBottomDialogFragment;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.databinding.FragmentBottomListBinding;
import com.pelnotra.databinding.ItemBottomListBinding;
import com.pelnotra.utils.PreferenceManager;

import java.util.List;

public class BottomListFragment extends BaseBottomDialogFragment<FragmentBottomListBinding> {

    private BottomListAdapter bottomListAdapter;

    public void clickTogglePlayMode(View view) {
        // The icon is redrawn from lastPlayMode() read after the no-argument call, so it reflects
        // any change that call stored.
        mActivity.initPlayMode();
        mActivity.initPlayMode(mViewDataBinding.ivPlayMode, PreferenceManager.lastPlayMode());
    }

    public void clickDelete(View view) {
        if (bottomListAdapter == null) {
            return;
        }
        // Stopped while the song is still current, so every view shows it stopped. The adapter's
        // list is the service's queue itself, so clearing it clears the queue.
        mActivity.mPlayService.pause();
        bottomListAdapter.getData().clear();
        bottomListAdapter.notifyDataSetChanged();
        // The count is set straight to zero because the list was just emptied.
        mViewDataBinding.tvPlayList.setText(getString(R.string.play_list) + "（0）");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setFragment(this);
        // 恢复播放模式
        mActivity.initPlayMode(mViewDataBinding.ivPlayMode, PreferenceManager.lastPlayMode());

        PlaybackService playService = mActivity.mPlayService;
        if (playService == null) {
            return;
        }

        PlayList playList = playService.getPlayList();
        if (playList == null) {
            return;
        }
        // The adapter is handed the playlist's own song list rather than a new one.
        bottomListAdapter = new BottomListAdapter(playList.getSongs());
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewDataBinding.recyclerView.setAdapter(bottomListAdapter);
        bottomListAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);
        int playingIndex = playList.getPlayingIndex();
        bottomListAdapter.setPlayingPosition(playingIndex);
        // An index past the last song row (item count less the empty view) scrolls to the top
        // instead. With 5 songs, an index of 7 scrolls to 0.
        mViewDataBinding.recyclerView.scrollToPosition(playingIndex > bottomListAdapter.getItemCount() - bottomListAdapter.getEmptyViewCount() ? 0 : playingIndex);
        // The item count includes the empty-view row when the list is empty, so that row is
        // subtracted to count songs only. An empty list shows 1 - 1 = 0.
        mViewDataBinding.tvPlayList.setText(getString(R.string.play_list) + "（" + (bottomListAdapter.getItemCount() - bottomListAdapter.getEmptyViewCount()) + "）");

        bottomListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Song item = bottomListAdapter.getItem(position);
            if (item != null && mActivity.mPlayService != null) {
                Song playingSong = mActivity.mPlayService.getPlayingSong();
                // Songs are matched by path. A different song starts playing at the tapped
                // position, while tapping the current song toggles pause and play.
                if (!item.getPath().equals(playingSong.getPath())) {
                    mActivity.mPlayService.play(position);
                } else {
                    // 是否在播放
                    if (mActivity.mPlayService.isPlaying()) {
                        mActivity.mPlayService.pause();
                    } else {
                        mActivity.mPlayService.play();
                    }
                }
                // The mark moves to the tapped row in either case.
                bottomListAdapter.setPlayingPosition(position);
            }
        });

        bottomListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    if (mActivity.mPlayService == null) {
                        return;
                    }
                    // Removes the row from the adapter. The playlist's playing index is changed
                    // below only when the removed row sat above it.
                    bottomListAdapter.remove(position);
                    // A row above the playing song moves it up one place; the index and mark follow.
                    if (position < playList.getPlayingIndex()) {
                        playList.setPlayingIndex(playList.getPlayingIndex() - 1);
                        bottomListAdapter.setPlayingPosition(playList.getPlayingIndex());
                    }
                    // The count is recomputed the same way as at build time, so removing the last
                    // song shows 0.
                    mViewDataBinding.tvPlayList.setText(getString(R.string.play_list) + "（" + (bottomListAdapter.getItemCount() - bottomListAdapter.getEmptyViewCount()) + "）");
                    break;
            }
        });
    }

    /**
     * Moves the playing mark to the playlist's current index and scrolls to it. Nothing happens
     * while the sheet has no adapter or the service has no playlist.
     */
    public void onSongUpdated() {
        // No adapter until the sheet has been built with a bound service.
        if (bottomListAdapter == null) {
            return;
        }
        PlayList playList = mActivity.mPlayService.getPlayList();
        if (playList == null) {
            return;
        }
        int playingIndex = playList.getPlayingIndex();
        bottomListAdapter.setPlayingPosition(playingIndex);
        // Unlike the build-time scroll, this compares against the raw item count. An index above
        // it scrolls to the top.
        mViewDataBinding.recyclerView.scrollToPosition(playingIndex > bottomListAdapter.getItemCount() ? 0 : playingIndex);
    }

    private class BottomListAdapter extends BaseDataBindingAdapter<Song, ItemBottomListBinding> {

        /**
         * -1 matches no adapter position, so no row is marked until setPlayingPosition runs.
         */
        private int playingPosition = -1;

        BottomListAdapter(List<Song> data) {
            super(R.layout.item_bottom_list, data);
        }

        void setPlayingPosition(int playingPosition) {
            this.playingPosition = playingPosition;
            // A full refresh rebinds both the previously marked row and the newly marked one.
            notifyDataSetChanged();
        }

        @Override
        protected void onBeforeBindItem(BaseBindingViewHolder<ItemBottomListBinding> helper, Song song) {
            super.onBeforeBindItem(helper, song);
            final ItemBottomListBinding listBinding = helper.getBinding();

            // Both branches set both colours on every bind, because recycled row views would
            // otherwise keep the accent colour of the row they last showed.
            if (playingPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_song_name, ContextCompat.getColor(listBinding.tvSongName.getContext(), R.color.colorAccent))
                        .setTextColor(R.id.tv_song_singer, ContextCompat.getColor(listBinding.tvSongSinger.getContext(), R.color.colorAccent));
            } else {
                helper.setTextColor(R.id.tv_song_name, Color.WHITE)
                        .setTextColor(R.id.tv_song_singer, ContextCompat.getColor(listBinding.tvSongSinger.getContext(), R.color.colorGray));
            }
            // The now-playing icon uses the same position test as the colours, so only the marked
            // row shows it.
            helper.setVisible(R.id.iv_now_playing, playingPosition == helper.getAdapterPosition());

            // Lets taps on the delete icon reach the child-click listener set in
            // onActivityCreated.
            helper.addOnClickListener(R.id.iv_delete);
        }

        @Override
        protected void convert(ItemBottomListBinding binding, Song song) {
            // Only the song is bound here; highlighting is done in onBeforeBindItem.
            binding.setSong(song);
        }
    }
}
