package com.pelnotra.modules.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.List;

public class SearchViewModel extends BaseViewModel {

    public MediatorLiveData<List<Song>> mObservableSongs = new MediatorLiveData<>();

    private final AppDatabase database;

    public SearchViewModel() {
        database = App.getDatabase();
    }

    public void searchSongs(String keyword) {
        LiveData<List<Song>> listSongs = database.songDao().loadSongsBySearch("%" + keyword + "%");
        mObservableSongs.addSource(listSongs,
                songs -> mObservableSongs.postValue(songs));
    }
}
