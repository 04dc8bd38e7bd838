/*
 * Lets the user pick a play list, in one of two modes set by the "key_path" extra. Started through
 * actionStart with a song path, a tap adds that song to the chosen list through PlayListViewModel
 * and then refreshes the list's stored song count. Started without a path, a tap hands the list's
 * name back as the activity result under PLAY_LIST_NAME. The lists shown come from the view
 * model's LiveData, which fills the adapter once loadPlayLists has attached the database query.
 */
package com.pelnotra.modules.playlist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivityPlayListBinding;
import com.pelnotra.modules.main.PlayListAdapter;
import com.pelnotra.utils.ToastUtils;

public class PlayListActivity extends BaseActivity<ActivityPlayListBinding, PlayListViewModel> {

    /**
     * Extra key under which the picked list's name is returned in the result intent.
     */
    public static final String PLAY_LIST_NAME = "play_list_name";

    private PlayListAdapter playListAdapter;
    /**
     * Null or empty when the screen is started without a path, which turns a tap into returning a
     * result.
     */
    private String songPath;

    public static void actionStart(Context context, String path) {
        Intent intent = new Intent(context, PlayListActivity.class);
        intent.putExtra("key_path", path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_list;
    }

    @Override
    public void initView() {
        songPath = getIntent().getStringExtra("key_path");
        initToolbar(mViewDataBinding.toolbar, getString(R.string.list));

        playListAdapter = new PlayListAdapter();
        playListAdapter.setShow(false);
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setAdapter(playListAdapter);
        playListAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);

        mViewModel.mObservablePlayLists.observe(this,
                playLists -> playListAdapter.setNewData(playLists));

        mViewModel.loadPlayLists();

        // A null item returns without closing the screen, so nothing is added or sent back.
        playListAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayList playList = playListAdapter.getItem(position);
            if (playList == null) {
                return;
            }
            // For example, a screen opened by actionStart(ctx, "/music/a.mp3") has a path, so the
            // else branch links that song to the list; a screen opened with no extra only sends
            // the name back.
            if (TextUtils.isEmpty(songPath)) {
                Intent intent = new Intent();
                intent.putExtra(PLAY_LIST_NAME, playList.getName());
                setResult(RESULT_OK, intent);
            } else {
                ListAndSong listAndSong = new ListAndSong(playList.getName(), songPath);
                mViewModel.insertPlayList(listAndSong);
                // Queued after the insert so the list's count can be recomputed from its links;
                // whether that count includes the new link depends on the disk executor running
                // tasks in order.
                mViewModel.updatePlayList(playList.getName());
                ToastUtils.showToast(getApplicationContext(), getString(R.string.add_success));
            }
            finish();
        });
    }

    @Override
    public PlayListViewModel getViewModel() {
        return getViewModel(PlayListViewModel.class);
    }
}
