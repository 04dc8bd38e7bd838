/*
 * Runs song database queries on the disk IO executor and posts results back through LiveData. The
 * three loaders group songs by album, artist or folder into PlayList objects and all post to the
 * same mObservablePlayLists, so observers see whichever load finished last. The write methods
 * queue link inserts, playlist recounts and song deletions on the same executor and return before
 * the work is done.
 */
package com.pelnotra.modules.allsong;

import androidx.lifecycle.MediatorLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.data.dao.SongDao;
import com.pelnotra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AllSongsViewModel extends BaseViewModel {
    private final AppDatabase database;
    /**
     * postValue is used because the loaders run off the main thread; values posted in quick
     * succession may reach observers only as the latest one.
     */
    public MediatorLiveData<List<PlayList>> mObservablePlayLists = new MediatorLiveData<>();

    public AllSongsViewModel() {
        this.database = App.getDatabase();
    }

    public void loadAlbumPlayList() {
        App.getAppExecutors().diskIO().execute(() -> {
            SongDao songDao = database.songDao();
            List<PlayList> lists = new ArrayList<>();
            List<String> albums = songDao.loadSongsAlbum();
            // With no albums an empty list is posted, so observers drop albums deleted elsewhere.
            if (albums == null || albums.size() <= 0) {
                mObservablePlayLists.postValue(lists);
                return;
            }
            for (String s : albums) {
                PlayList playList = new PlayList();
                List<Song> songs = songDao.loadSongsByAlbum(s);
                // A name whose song query comes back empty is skipped, so the posted list can hold
                // fewer playlists than there are names.
                if (songs == null || songs.size() <= 0) continue;
                // Each playlist is named by the grouping key itself: the album name here, the
                // artist name or the folder path in the other loaders.
                playList.setName(s);
                playList.addSong(songs);
                lists.add(playList);
            }
            mObservablePlayLists.postValue(lists);
        });
    }

    /**
     * Same steps as the album loader, grouping by artist instead.
     */
    public void loadArtistPlayList() {
        App.getAppExecutors().diskIO().execute(() -> {
            SongDao songDao = database.songDao();
            List<PlayList> lists = new ArrayList<>();
            List<String> artists = songDao.loadSongsArtist();
            if (artists == null || artists.size() <= 0) {
                mObservablePlayLists.postValue(lists);
                return;
            }
            for (String s : artists) {
                PlayList playList = new PlayList();
                List<Song> songs = songDao.loadSongsByArtist(s);
                if (songs == null || songs.size() <= 0) continue;
                playList.setName(s);
                playList.addSong(songs);
                lists.add(playList);
            }
            mObservablePlayLists.postValue(lists);
        });
    }

    /**
     * Same steps again, grouping by folder; the playlist name is the raw folder string from the
     * query.
     */
    public void loadFolderPlayList() {
        App.getAppExecutors().diskIO().execute(() -> {
            SongDao songDao = database.songDao();
            List<PlayList> lists = new ArrayList<>();
            List<String> paths = songDao.loadSongsFolder();
            if (paths == null || paths.size() <= 0) {
                mObservablePlayLists.postValue(lists);
                return;
            }
            for (String s : paths) {
                PlayList playList = new PlayList();
                List<Song> songs = songDao.loadSongsByFolder(s);
                if (songs == null || songs.size() <= 0) continue;
                playList.setName(s);
                playList.addSong(songs);
                lists.add(playList);
            }
            mObservablePlayLists.postValue(lists);
        });
    }

    /**
     * Song rows go first, then each file and its playlist links, each list losing one from its
     * count, then favourite links matched by path. The caller's list is read later on the
     * executor, so it must not change meanwhile.
     */
    public void deleteSongs(List<Song> songList) {
        App.getAppExecutors().diskIO().execute(() -> {
            database.songDao().delete(songList);
            ArrayList<String> paths = new ArrayList<>();
            for (Song s : songList) {
                paths.add(s.getPath());
                Utils.deleteFile(s.getPath());
                database.deleteFromPlayLists(s.getPath());
            }
            // All collected paths go to a single favourites delete after the loop.
            database.songAndFavoriteDao().delete(paths);
        });
    }

    public void insertPlayLists(List<ListAndSong> listAndSongs) {
        // The caller's list is read later on the executor, and callers do not wait for the insert.
        App.getAppExecutors().diskIO().execute(
                () -> database.listAndSongDao().insertPlayLists(listAndSongs));
    }

    public void updatePlayList(String playListName) {
        App.getAppExecutors().diskIO().execute(() -> {
            // The count is read from the link table and then written into the playlist row, so the
            // stored total follows the link rows at the moment of the read.
            int count = database.listAndSongDao().loadPlayListCount(playListName);
            database.playListDao().updatePlayList(count, playListName);
        });
    }

}
