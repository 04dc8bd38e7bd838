package com.pelnotra.modules.selectsong;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.List;

/**
 * Holds the search result source and the list of chosen songs for SelectSongActivity.
 */
public class SelectSongsViewModel extends BaseViewModel {
    public MediatorLiveData<List<Song>> mediator = new MediatorLiveData<>();
    public MutableLiveData<List<Song>> songs = new MutableLiveData<>();
    public final AppDatabase database = App.getDatabase();
    public LiveData searchResult;

    private void forwardSongs(List<Song> songs) {
        mediator.setValue(songs);
    }

    public void postSongs(List<Song> songs) {
        this.songs.setValue(songs);
    }

    /**
     * Recreates songs when it is null, so callers always get an object back.
     */
    public MutableLiveData<List<Song>> getSongs() {
        if (this.songs == null) {
            this.songs = new MutableLiveData<>();
        }
        return this.songs;
    }

    public void search(String keyWord) {
        // The keyword is wrapped in % for a SQL LIKE substring match, so "" matches every song.
        // Each call builds a new query, and the previous one is detached so only the latest posts.
        if (searchResult != null) mediator.removeSource(searchResult);
        searchResult = database.songDao().loadSongsBySearch("%" + keyWord + "%");
        mediator.addSource(searchResult, result -> forwardSongs((List<Song>) result));
    }
}
