/*
 * Lets the user tick songs from a searchable song list and, on confirm, saves them into a named
 * playlist or as favourites. Text typed in the search box goes to the view model, and each query
 * result returns through its mediator into applySongs. applySongs drops excluded paths and
 * re-ticks songs that were already chosen. selectedSongs keeps every choice across searches and is
 * matched by path, while checkedSongs and allSongs cover only the current result, and checkState
 * follows from their sizes. Each change to selectedSongs is posted to the view model, whose songs
 * LiveData drives the count label.
 */
package com.pelnotra.modules.selectsong;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.Song;
import com.pelnotra.bean.SongAndFavorite;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.databinding.ActivitySelectSongBinding;
import com.pelnotra.modules.skin.SkinBean;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.SkinBgUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SelectSongActivity extends BaseActivity<ActivitySelectSongBinding, SelectSongsViewModel> {
    /**
     * Read from the "type" extra: LIST_TYPE and LIST_TYPE_2 save into the playlist named listName,
     * LIST_TYPE_FAVORITE saves favourites, and any other value makes confirm write nothing and
     * leave the screen open.
     */
    public int type;

    public String listName;
    public static final int LIST_TYPE = 0;
    public static final int LIST_TYPE_FAVORITE = 1;
    public static final int LIST_TYPE_2 = 2;
    /**
     * The three values of checkState, set by updateCheckState and toggleSelectAll; toggleSelectAll
     * treats HALF_SEL like ALL_SEL, so a tap from either state unticks everything.
     */
    private static final int NO_SEL = 0;
    private static final int HALF_SEL = 1;
    private static final int ALL_SEL = 2;
    public int checkState;
    public String[] songIds;
    public final List selectedSongs = new ArrayList<Song>(); //目前已经选择好的所有歌曲
    /**
     * The ticked songs of the current result only; updateCheckState compares its size with
     * allSongs to choose the icon.
     */
    public final List checkedSongs = new ArrayList<Song>();
    public Song currentSong;
    public SelectSongAdapter adapter;
    /**
     * The current search result after excluded paths are removed; applySongs replaces it on each
     * result.
     */
    public final List allSongs = new ArrayList();
    public String selectedHint;
    /**
     * Filled from the "songId" extra, which holds song paths. Songs with these paths never appear
     * in any result.
     */
    public HashSet excludedIds = new HashSet<String>();
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_song;
    }

    @Override
    public SelectSongsViewModel getViewModel() {
        return getViewModel(SelectSongsViewModel.class);
    }

    @Override
    public void initView() {
        SkinBean skinBean = PreferenceManager.getSkinState();
        SkinBgUtils.getInstance().initBgImage(skinBean, mViewDataBinding.skinBackground, PreferenceManager.isOpenBlur());

        Intent intent = getIntent();
        // A missing extra gives 0, which is LIST_TYPE.
        type = intent.getIntExtra("type", 0);
        listName = intent.getStringExtra("name");
        songIds = intent.getStringArrayExtra("songId");
        if (songIds != null && songIds.length > 0) {
            for (String id : songIds) {
                excludedIds.add(id);
            }
        }

        // selectedHint is not set yet here; the label gets its text from updateSelectedCount once
        // the songs LiveData delivers the list posted at the end of initView.
        mViewDataBinding.tvSelectedCount.setText(selectedHint);

        adapter = new SelectSongAdapter();
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setAdapter(adapter);
        // mediator carries each search result, and getSongs() carries the current selection for
        // the count label.
        mViewModel.mediator.observe(this, songs -> applySongs(songs));
        mViewModel.getSongs().observe(this, songs -> updateSelectedCount(songs));
        mViewDataBinding.btnBack.setOnClickListener(this::onBackClick);
        mViewDataBinding.btnConfirm.setOnClickListener(this::onConfirmClick);
        mViewDataBinding.ivSelectAll.setOnClickListener(this::toggleSelectAll);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mViewDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                content = TextUtils.isEmpty(s) ? "" : content;
                SelectSongActivity.this.keyword = content;
                // Each keystroke starts a new query, and the view model detaches the previous one.
                mViewModel.search(SelectSongActivity.this.keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Posts the empty selection so the label shows a count of 0, then loads every song,
        // because an empty keyword matches all of them.
        mViewModel.postSongs(selectedSongs);
        mViewModel.search("");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * From NO_SEL this ticks every song of the current result; from HALF_SEL or ALL_SEL it unticks
     * them all. Choices made under other searches stay in selectedSongs either way.
     */
    private void toggleSelectAll(View view) {
        if (checkState == NO_SEL) {
            mViewDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_check);
            for (int i = 0; i < allSongs.size(); i++) {
                Song song = (Song) allSongs.get(i);
                song.setChecked(true);
            }
            checkState = ALL_SEL;
        } else {
            mViewDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_uncheck);
            for (int i = 0; i < allSongs.size(); i++) {
                Song song = (Song) allSongs.get(i);
                song.setChecked(false);
            }
            checkState = NO_SEL;
        }
        adapter.setNewData(allSongs);
        if (checkState == ALL_SEL) {
            // The songs already ticked are removed first so they are not added twice. Example:
            // selected [A] with result [A, B] gives [B] after the removal, then [B, A, B]'s
            // duplicate-free form [A, B] once A and B are added.
            removeByPath(checkedSongs);
            selectedSongs.addAll(allSongs);
            checkedSongs.clear();
            checkedSongs.addAll(allSongs);
        } else {
            checkedSongs.clear();
            // Removes every path of the current result, leaving choices from earlier searches in
            // place.
            removeByPath(allSongs);
        }
        mViewModel.postSongs(selectedSongs);
    }

    /**
     * Drops the chosen songs with these songs' paths. Each search result holds new Song instances,
     * so matching by object would miss songs chosen under an earlier search.
     */
    private void removeByPath(List songs) {
        for (Object song : songs) {
            for (int i = 0; i < selectedSongs.size(); i++) {
                if (((Song) selectedSongs.get(i)).getPath().equals(((Song) song).getPath())) {
                    selectedSongs.remove(i);
                    i--;
                }
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's own flag decides the direction: a ticked song is removed by path from both
        // lists, and an unticked one is added as this instance.
        currentSong = this.adapter.getItem(position);
        if (currentSong.isChecked()) {
            for (int i = 0; i < selectedSongs.size(); i++) {
                if (((Song) selectedSongs.get(i)).getPath().equals(currentSong.getPath())) {
                    selectedSongs.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < checkedSongs.size(); i++) {
                if (((Song) checkedSongs.get(i)).getPath().equals(currentSong.getPath())) {
                    checkedSongs.remove(i);
                    i--;
                }
            }
        } else {
            selectedSongs.add(currentSong);
            checkedSongs.add(currentSong);
        }
        // updateCheckState reads only the list sizes, so it can run before the flag is flipped
        // below.
        updateCheckState();
        mViewModel.postSongs(selectedSongs);
        boolean isSelected = !currentSong.isChecked();
        currentSong.setChecked(isSelected);
        // Replaces the item at this position so only that row is redrawn with the new icon.
        this.adapter.setData(position, currentSong);
    }

    /**
     * Example: 0 checked gives NO_SEL, 3 of 3 gives ALL_SEL, and 1 of 3 gives HALF_SEL. An empty
     * result with nothing checked matches the first branch, so it shows NO_SEL rather than
     * ALL_SEL.
     */
    public void updateCheckState() {
        if (checkedSongs.size() == 0) {
            mViewDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_uncheck);
            checkState = NO_SEL;
        } else if (checkedSongs.size() == allSongs.size()) {
            mViewDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_check);
            checkState = ALL_SEL;
        } else {
            mViewDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_half);
            checkState = HALF_SEL;
        }
    }

    /**
     * songIds (song paths) may be null, and then nothing is excluded.
     */
    public static void start(Context context, int type, String listName, String[] songIds) {
        Intent intent = new Intent(context, SelectSongActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", listName);
        intent.putExtra("songId", songIds);
        context.startActivity(intent);
    }

    /**
     * Drops excluded paths, then ticks the songs whose path is in selectedSongs, so choices survive
     * new searches. Example: selected A and C, result A, B, C gives A and C ticked, checkedSongs
     * [A, C], and the half icon.
     */
    private void applySongs(List<Song> songs) {
        List<Song> filteredSongs = new ArrayList();
        for (Song song : songs) {
            if (!excludedIds.contains(song.getPath())) {
                filteredSongs.add(song);
            }
        }
        // checkedSongs is rebuilt from scratch for each new result.
        checkedSongs.clear();
        if (selectedSongs.size() == 0) {
            //无已选择
        } else {
            //有已选择
            int index = 0;
            for (Song song : filteredSongs) {
                for (Song item : (List<Song>) selectedSongs) {
                    if (song.getPath().equals(item.getPath())) {
                        song.setChecked(true);
                        checkedSongs.add(song);
                        filteredSongs.set(index, song);
                        break;
                    }
                }
                index++;
            }
        }
        // allSongs must be refilled before updateCheckState, which compares against its size.
        allSongs.clear();
        allSongs.addAll(filteredSongs);
        updateCheckState();
        adapter.setNewData(filteredSongs);
    }

    /**
     * The parameter is the list last posted through postSongs, not the field. Example: three songs
     * give "3 " followed by the selected string.
     */
    private void updateSelectedCount(List<Song> selectedSongs) {
        selectedHint = selectedSongs.size() + " " + getString(R.string.selected);
        mViewDataBinding.tvSelectedCount.setText(selectedHint);
    }

    private void onConfirmClick(View view) {
        // Database writes run on the disk IO executor instead of the calling thread. finish() is
        // then called from that executor. It saves a copy of the selection made up to this tap, as
        // later taps change selectedSongs on this thread.
        List selectedSongs = new ArrayList<Song>(this.selectedSongs);
        App.getAppExecutors().diskIO().execute(() -> saveSelection(selectedSongs));
    }

    /**
     * Runs on the disk IO executor with the copy made in onConfirmClick.
     */
    private void saveSelection(List selectedSongs) {
        if (type == LIST_TYPE || type == LIST_TYPE_2) {
            List<ListAndSong> listAndSongs = new ArrayList<>();
            for (Song song : (List<Song>) selectedSongs) {
                // One row per song, pairing the playlist name with the song path.
                ListAndSong listAndSong = new ListAndSong(listName, song.getPath());
                listAndSongs.add(listAndSong);
            }
            AppDatabase dataBase = App.getDatabase();
            dataBase.listAndSongDao().insertPlayLists(listAndSongs);
            // The song count is read back by name after the insert.
            int count = dataBase.listAndSongDao().loadPlayListCount(listName);
            // When paths were excluded, only the count is updated. Otherwise the first chosen
            // song's album art becomes the cover. An empty selection with nothing excluded updates
            // neither.
            if (!excludedIds.isEmpty()) {
                dataBase.playListDao().updatePlayList(count, listName);
            } else if (selectedSongs.size() > 0) {
                dataBase.playListDao().updateListCover(count, MusicUtils.getMediaStoreAlbumCoverUri(((Song) selectedSongs.get(0)).getAlbumId()).toString(), listName);
            }
            finish();
        } else if (type == LIST_TYPE_FAVORITE) {
            // The flag is the favourite: a song_and_favorite row for each path.
            for (Song song : (List<Song>) selectedSongs) {
                SongAndFavorite favorite = new SongAndFavorite();
                favorite.setSongPath(song.getPath());
                // Each row is stamped with its own call to currentTimeMillis.
                favorite.setCreatedDate(System.currentTimeMillis());
                App.getDatabase().songAndFavoriteDao().insertFavorite(favorite);
            }
            finish();
        }
    }

}
