/*
 * Loads favorite songs on the disk executor: it reads the favorite records, collects their song
 * paths, fetches the matching songs in one query and posts the list to mObservableSongs for the
 * activity to observe.
 */
package com.pelnotra.modules.favorite;

import androidx.lifecycle.MediatorLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.bean.SongAndFavorite;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavoriteViewModel extends BaseViewModel {

    public MediatorLiveData<List<Song>> mObservableSongs = new MediatorLiveData<>();

    private final AppDatabase database = App.getDatabase();

    public void loadSongsByFavorite() {
        App.getAppExecutors().diskIO().execute(() -> {
            List<SongAndFavorite> favoriteList = database.songAndFavoriteDao().loadFavorites();
            // A null result posts nothing, so observers keep whatever list they last received.
            if (favoriteList == null) {
                return;
            }
            ArrayList<String> songPathList = new ArrayList<>();
            for (SongAndFavorite favorite : favoriteList) {
                songPathList.add(favorite.getSongPath());
            }
            List<Song> songs = database.songDao().loadSongsByPath(songPathList);
            // postValue is needed here because this runs off the main thread, where setValue would
            // throw.
            mObservableSongs.postValue(songs);
        });
    }
}
