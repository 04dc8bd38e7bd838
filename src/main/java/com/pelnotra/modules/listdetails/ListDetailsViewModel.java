package com.pelnotra.modules.listdetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveData values are set with postValue, because updates arrive from the disk IO thread as well
 * as from source callbacks.
 */
public class ListDetailsViewModel extends BaseViewModel {
    public MediatorLiveData<List<Song>> mObservableSongs = new MediatorLiveData<>();
    public MediatorLiveData<PlayList> mObservablePlayList = new MediatorLiveData<>();

    public MediatorLiveData<List<ListAndSong>> mObservableListAndSongs = new MediatorLiveData<>();

    private final AppDatabase database;

    public ListDetailsViewModel() {
        database = App.getDatabase();
    }

    /**
     * 删除歌曲
     *
     * @param deleteFiles 为 true 时（专辑、歌手、文件夹列表）删除本地文件及歌曲记录；为 false 时仅从播放列表中移除，并修改播放列表
     * @param name       若是播放列表 则还需要对播放列表进行修改
     * @param numOfSongs 删除后播放列表中剩余的歌曲数量
     * @param songs      歌曲列表
     */
    public void deleteSongs(boolean deleteFiles, String name, int numOfSongs, List<Song> songs) {

        App.getAppExecutors().diskIO().execute(() -> {

            ArrayList<String> songPaths = new ArrayList<>();

            for (Song song : songs) {
                songPaths.add(song.getPath());
                if (deleteFiles) {
                    Utils.deleteFile(song.getPath());
                    // Each list that holds the song loses it and one from its count.
                    database.deleteFromPlayLists(song.getPath());
                }
            }
            if (deleteFiles) {  //删除歌曲记录
                database.songDao().delete(songs);
                database.songAndFavoriteDao().delete(songPaths);
            } else {
                // For a playlist only the stored song count and this list's links change. The songs
                // and their files stay.
                database.playListDao().updatePlayList(numOfSongs, name);
                database.listAndSongDao().delete(name, songPaths);
            }
        });
    }


    public void loadSongPath(String name) {
        LiveData<List<ListAndSong>> data = database.listAndSongDao().loadPlayLists(name);

        mObservableListAndSongs.addSource(data, listAndSongs -> mObservableListAndSongs.postValue(listAndSongs));
    }

    /**
     * The path query is synchronous, so it runs off the main thread and posts the result, in the
     * order of the paths (a list's own order).
     */
    public void loadSongs(List<String> paths) {
        App.getAppExecutors().diskIO().execute(() -> {
            List<Song> data = database.songDao().loadSongsByPath(paths);
            data.sort((a, b) -> paths.indexOf(a.getPath()) - paths.indexOf(b.getPath()));
            mObservableSongs.postValue(data);
        });
    }

    public void loadSongsByAlbum(String album) {
        LiveData<List<Song>> data = database.songDao().loadSongsByAlbumData(album);

        mObservableSongs.addSource(data, songs -> mObservableSongs.postValue(songs));
    }

    public void loadSongsByArtist(String artist) {
        LiveData<List<Song>> data = database.songDao().loadSongsByArtistData(artist);

        mObservableSongs.addSource(data, songs -> mObservableSongs.postValue(songs));
    }

    public void loadSongsByFolder(String title){
        LiveData<List<Song>> data = database.songDao().loadSongsByFolderData(title);

        mObservableSongs.addSource(data, songs -> mObservableSongs.postValue(songs));
    }


}
