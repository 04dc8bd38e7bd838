/*
 * A Room row that marks one song path as a favourite. With the path as the key, a song has at most
 * one favourite row.
 */
package com.pelnotra.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite song, by path, with the time it was marked.
 */
@Entity(tableName = "song_and_favorite")
public class SongAndFavorite {
    @PrimaryKey
    @NonNull
    private String songPath = "";
    /**
     * The time the song was marked; the DAO lists favourites by this value, newest first.
     */
    private long createdDate;

    @NonNull
    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(@NonNull String songPath) {
        this.songPath = songPath;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }
}
