/*
 * Shows the artist playlists from the shared song view model in a two-column grid and reloads them
 * each time the fragment starts. Tapping a row opens that artist's detail screen. Tapping its more
 * icon stores the row in selectedPosition and opens a bottom sheet whose callbacks come back here.
 * Those callbacks, the delete confirmation and the playlist picker's result all act on the songs
 * of that stored row, so the sheet must be opened first.
 */
package com.pelnotra.modules.artist;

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
import com.pelnotra.databinding.FragmentArtistBinding;
import com.pelnotra.modules.allsong.AllSongsViewModel;
import com.pelnotra.modules.allsong.BottomPlayListDialog;
import com.pelnotra.modules.listdetails.ListDetailsActivity;
import com.pelnotra.modules.playlist.PlayListActivity;
import com.pelnotra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtistFragment extends BaseFragment<FragmentArtistBinding, AllSongsViewModel>
        implements BottomPlayListDialog.OnBottomPlayListClickListener {

    private ArtistAdapter artistAdapter;
    /**
     * Index of the row whose more icon was last tapped. Only the child-click listener sets it, and
     * the sheet actions and the picker result read it.
     */
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setFragment(this);
        artistAdapter = new ArtistAdapter();
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mViewDataBinding.recyclerView.setAdapter(artistAdapter);
        artistAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);

        // Each list the view model emits replaces the adapter's data wholesale. The empty layout
        // set above stands in while there are no rows.
        mViewModel.mObservablePlayLists.observe(this, playLists -> artistAdapter.setNewData(playLists));

        artistAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayList item = artistAdapter.getItem(position);
            if (item == null) {
                return;
            }
            ListDetailsActivity.actionStart(mActivity, ListDetailsActivity.TYPE_ARTIST, item.getName(), item.getAlbumPath());
        });

        artistAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PlayList item = artistAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.iv_more) {
                selectedPosition = position;
                // The listener is attached right after show, and every sheet action is routed to
                // this fragment's callbacks.
                BottomPlayListDialog listDialog = BottomPlayListDialog.newInstance(item.getName());
                listDialog.show(getChildFragmentManager(), "bottomPlayListDialog");
                listDialog.setListener(ArtistFragment.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other non-OK result, adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            // Each song of the stored artist row becomes one link of the chosen playlist name and
            // the song's path. Three songs give three ListAndSong rows, which are inserted
            // together before the playlist is refreshed.
            String playListName = data.getStringExtra(PlayListActivity.PLAY_LIST_NAME);
            List<Song> songs = getSelectedSongs();
            List<ListAndSong> listAndSongs = new ArrayList<>();
            // Returns before touching the view model when the stored row yields no song list.
            if (songs == null) {
                return;
            }
            for (Song song : songs) {
                ListAndSong relation = new ListAndSong(playListName, song.getPath());
                listAndSongs.add(relation);
            }
            mViewModel.insertPlayLists(listAndSongs);
            mViewModel.updatePlayList(playListName);
            ToastUtils.showToast(mActivity, getString(R.string.add_success));
        }
    }

    @Override
    public void onAddPlaylist() {
        Intent intent = new Intent(mActivity, PlayListActivity.class);
        // onActivityResult does not check request code 0, so any OK result carrying data is
        // treated as a playlist pick.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDeletePlaylist() {
        showDeleteConfirm(getString(R.string.sure_delete));
    }

    @Override
    public void onPlayAll() {
        List<PlayList> data = artistAdapter.getData();
        if (data.size() > 0) {
            // The size check only skips an empty grid. The playlist handed to the service is the
            // one at the stored row.
            mActivity.mPlayService.play(data.get(selectedPosition));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the grid each time the fragment comes back into view, for
        // example after the detail screen closes.
        mViewModel.loadArtistPlayList();
    }

    @Override
    public AllSongsViewModel getViewModel() {
        return getViewModel(AllSongsViewModel.class);
    }

    private void showDeleteConfirm(String message) {
        new AlertDialog.Builder(mActivity)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // The songs must be read before remove(selectedPosition). After the removal
                    // that index points at a different row, or at none.
                    List<Song> songs = getSelectedSongs();
                    if (songs == null) {
                        return;
                    }
                    mViewModel.deleteSongs(songs);
                    artistAdapter.remove(selectedPosition);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setMessage(message)
                .show();
    }

    private List<Song> getSelectedSongs() {
        // Returns null when the adapter has no item at the stored index, so callers stop there.
        // Otherwise it returns that artist's song list.
        PlayList playList = artistAdapter.getItem(selectedPosition);
        if (playList == null) {
            return null;
        }
        return playList.getSongs();
    }
}
