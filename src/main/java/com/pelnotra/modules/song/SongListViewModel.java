/*
 * Holds the song list for the fragment: loadSongs connects the database's song LiveData to
 * mObservableSongs, and every change is passed on to observers.
 */
package com.pelnotra.modules.song;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.List;

public class SongListViewModel extends BaseViewModel {

    private final AppDatabase database;
    public MediatorLiveData<List<Song>> mObservableSongs = new MediatorLiveData<>();

    public SongListViewModel() {
        database = App.getDatabase();
    }

    public void loadSongs() {
        LiveData<List<Song>> source = database.songDao().loadSongs();
        // postValue hands each list to observers on the main thread, so they may update views;
        // each call to loadSongs adds another source.
        mObservableSongs.addSource(source, songs -> mObservableSongs.postValue(songs));
    }
}
