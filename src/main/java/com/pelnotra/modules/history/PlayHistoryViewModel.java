/*
 * Reads and clears play history on the disk executor. loadSongs fetches history records in
 * play-date order, collects their song paths, loads the matching songs in one query and posts them
 * back in that same order. deleteAll removes the history records and posts nothing.
 */
package com.pelnotra.modules.history;

import androidx.lifecycle.MediatorLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.bean.SongAndHistory;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryViewModel extends BaseViewModel {

    public MediatorLiveData<List<Song>> mObservableSongs = new MediatorLiveData<>();
    private final AppDatabase database = App.getDatabase();

    /**
     * No new value is posted, so observers keep the old list unless the caller clears it.
     */
    public void deleteAll() {
        App.getAppExecutors().diskIO()
                .execute(() -> database.songAndHistoryDao().delete());

    }

    public void loadSongs() {
        App.getAppExecutors().diskIO().execute(() -> {
            List<SongAndHistory> historyList = database.songAndHistoryDao().loadHistoryByPlayDate();
            // A null history list posts nothing, leaving observers with their previous value.
            if (historyList == null) {
                return;
            }
            ArrayList<String> songPathList = new ArrayList<>();
            for (SongAndHistory history : historyList) {
                songPathList.add(history.getSongPath());
            }
            // Example of the reordering below: history paths [b, a] and query result [a, b] give
            // indexes a=1 and b=0, so the comparator puts b first.
            List<Song> songs = database.songDao().loadSongsByPath(songPathList);
            // The IN query returns table order; put the songs back in play-date order.
            songs.sort((a, b) -> songPathList.indexOf(a.getPath()) - songPathList.indexOf(b.getPath()));
            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            mObservableSongs.postValue(songs);
        });
    }
}
