/*
 * Turns a keyword into a song query and exposes the results through one MediatorLiveData that the
 * search screen observes. Each new search replaces the query the mediator listens to.
 */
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

    private LiveData<List<Song>> listSongs;

    public SearchViewModel() {
        database = App.getDatabase();
    }

    public void searchSongs(String keyword) {
        // The previous keyword's query is detached, so only the current one posts results.
        if (listSongs != null) mObservableSongs.removeSource(listSongs);
        // The keyword gets % on both sides, so "rain" becomes "%rain%" and the query can match it
        // anywhere in the text.
        listSongs = database.songDao().loadSongsBySearch("%" + keyword + "%");
        mObservableSongs.addSource(listSongs,
                songs -> mObservableSongs.postValue(songs));
    }
}
