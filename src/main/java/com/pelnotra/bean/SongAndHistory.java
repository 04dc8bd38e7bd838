/*
 * A Room row recording that a song path was played. The path is the key, so each song keeps one
 * row with one lastPlayDate.
 */
package com.pelnotra.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A played song, by path, with the time it last started.
 */
@Entity(tableName = "song_and_history")
public class SongAndHistory {
    /**
     * The empty default keeps the NonNull key from being null before setSongPath is called.
     */
    @PrimaryKey
    @NonNull
    private String songPath = "";
    private long lastPlayDate;

    @NonNull
    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(@NonNull String songPath) {
        this.songPath = songPath;
    }

    public long getLastPlayDate() {
        return lastPlayDate;
    }

    public void setLastPlayDate(long lastPlayDate) {
        this.lastPlayDate = lastPlayDate;
    }
}
