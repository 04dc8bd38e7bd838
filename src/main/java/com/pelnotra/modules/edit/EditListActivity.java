/*
 * Lets the user pick songs from one playlist, named by an intent extra, reorder them by dragging,
 * and act on the picked songs all at once. The list comes from the view model's playListSongs live
 * data after loadSongs runs. Each Song's own checked flag is the selection, and getSelectedSongs
 * rebuilds the selection from the adapter data on every use. Row taps, the select-all item and
 * deletion all refresh the toolbar icon and subtitle through the options menu. A drag that ends at
 * a different position marks the order as changed, and onStop then saves the whole adapter order.
 */
package com.pelnotra.modules.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.common.image.ImageLoaderManager;
import com.pelnotra.databinding.ActivityEditListBinding;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.SystemUtils;
import com.pelnotra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditListActivity extends BaseActivity<ActivityEditListBinding, EditListViewModel>
        implements OnItemDragListener, SelectListDialog.OnListNameSelectedListener {
    public EditSongAdapter songAdapter;
    /**
     * Holds the result of the last select-all tap. It is recomputed from the live selection on
     * every tap, so the checked flags, not this field, decide what is selected.
     */
    public boolean allSelected;
    public String playListName;
    /**
     * Set only by a drag that lands somewhere else and never reset in this class, so every onStop
     * after the first reorder saves the order again.
     */
    public boolean dataChanged = false;
    /**
     * Adapter position where the current drag began, compared with the drop position in
     * onItemDragEnd.
     */
    public int dragFromPosition;

    @Override
    public EditListViewModel getViewModel() {
        return getViewModel(EditListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_list;
    }

    @Override
    public void initView() {
        // The name arrives as the play_list_name extra put in by start. It titles the toolbar and
        // keys every view-model call on this screen.
        playListName = getIntent().getStringExtra("play_list_name");
        initToolbar(mViewDataBinding.toolbar, playListName);

        songAdapter = new EditSongAdapter();
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setHasFixedSize(true); // 高度固定
        mViewDataBinding.recyclerView.setAdapter(songAdapter);
        // 拖动处理
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(songAdapter));
        itemTouchHelper.attachToRecyclerView(mViewDataBinding.recyclerView);
        // 开启拖拽
        // A drag starts from the sort handle or from a long press anywhere on the row.
        songAdapter.enableDragItem(itemTouchHelper, R.id.iv_sort, true);
        songAdapter.setOnItemDragListener(this);

        // 数据订阅
        mViewModel.playListSongs.observe(this, this::setSongs);
        // Loading runs off the main thread, and the result reaches setSongs through the observer
        // registered just above.
        mViewModel.loadSongs(playListName);
        // 点击选择
        songAdapter.setOnItemClickListener(this::onSongClicked);
        // 添加到列表
        mViewDataBinding.addToPlayListButton.setOnClickListener(this::onAddToPlayListClicked);
        // 添加到收藏
        mViewDataBinding.favoriteButton.setOnClickListener(this::onFavoriteClicked);
        // 选择列表
        mViewDataBinding.selectListButton.setOnClickListener(this::onSelectListClicked);
        // 删除数据
        mViewDataBinding.deleteButton.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * Asks for confirmation only when something is selected. The delete itself happens in
     * deleteSelectedSongs, from the dialog's positive button.
     */
    private void onDeleteClicked(View unused) {
        List<Song> songs = getSelectedSongs();
        if (songs.size() == 0) return;
        showConfirmDialog(getString(R.string.sure_delete));
    }

    public final void showConfirmDialog(String message) {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> deleteSelectedSongs(dialog, which))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(true)
                .setMessage(message)
                .show();
    }

    /**
     * Reads the selection again at confirm time and queues the database removal. It then removes
     * each song from the adapter by looking up its current index, so indexes stay correct after
     * earlier removals shift the rows.
     */
    private void deleteSelectedSongs(DialogInterface dialog, int which) {
        List<Song> songs = getSelectedSongs();
        mViewModel.removeSongs(playListName, songs);
        for (Song song : songs) {
            songAdapter.remove(songAdapter.getData().indexOf(song));
        }
        // Refreshes the select-all icon and the selected count, which drop by the number of songs
        // removed.
        invalidateOptionsMenu();
        ToastUtils.showToast(this, getString(R.string.delete_success));
        dialog.dismiss();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Passes an empty key path, so the dialog reports the tapped playlist's name back through
     * onNameSelected instead of inserting a song itself.
     */
    private void onSelectListClicked(View unused) {
        SelectListDialog selectListDialog = SelectListDialog.newInstance("");
        selectListDialog.show(getSupportFragmentManager(), "selectListDialog");
        selectListDialog.setListener(this);
    }

    private void onFavoriteClicked(View unused) {
        List<Song> songs = getSelectedSongs();
        if (songs.size() == 0) return;
        // 添加到收藏
        mViewModel.addToFavorites(songs);
        ToastUtils.showToast(this, getString(R.string.favorite_success));
    }

    private void onAddToPlayListClicked(View unused) {
        // With no service bound, the tap does nothing.
        if (mPlayService == null) return;
        List<Song> songs = getSelectedSongs();
        if (songs.size() == 0) return;
        // The queue lives in the service, so it is updated there.
        PlayList playList = mPlayService.getPlayList();
        playList.addSong(songs);
        mPlayService.setPlayList(playList);
        ToastUtils.showToast(this, getString(R.string.add_success));
    }

    /**
     * Toggles the tapped song's checked flag and redraws only that row. The menu refresh then
     * updates the icon and the count.
     */
    private void onSongClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Song song = songAdapter.getItem(position);
        song.setChecked(!song.isChecked());
        songAdapter.notifyItemChanged(position);
        invalidateOptionsMenu();
    }

    /**
     * Replaces the adapter data with the loaded list, whose Song objects then carry the selection
     * flags.
     */
    private void setSongs(List<Song> songs) {
        songAdapter.setNewData(songs);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_all) {
            List<Song> songs = songAdapter.getData();
            // The tap clears the selection when every song is selected and otherwise selects all, so
            // with 2 of 5 picked by hand it selects all 5, and with 5 of 5 it clears them.
            allSelected = getSelectedSongs().size() < songs.size();
            item.setIcon(allSelected ? R.drawable.edit_selected : R.drawable.edit_select_nor);
            for (Song song : songs) {
                song.setChecked(allSelected);
            }
            // Redraws every row so each select icon follows the new flag.
            songAdapter.notifyItemRangeChanged(0, songs.size());

            if (getSupportActionBar() != null) {
                // Shows either the full count or 0, matching the flags just set.
                getSupportActionBar().setSubtitle((allSelected ? songs.size() : 0) + " " + getString(R.string.selected));
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks one of three icons from the selection. For example, 0 of 5 gives edit_select_nor, 5 of
     * 5 gives edit_selected and 2 of 5 gives edit_menu_all. With an empty list the zero check
     * comes first, so edit_select_nor wins.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        List<Song> songs = getSelectedSongs();
        int iconId = songs.size() == 0 ? R.drawable.edit_select_nor : (songs.size() == songAdapter.getData().size() ? R.drawable.edit_selected : R.drawable.edit_menu_all);
        menu.findItem(R.id.menu_all).setIcon(iconId);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(songs.size() + " " + getString(R.string.selected));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 保存列表
        if (dataChanged) {
            // The adapter list at stop time gives each song its new index, so the saved order is
            // the one on screen.
            mViewModel.saveSongOrder(playListName, songAdapter.getData());
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        dragFromPosition = pos;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    /**
     * A drop at the start position counts as no change. A song moved away and back within one drag
     * also counts as none, because only the two end positions are compared.
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int toPos) {
        if (dragFromPosition != toPos) {
            dataChanged = true;
        }
    }

    // 获取选择的Song
    @NonNull
    public final List<Song> getSelectedSongs() {
        List<Song> songs = new ArrayList<>();
        for (Song song : songAdapter.getData()) {
            if (song.isChecked()) {
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * Opens the screen for the given playlist name, which initView reads back from the extra.
     */
    public static void start(Context context, String playListName) {
        Intent intent = new Intent(context, EditListActivity.class);
        intent.putExtra("play_list_name", playListName);
        context.startActivity(intent);
    }

    @Override
    public void onNameSelected(String name) {
        // An empty name means no playlist was chosen. With nothing selected nothing is added.
        List<Song> selectedSongs = getSelectedSongs();
        if (!TextUtils.isEmpty(name) && selectedSongs.size() > 0) {
            mViewModel.addSongsToPlayList(name, selectedSongs);
            ToastUtils.showToast(this, getString(R.string.add_success));
        }
    }

    // 适配器
    public static class EditSongAdapter extends BaseItemDraggableAdapter<Song, BaseViewHolder> {
        /**
         * Starts with an empty list. Rows use item_edit_list, whose iv_sort view is the drag
         * handle set up in initView.
         */
        public EditSongAdapter() {
            super(R.layout.item_edit_list, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Song song) {
            bindSong(holder, song);
        }

        /**
         * In right-to-left locales both text views are switched to right-to-left text direction.
         * The select icon mirrors the song's checked flag.
         */
        public void bindSong(BaseViewHolder holder, Song song) {
            if (SystemUtils.isRtl(mContext)) {
                holder.getView(R.id.tv_song_name).setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.getView(R.id.tv_song_singer).setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            holder.setText(R.id.tv_song_name, song.getTitle())
                    .setImageResource(R.id.iv_select, song.isChecked() ? R.drawable.edit_selected : R.drawable.edit_select_nor)
                    .setText(R.id.tv_song_singer, song.getArtist());

            // The cover is the song's album art, with the default cover as fallback.
            ImageLoaderManager.getImageLoader().loadImageEx(mContext,
                    MusicUtils.getMediaStoreAlbumCoverUri(song.getAlbumId()).toString(),
                    holder.getView(R.id.iv_song), R.drawable.ic_play_list_default);
        }
    }
}
