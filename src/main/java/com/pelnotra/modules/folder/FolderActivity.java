/*
 * Lists songs grouped into folder play lists and lets the user open, play, delete or add one
 * folder's songs to a named play list. It shares AllSongsViewModel, whose mObservablePlayLists
 * feeds the adapter once loadFolderPlayList runs. Tapping a row's more icon records that row in
 * selectedPosition and opens a BottomPlayListDialog with this activity as listener; its three
 * callbacks then act on the recorded row. Adding goes through PlayListActivity, and its result is
 * read in onActivityResult to link each song of the selected folder to the chosen list name.
 */
package com.pelnotra.modules.folder;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivityFolderBinding;
import com.pelnotra.modules.allsong.AllSongsViewModel;
import com.pelnotra.modules.allsong.BottomPlayListDialog;
import com.pelnotra.modules.listdetails.ListDetailsActivity;
import com.pelnotra.modules.playlist.PlayListActivity;
import com.pelnotra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FolderActivity extends BaseActivity<ActivityFolderBinding, AllSongsViewModel>
        implements BottomPlayListDialog.OnBottomPlayListClickListener {

    private FolderAdapter folderAdapter;
    /**
     * Row index of the folder whose more icon was last tapped; the dialog callbacks, the delete
     * dialog and onActivityResult all read it, so it must be set before the dialog opens.
     */
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder;
    }

    @Override
    public void initView() {
        initToolbar(mViewDataBinding.toolbar, getString(R.string.folder));
        setBottomMusicView(mViewDataBinding.bottomMusicView);
        folderAdapter = new FolderAdapter();
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setAdapter(folderAdapter);
        // The empty layout shows while no folders are loaded, including before the load posts its
        // result.
        folderAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);

        // The observer is registered before the load starts, and each posted list replaces the
        // adapter data.
        mViewModel.mObservablePlayLists.observe(this, playLists -> folderAdapter.setNewData(playLists));
        mViewModel.loadFolderPlayList();
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayList playList = folderAdapter.getItem(position);
            if (playList == null) {
                return;
            }
            // Opens the details screen in folder mode, passing the folder's name and the value of
            // its getAlbumPath.
            ListDetailsActivity.actionStart(this, ListDetailsActivity.TYPE_FOLDER, playList.getName(), playList.getAlbumPath());
        });
        folderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PlayList playList = folderAdapter.getItem(position);
            if (playList == null) {
                return;
            }
            if (view.getId() == R.id.iv_more) {
                selectedPosition = position;
                // The listener is attached after show is called; the callbacks come from user taps
                // in the dialog, which happen after this handler returns.
                BottomPlayListDialog dialog = BottomPlayListDialog.newInstance(playList.getName());
                dialog.show(getSupportFragmentManager(), "bottomPlayListDialog");
                dialog.setListener(this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result or missing data leaves the play lists untouched.
        if (resultCode != RESULT_OK || data == null) return;
        String listName = data.getStringExtra(PlayListActivity.PLAY_LIST_NAME);
        List<Song> songs = getSelectedSongs();
        if (songs == null) return;
        // Builds one ListAndSong per song, pairing the chosen list name with the song path; e.g. a
        // folder of three songs yields three links sharing that name.
        List<ListAndSong> listAndSongs = new ArrayList<>();
        for (Song s : songs) {
            listAndSongs.add(new ListAndSong(listName, s.getPath()));
        }
        // The links are inserted first, then updatePlayList is called with the same list name.
        mViewModel.insertPlayLists(listAndSongs);
        mViewModel.updatePlayList(listName);
        ToastUtils.showToast(this, getString(R.string.add_success));
    }

    @Override
    public void onAddPlaylist() {
        // Request code 0; the chosen list name comes back through onActivityResult.
        startActivityForResult(new Intent(this, PlayListActivity.class), 0);
    }

    @Override
    public void onDeletePlaylist() {
        showDeleteDialog(getString(R.string.sure_delete));
    }

    @Override
    public void onPlayAll() {
        // The size check avoids a get on an empty adapter; selectedPosition must still be inside
        // the list.
        List<PlayList> playLists = folderAdapter.getData();
        if (playLists.size() > 0) {
            mPlayService.play(playLists.get(selectedPosition));
        }
    }

    @Override
    public AllSongsViewModel getViewModel() {
        return getViewModel(AllSongsViewModel.class);
    }

    private void showDeleteDialog(String message) {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    List<Song> songs = getSelectedSongs();
                    if (songs == null) return;
                    mViewModel.deleteSongs(songs);
                    // The row is removed from the adapter right after the delete request, without
                    // waiting for a reload.
                    folderAdapter.remove(selectedPosition);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setMessage(message)
                .show();
    }

    /**
     * Returns null when no folder sits at selectedPosition, which every caller treats as nothing
     * to do.
     */
    private List<Song> getSelectedSongs() {
        PlayList playList = folderAdapter.getItem(selectedPosition);
        return playList == null ? null : playList.getSongs();
    }
}
