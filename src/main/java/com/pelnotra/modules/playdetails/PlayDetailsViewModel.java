/*
 * Tracks whether the current song is a favorite, using the favorite table keyed by song path. Both
 * methods run their database work on the disk executor and report through mObservableFavorite with
 * postValue, since they are off the main thread.
 */
package com.pelnotra.modules.playdetails;

import androidx.lifecycle.MutableLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.SongAndFavorite;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.data.dao.SongAndFavoriteDao;

public class PlayDetailsViewModel extends BaseViewModel {
    
    private final AppDatabase database = App.getDatabase();
    
    public MutableLiveData<Boolean> mObservableFavorite = new MutableLiveData<>();
    
    public void loadSongFavorite(String songPath){
        App.getAppExecutors().diskIO().execute(() ->{
            int count = database.songAndFavoriteDao().loadFavorite(songPath);
            mObservableFavorite.postValue(count > 0);
        });
    }
    
    /**
     * Reads the count first, then deletes the row or inserts one stamped with the current time,
     * and posts the new state; any count above zero means favorite.
     */
    public void toggleSongFavorite(String songPath) {
        App.getAppExecutors().diskIO().execute(() -> {
            SongAndFavoriteDao dao = database.songAndFavoriteDao();
            int count = dao.loadFavorite(songPath);
            if(count > 0){
                dao.delete(songPath);
                mObservableFavorite.postValue(false);
            }else{
                SongAndFavorite favorite = new SongAndFavorite();
                favorite.setSongPath(songPath);
                favorite.setCreatedDate(System.currentTimeMillis());
                dao.insertFavorite(favorite);
                mObservableFavorite.postValue(true);
            }
        });
    }
}
