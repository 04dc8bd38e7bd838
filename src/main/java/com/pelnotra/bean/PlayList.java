package com.pelnotra.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.pelnotra.common.player.PlayMode;
import com.pelnotra.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A user playlist row (name, song count, cover) and, in memory only, a play queue: its songs, the
 * playing index and the play mode. A new list takes the stored play mode.
 */
@Entity(tableName = "play_list")
public class PlayList {
    @PrimaryKey
    @NonNull
    private String name = "";
    private int numOfSongs;
    private String albumPath;
    @Ignore
    private List<Song> songs = new ArrayList<>();
    @Ignore
    private int playingIndex;
    @Ignore
    private int playMode = PreferenceManager.lastPlayMode();
    private static final Random RANDOM = new Random();

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public int getNumOfSongs() {
        return numOfSongs;
    }

    public void setNumOfSongs(int numOfSongs) {
        this.numOfSongs = numOfSongs;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs == null ? new ArrayList<>() : new ArrayList<>(songs);
    }

    public void addSong(Song song) {
        songs.add(song);
        numOfSongs++;
    }

    public void addSong(List<Song> songList) {
        songs.addAll(songList);
        numOfSongs += songList.size();
    }

    /**
     * Inserts after the playing song, so it plays next.
     */
    public void addNextSong(Song song) {
        songs.add(nextPosition(), song);
        numOfSongs++;
    }

    public void addNextSong(List<Song> songList) {
        songs.addAll(nextPosition(), songList);
        numOfSongs += songList.size();
    }

    private int nextPosition() {
        return songs.isEmpty() ? 0 : Math.min(playingIndex + 1, songs.size());
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public Song getCurrentSong() {
        if (playingIndex < 0 || playingIndex >= songs.size()) {
            return null;
        }
        return songs.get(playingIndex);
    }

    /**
     * True when there is a song to load; an index out of range goes back to the first song.
     */
    public boolean prepare() {
        if (songs.isEmpty()) {
            return false;
        }
        if (playingIndex < 0 || playingIndex >= songs.size()) {
            playingIndex = 0;
        }
        return true;
    }

    public boolean hasNext(boolean fromComplete) {
        return !songs.isEmpty();
    }

    public Song next() {
        playingIndex = playMode == PlayMode.SHUFFLE ? randomIndex()
                : (playingIndex + 1) % songs.size();
        return getCurrentSong();
    }

    /**
     * A song other than the playing one, when the list has more than one.
     */
    private int randomIndex() {
        return songs.size() > 1 ? (playingIndex + 1 + RANDOM.nextInt(songs.size() - 1)) % songs.size() : 0;
    }

    public boolean hasLast() {
        return !songs.isEmpty();
    }

    public Song last() {
        playingIndex = playMode == PlayMode.SHUFFLE ? randomIndex()
                : (playingIndex - 1 + songs.size()) % songs.size();
        return getCurrentSong();
    }
}
