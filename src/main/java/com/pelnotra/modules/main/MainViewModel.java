/*
 * Loads playlists and songs from the app database into LiveData for the main screen, runs playlist
 * writes on the disk executor, and scans storage for music. insertSongsCall first inserts what
 * MusicUtils.scanMusic returns, then walks external storage through scanFiles and inserts the
 * files that pass the size and duration filters. During the walk it posts file paths and a running
 * song count, and it posts true to mObservableEnd after both passes. scannedCount belongs to the
 * walk and is reset at the start of each scan.
 */
package com.pelnotra.modules.main;

import android.os.Environment;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.data.dao.SongDao;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends BaseViewModel {

    /**
     * Receives file paths during a scan, unless the scan runs with pureSetting.
     */
    public MutableLiveData<String> mObservableSongName = new MutableLiveData<>();
    private int scannedCount;
    public MediatorLiveData<List<PlayList>> mObservablePlayLists = new MediatorLiveData<>();
    public MediatorLiveData<List<Song>> mObservableSongs = new MediatorLiveData<>();
    public MutableLiveData<Boolean> mObservableEnd = new MutableLiveData<>();
    public ObservableInt mSongNumber = new ObservableInt();

    private final AppDatabase database;

    public MainViewModel(){
        database = App.getDatabase();
    }

    public void loadPlayLists(){
        // Each call adds the DAO query as a source, and every emission is posted on to the
        // playlist observer.
        LiveData<List<PlayList>> liveData = database.playListDao().loadPlayLists();
        mObservablePlayLists.addSource(liveData,playLists -> mObservablePlayLists.postValue(playLists));
    }

    public void loadSongs(){
        LiveData<List<Song>> liveData = database.songDao().loadSongs();
        mObservableSongs.addSource(liveData,songs -> mObservableSongs.postValue(songs));
    }

    /**
     * setValue must run on the main thread, so this is called from it; the scan itself runs on the
     * disk executor.
     */
    public void insertSongsCall(boolean pureSetting){
        scannedCount = 0;
        mObservableEnd.setValue(false);
        App.getAppExecutors().diskIO().execute(() -> {
            // Counts only the songs found by the storage walk, starting again from zero on each
            // scan.
            mSongNumber.set(0);
            SongDao songDao = database.songDao();
            ArrayList<Song> songs = MusicUtils.scanMusic();
            if(songs.size() > 0){
                songDao.insertSongs(songs);
            }
            ArrayList<Song> songList = new ArrayList<>();
            scanFiles(Environment.getExternalStorageDirectory(), songList, pureSetting);
            if(songList.size() > 0){
                songDao.insertSongs(songList);
            }
            mObservableEnd.postValue(true);
        });
    }

    public void insertPlayList(String name){
        App.getAppExecutors().diskIO().execute(() -> {
            PlayList playList = new PlayList();
            playList.setName(name);
            database.playListDao().insertPlayList(playList);
        });
    }

    public void updatePlayList(String oldName,String newName){
        App.getAppExecutors().diskIO().execute(() -> database.playListDao().updatePlayList(oldName,newName));
    }

    public void deletePlayList(PlayList playList){
        App.getAppExecutors().diskIO().execute(() -> database.playListDao().delete(playList));
    }

    /**
     * Walks directories depth first, adding songs that pass both filters, and counts every plain
     * file whether or not it is music.
     */
    private void scanFiles(File directory, List<Song> songs, boolean pureSetting) {
        if(directory == null){
            return;
        }
        File[] listFiles = directory.listFiles();
        if(listFiles != null && listFiles.length != 0){
            for (File file : listFiles) {
                if(new File(directory, ".nomedia").exists()){
                    // A .nomedia entry skips this whole directory, its subfolders included, before
                    // any entry is handled, whatever order listFiles gives.
                    return;
                }
                if (file.isDirectory()) {
                    scanFiles(file, songs, pureSetting);
                } else {
                    scannedCount++;
                    // Posts only odd counts (1, 3, 5 and so on), so every other file path is
                    // shown; pureSetting turns posting off.
                    if (!pureSetting && (scannedCount % 2 == 1)) {
                        mObservableSongName.postValue(file.getPath());
                    }
                    // The size filter is in units of 1024 bytes, e.g. a setting of 100 requires
                    // more than 102400 bytes.
                    if (file.isFile() && MusicUtils.isMusic(file) && file.length() > PreferenceManager.getFilterSize() * 1024L) {
                        Song song = MusicUtils.fileToMusic(file);
                        // The duration limit is the time setting times 1000, e.g. 30 needs a
                        // duration of at least 30000.
                        if (song != null && song.getDuration() >= PreferenceManager.getFilterTime() * 1000L) {
                            songs.add(song);
                            mSongNumber.set(mSongNumber.get() + 1);
                        }
                    }
                }
            }
        }
    }
}
