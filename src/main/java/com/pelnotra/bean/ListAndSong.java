/*
 * A Room row that joins a playlist name to a song path. The pair is the key, so a song appears at
 * most once in each list.
 */
package com.pelnotra.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * Links a song to a user playlist. The rows follow a renamed list and go with a deleted one.
 */
@Entity(tableName = "list_and_song", primaryKeys = {"listName", "songPath"}, indices = @Index("songPath"),
        foreignKeys = @ForeignKey(entity = PlayList.class, parentColumns = "name", childColumns = "listName",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE))
public class ListAndSong {
    @NonNull
    private String listName;
    @NonNull
    private String songPath;
    // This is the song's position within its list, and the DAO's list queries order by it. It
    // stays 0 until setSortIndex is called, so rows added without it sort together.
    private int sortIndex;

    // Both values form the key and must not be null.
    public ListAndSong(@NonNull String listName, @NonNull String songPath) {
        this.listName = listName;
        this.songPath = songPath;
    }

    @NonNull
    public String getListName() {
        return listName;
    }

    @NonNull
    public String getSongPath() {
        return songPath;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
