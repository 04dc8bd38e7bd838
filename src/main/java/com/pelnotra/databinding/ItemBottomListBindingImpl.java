/*
 * Shows a Song's title and artist in the two text views of a bottom-list row. setSong stores the
 * song, sets bit 0x1, notifies BR.song listeners and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock and, when either bit is set,
 * writes both texts. The now-playing icon and the delete view are only exposed, and no pass
 * touches them.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ItemBottomListBindingImpl extends ItemBottomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The now-playing icon and the delete view are found by id at slots 3 and 4; the two text
        // views use slots 1 and 2 and the root uses slot 0.
        sViewsWithIds.put(R.id.iv_now_playing, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBottomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBottomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSongName.setTag(null);
        this.tvSongSinger.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the texts are written even before any song is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; bit 0x2 passes the 0x3 test in
                // executeBindings.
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
        // Returns true only for BR.song; a value that is not a Song throws ClassCastException at
        // the cast.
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
        this.mSong = Song;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3, so every new song, including null, rewrites both
            // texts.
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
            // Reading and zeroing the flags in one locked block means that a setSong during this
            // pass schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.bean.Song song = mSong;
        java.lang.String songTitle = null;
        java.lang.String songArtist = null;

        // Either bit passes: setSong gives 0x1 & 0x3 = 1, and invalidateAll gives 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null song leaves both strings null, so both text views end up empty.
                if (song != null) {
                    // read song.getTitle
                    songTitle = song.getTitle();
                    // read song.getArtist
                    songArtist = song.getArtist();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, songTitle);
            // Both texts are always written together, so a song with no artist clears the singer
            // line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongSinger, songArtist);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
