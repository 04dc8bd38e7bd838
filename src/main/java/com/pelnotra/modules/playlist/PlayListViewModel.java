/*
 * Backs the play list picker by exposing the database's play lists as LiveData and by writing
 * song-to-list links and song counts. Reads pass through a MediatorLiveData that forwards
 * whichever query is attached at the moment. Both writes are handed to the app's disk executor, so
 * they run off the calling thread.
 */
package com.pelnotra.modules.playlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.List;

public class PlayListViewModel extends BaseViewModel {

    /**
     * Observed by the screen; it holds whatever the attached query last emitted.
     */
    public MediatorLiveData<List<PlayList>> mObservablePlayLists = new MediatorLiveData<>();

    private final AppDatabase database;
    private LiveData<List<PlayList>> playLists;

    public PlayListViewModel() {
        database = App.getDatabase();
    }

    public void insertPlayList(final ListAndSong listAndSong) {
        App.getAppExecutors().diskIO().execute(() -> database.listAndSongDao().insertPlayList(listAndSong));
    }

    public void loadPlayLists() {
        // A recreated screen loads again; the earlier source is detached so each change posts once.
        if (playLists != null) mObservablePlayLists.removeSource(playLists);
        playLists = database.playListDao().loadPlayLists();
        mObservablePlayLists.addSource(playLists,
                list -> mObservablePlayLists.postValue(list));
    }

    /**
     * Counts the links stored for the named list and writes that number back to the list, both
     * inside one disk task, so the count is read just before the write.
     */
    public void updatePlayList(String name) {
        App.getAppExecutors().diskIO().execute(() -> {
            int playListSongCount = database.listAndSongDao().loadPlayListCount(name);
            database.playListDao().updatePlayList(playListSongCount, name);
        });
    }
}
