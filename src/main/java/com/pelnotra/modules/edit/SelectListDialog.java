/*
 * Shows the saved playlists in a full-screen dialog. A tap either reports the chosen name to a
 * listener or adds one song to that list directly. Which path runs depends on the key_path
 * argument given to newInstance: an empty value sends the name to the listener set with
 * setListener, and any other value is inserted as a song path through the PlayListViewModel. The
 * dialog can also open AddPlayListDialog to create a list, and it refuses a name that is already
 * shown.
 */
package com.pelnotra.modules.edit;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotra.R;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseDialogFragment;
import com.pelnotra.common.image.ImageLoaderManager;
import com.pelnotra.databinding.DialogSelectListBinding;
import com.pelnotra.modules.main.AddPlayListDialog;
import com.pelnotra.modules.main.MainViewModel;
import com.pelnotra.modules.playlist.PlayListViewModel;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.SystemUtils;
import com.pelnotra.utils.ToastUtils;

import java.util.List;

public class SelectListDialog extends BaseDialogFragment<DialogSelectListBinding> {
    /**
     * A plain instance owned by this dialog that supplies the playlist live data and the insert
     * and update calls.
     */
    public final PlayListViewModel viewModel = new PlayListViewModel();
    public SelectPlayListAdapter playListAdapter;
    /**
     * Song path read from the arguments. Empty means the caller wants only a name back.
     */
    public String keyPath;
    /**
     * Used only when keyPath is empty. If it is null, a tap just closes the dialog.
     */
    public OnListNameSelectedListener listener;

    /**
     * The path travels in the arguments bundle, which onCreate reads back.
     */
    public static SelectListDialog newInstance(String currentPath) {

        Bundle args = new Bundle();
        args.putString("key_path", currentPath);
        SelectListDialog fragment = new SelectListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyPath = getArguments().getString("key_path");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_list;
    }

    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen when isFullScreen holds, which in this
        // class it always does.
        if (isFullScreen() && getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        playListAdapter = new SelectPlayListAdapter();

        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewDataBinding.recyclerView.setAdapter(playListAdapter);

        // The adapter shows this view whenever the playlist list is empty, and its add button
        // opens the same create dialog.
        View emptyView = View.inflate(getContext(), R.layout.empty_play_list, null);
        emptyView.findViewById(R.id.btn_add_playlists).setOnClickListener(this::onEmptyAddClicked);
        // The other screens' empty views keep this button hidden: only here does it act.
        emptyView.findViewById(R.id.btn_add_playlists).setVisibility(View.VISIBLE);
        playListAdapter.setEmptyView(emptyView);
        // 订阅数据
        viewModel.mObservablePlayLists.observe(this, this::setPlayLists);
        viewModel.loadPlayLists();
        playListAdapter.setOnItemClickListener(this::onPlayListClicked);
        // 监听创建按钮
        mViewDataBinding.createButton.setOnClickListener(this::onCreateButtonClicked);
        // 监听确定按钮
        mViewDataBinding.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * The values -1 and 1 show the add-success toast and any other value shows nothing. This class
     * only ever passes 1.
     */
    private void showAddResult(Integer state) {
        if (state == -1) {
            ToastUtils.showToast(getContext(), getString(R.string.add_success));
        }
        if (state == 1) {
            ToastUtils.showToast(getContext(), getString(R.string.add_success));
        }
    }

    /**
     * The confirm button opens the create dialog, as the create button does.
     */
    private void onConfirmClicked(View unused) {
        showAddPlayListDialog();
    }

    private void onCreateButtonClicked(View unused) {
        showAddPlayListDialog();
    }

    /**
     * With an empty keyPath the name goes to the listener. Otherwise a membership row for keyPath
     * is inserted and the playlist record is updated by name. Both paths close the dialog, while a
     * position with no item returns without closing it.
     */
    private void onPlayListClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PlayList playList = playListAdapter.getItem(position);
        if (playList == null) return;
        if (TextUtils.isEmpty(keyPath)) {
            if (listener != null) {
                listener.onNameSelected(playList.getName());
            }
        } else {
            ListAndSong listAndSong = new ListAndSong(playList.getName(), keyPath);
            viewModel.insertPlayList(listAndSong);
            viewModel.updatePlayList(playList.getName());
            showAddResult(1);
        }

        this.dismiss();
    }

    private void setPlayLists(List<PlayList> playLists) {
        playListAdapter.setNewData(playLists);
    }

    private void onEmptyAddClicked(View unused) {
        showAddPlayListDialog();
    }

    public boolean isFullScreen() {
        return true;
    }

    /**
     * The child dialog is hosted by this fragment's child manager, and its callback passes the
     * typed name to createPlayList.
     */
    public final void showAddPlayListDialog() {
        AddPlayListDialog addPlayListDialog = new AddPlayListDialog();
        addPlayListDialog.show(getChildFragmentManager(), "addPlayListDialog");
        addPlayListDialog.setChoiceClickListener((newName) -> createPlayList(newName));
    }

    /**
     * A name already in the shown list, compared exactly and case-sensitively, shows a toast and
     * stops. For example, with lists Rock and Jazz, "rock" is accepted and "Rock" is refused. Any
     * other name is inserted through a new MainViewModel.
     */
    private void createPlayList(String newName) {
        List<PlayList> currentItems = playListAdapter.getData();
        if (currentItems.size() > 0) {
            for (PlayList item : currentItems) {
                if (item.getName().equals(newName)) {
                    ToastUtils.showToast(getContext(), getString(R.string.play_list_existed));
                    return;
                }
            }
        }

        new MainViewModel().insertPlayList(newName);
    }

    public static class SelectPlayListAdapter extends BaseQuickAdapter<PlayList, BaseViewHolder> {
        public SelectPlayListAdapter() {
            super(R.layout.item_select_play_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PlayList playList) {
            if (SystemUtils.isRtl(mContext)) {
                holder.getView(R.id.tv_play_list_name).setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.getView(R.id.tv_play_list_singer).setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            // The song count goes in the second text line.
            holder.setText(R.id.tv_play_list_singer, String.valueOf(playList.getNumOfSongs()));

            holder.setText(R.id.tv_play_list_name, playList.getName());

            // Cover priority is the list's own album path, then the first song's album art, then
            // the default cover. A null or empty song list falls through to the default.
            if (TextUtils.isEmpty(playList.getAlbumPath())) {
                List<Song> songs = playList.getSongs();
                if (songs != null && songs.size() > 0) {
                    Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(playList.getSongs().get(0).getAlbumId());
                    ImageLoaderManager.getImageLoader().loadImageEx(mContext,
                            uri.toString(), holder.getView(R.id.iv_play_list), R.drawable.ic_album_default);
                } else {
                    ImageLoaderManager.getImageLoader().loadImage(mContext, R.drawable.ic_album_default,
                            holder.getView(R.id.iv_play_list));
                }
            } else {
                ImageLoaderManager.getImageLoader().loadImageEx(mContext,
                        playList.getAlbumPath(), holder.getView(R.id.iv_play_list), R.drawable.ic_album_default);
            }
        }
    }

    /**
     * Receives the tapped playlist's name when the dialog was opened with an empty key path.
     */
    public interface OnListNameSelectedListener {
        public void onNameSelected(String playListName);
    }

    public void setListener(OnListNameSelectedListener listener) {
        this.listener = listener;
    }
}
