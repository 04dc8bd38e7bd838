/*
 * Album tab: shows albums in a two-column grid fed by the view model's playlist LiveData, which is
 * reloaded on each onStart. Tapping a cell opens its details; tapping its more button stores the
 * position and opens BottomPlayListDialog with this fragment as listener. Each dialog action works
 * on the album at selectedPosition: adding its songs to a playlist picked in PlayListActivity (the
 * result arrives in onActivityResult), deleting its songs after a confirmation, or playing it.
 */
package com.pelnotra.modules.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseFragment;
import com.pelnotra.databinding.FragmentAlbumBinding;
import com.pelnotra.modules.allsong.AllSongsViewModel;
import com.pelnotra.modules.allsong.BottomPlayListDialog;
import com.pelnotra.modules.listdetails.ListDetailsActivity;
import com.pelnotra.modules.playlist.PlayListActivity;
import com.pelnotra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends BaseFragment<FragmentAlbumBinding, AllSongsViewModel>
        implements BottomPlayListDialog.OnBottomPlayListClickListener {

    /**
     * Index of the album whose more button was last tapped; it stays 0 until then, and every
     * dialog callback reads it.
     */
    private int selectedPosition;
    private AlbumAdapter adapter;

    public AlbumFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setFragment(this);
        adapter = new AlbumAdapter();
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mViewDataBinding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);
        // Each posted list replaces the adapter data, and updates stop when this fragment's
        // lifecycle ends.
        mViewModel.mObservablePlayLists.observe(this, playLists -> adapter.setNewData(playLists));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PlayList item = this.adapter.getItem(position);
            if (item == null) return;
            // The album name is used as the title.
            ListDetailsActivity.actionStart(mActivity, ListDetailsActivity.TYPE_ALBUM, item.getName(), item.getAlbumPath());
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            PlayList item = this.adapter.getItem(position);
            if (item == null) return;
            if (view.getId() == R.id.iv_more) {
                selectedPosition = position;
                // The dialog's onAttach only takes the host context as listener, so this fragment
                // is set directly to receive the actions.
                BottomPlayListDialog dialog = BottomPlayListDialog.newInstance(item.getName());
                dialog.show(getChildFragmentManager(), "bottomPlayListDialog");
                dialog.setListener(this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled playlist picker adds nothing.
        if (resultCode != Activity.RESULT_OK) return;
        if (null != data) {
            String listName = data.getStringExtra(PlayListActivity.PLAY_LIST_NAME);
            List<Song> selectedSongs = getSelectedSongs();
            List<ListAndSong> listAndSongs = new ArrayList<>();
            // If no album exists at selectedPosition, the method returns before anything is
            // inserted or any toast is shown.
            if (selectedSongs == null) return;
            for (Song s : selectedSongs) {
                // One link row per song, pairing the chosen playlist name with the song's file
                // path.
                listAndSongs.add(new ListAndSong(listName, s.getPath()));
            }
            mViewModel.insertPlayLists(listAndSongs);
            // The playlist's stored song count is recomputed after the insert is queued.
            mViewModel.updatePlayList(listName);
            ToastUtils.showToast(mActivity, getString(R.string.add_success));
        }
    }

    @Override
    public void onAddPlaylist() {
        // Request code 0 is not checked on return; any OK result carrying data is treated as a
        // playlist pick.
        startActivityForResult(new Intent(mActivity, PlayListActivity.class), 0);
    }

    @Override
    public void onDeletePlaylist() {
        showDeleteConfirm(getString(R.string.sure_delete));
    }

    @Override
    public void onPlayAll() {
        List<PlayList> data = adapter.getData();
        // Plays the whole album at selectedPosition through the activity's play service.
        if (data.size() > 0) mActivity.mPlayService.play(data.get(selectedPosition));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start refreshes the grid after returning from details, the playlist
        // picker or other screens.
        mViewModel.loadAlbumPlayList();
    }

    @Override
    public AllSongsViewModel getViewModel() {
        return getViewModel(AllSongsViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    private void showDeleteConfirm(String message) {
        // On OK the album's songs are deleted through the view model, and the cell is removed from
        // the adapter right away instead of waiting for the next reload.
        new AlertDialog.Builder(mActivity).setPositiveButton(getString(R.string.ok),
                (dialog, which) -> {
                    List<Song> selectedSongs = getSelectedSongs();
                    if (selectedSongs == null) return;
                    mViewModel.deleteSongs(selectedSongs);
                    adapter.remove(selectedPosition);
                    dialog.dismiss();
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) ->
                dialog.dismiss()).setCancelable(true).setMessage(message).show();
    }

    /**
     * Returns null when the adapter has no item at selectedPosition; both callers stop in that
     * case.
     */
    private List<Song> getSelectedSongs() {
        PlayList item = adapter.getItem(selectedPosition);
        if (item == null) return null;
        return item.getSongs();
    }

}
