/*
 * A Room entity for one library song that can also be written to a Parcel and rebuilt from one.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them: six
 * strings, then four longs. lyricsPath and checked are not parcelled, so a song rebuilt from a
 * parcel has them as null and false.
 */
package com.pelnotra.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One audio file of the library, keyed by its path. checked is list-screen state only.
 */
@Entity(tableName = "song")
public class Song implements Parcelable {
    /**
     * The empty default keeps the NonNull key from ever being null before setPath is called. Two
     * songs with the same path are the same row.
     */
    @PrimaryKey
    @NonNull
    private String path = "";
    private String title;
    private String displayName;
    private String artist;
    private String album;
    private String folder;
    private long albumId;
    private long duration;
    private long size;
    private long lastPlayDate;
    /**
     * This is stored by Room but left out of the parcel, so it is lost when a song is passed this
     * way.
     */
    private String lyricsPath;
    /**
     * This is neither a column nor parcelled, so it is false whenever a song is loaded or
     * unparcelled.
     */
    @Ignore
    private boolean checked;

    public Song() {
    }

    @Ignore
    protected Song(Parcel in) {
        // The order must match writeToParcel exactly. Reading one field out of order shifts every
        // later value, for example putting the title into path.
        path = in.readString();
        title = in.readString();
        displayName = in.readString();
        artist = in.readString();
        album = in.readString();
        folder = in.readString();
        albumId = in.readLong();
        duration = in.readLong();
        size = in.readLong();
        lastPlayDate = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild songs from a parcel.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new Song[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the Parcel constructor. A new field must be added to
        // both, at the same place.
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(folder);
        dest.writeLong(albumId);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeLong(lastPlayDate);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastPlayDate() {
        return lastPlayDate;
    }

    public void setLastPlayDate(long lastPlayDate) {
        this.lastPlayDate = lastPlayDate;
    }

    public String getLyricsPath() {
        return lyricsPath;
    }

    public void setLyricsPath(String lyricsPath) {
        this.lyricsPath = lyricsPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
