/*
 * Fills the song details dialog from one Song. setSong stores the song and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings clears the mask under the lock and, when either bit was
 * set, reads every song field and writes the image, name, artist, album, path, formatted duration
 * and readable size together. The label views and the divider take no data and are located only by
 * id.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class SongDetailsDialogBindingImpl extends SongDetailsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_artist_op, 8);
        sViewsWithIds.put(R.id.tv_album_op, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_path_op, 11);
        sViewsWithIds.put(R.id.tv_time_op, 12);
        sViewsWithIds.put(R.id.tv_size_op, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SongDetailsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SongDetailsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: image 1, divider 10, album 4 with label
        // 9, artist 3 with label 8, path 5 with label 11, size 7 with label 13, name 2, and time 6
        // with label 12. A wrong index puts data in the wrong view or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Only the root and the seven data-bound views have their tags cleared, and the id-mapped
        // slots 8 to 13 are left alone.
        this.ivSongPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlbum.setTag(null);
        this.tvArtist.setTag(null);
        this.tvPath.setTag(null);
        this.tvSize.setTag(null);
        this.tvSongName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first full bind, replacing the all-ones initial mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone passes the 0x3 test that guards every
                // write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.song == variableId) {
            setSong((com.pelnotra.bean.Song) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSong(@Nullable com.pelnotra.bean.Song Song) {
        // The song is stored before the bit is marked and the rebind scheduled, so the pending
        // pass reads the newest song.
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.bean.Song song = mSong;
        long songGetAlbumIdLong = 0;
        java.lang.String songGetDisplayName = null;
        java.lang.String songGetDurationUtilsFormatDurationSongGetDurationLong = null;
        java.lang.String songGetArtist = null;
        long songGetDurationLong = 0;
        java.lang.String songGetPath = null;
        long songGetSizeLong = 0;
        java.lang.String songGetAlbum = null;
        java.lang.String songGetSizeUtilsReadableFileSizeSongGetSizeLong = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null song leaves the texts null and the numbers 0, so album art is set for id 0
            // and the time and size fields show formatDuration(0) and readableFileSize(0).
            if (song != null) {
                // read song.getAlbumId()
                songGetAlbumIdLong = song.getAlbumId();
                // read song.getDisplayName()
                songGetDisplayName = song.getDisplayName();
                // read song.getDuration()
                songGetDurationLong = song.getDuration();
                // read song.getArtist()
                songGetArtist = song.getArtist();
                // read song.getPath()
                songGetPath = song.getPath();
                // read song.getSize()
                songGetSizeLong = song.getSize();
                // read song.getAlbum()
                songGetAlbum = song.getAlbum();
            }


            // read Utils.formatDuration(song.getDuration())
            songGetDurationUtilsFormatDurationSongGetDurationLong = com.pelnotra.utils.Utils.formatDuration(songGetDurationLong);
            // read Utils.readableFileSize(song.getSize())
            songGetSizeUtilsReadableFileSizeSongGetSizeLong = com.pelnotra.utils.Utils.readableFileSize(songGetSizeLong);
        }
        // Every bound view is written in this one pass, so a new song replaces all seven displayed
        // values at once.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelnotra.common.DataBindingAdapters.setImageResource(this.ivSongPic, songGetAlbumIdLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlbum, songGetAlbum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, songGetArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPath, songGetPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, songGetSizeUtilsReadableFileSizeSongGetSizeLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, songGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, songGetDurationUtilsFormatDurationSongGetDurationLong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
