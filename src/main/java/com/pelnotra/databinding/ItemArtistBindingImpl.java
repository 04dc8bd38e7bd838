/*
 * Fills an artist row from a PlayList in the same way as the album row. The image goes through
 * DataBindingAdapters.setImageUrl with a placeholder drawable id, and the text views get the name
 * and a count followed by the song_ resource. The setters record bit 0x1 (drawable id) or 0x2
 * (playlist) and request a rebind, and invalidateAll sets 0x4. executeBindings takes and clears
 * the bits under the lock, then updates the image for any bit and the texts only for 0x2 or 0x4.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ItemArtistBindingImpl extends ItemArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the more icon is found by id, at slot 4; the image and the two texts sit at slots 1
        // to 3 and the root at slot 0.
        sViewsWithIds.put(R.id.iv_more, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivPlayList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayListName.setTag(null);
        this.tvPlayListSinger.setTag(null);
        setRootTag(root);
        // Fills the row on the first pass even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; bit 0x4 lies in both the 0x7 and 0x6 masks,
                // so every view is drawn.
                mDirtyFlags = 0x4L;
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
        // Accepts BR.placeDrawableId and BR.playList only; any other id returns false.
        if (BR.placeDrawableId == variableId) {
            setPlaceDrawableId((java.lang.Integer) variable);
        }
        else if (BR.playList == variableId) {
            setPlayList((com.pelnotra.bean.PlayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceDrawableId(@Nullable java.lang.Integer PlaceDrawableId) {
        this.mPlaceDrawableId = PlaceDrawableId;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x7 only, so a new drawable id redraws just the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.placeDrawableId);
        super.requestRebind();
    }
    @Override
    public void setPlayList(@Nullable com.pelnotra.bean.PlayList PlayList) {
        this.mPlayList = PlayList;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new playlist redraws the image and both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playList);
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
            // Reading and zeroing together under the lock means that a setter racing with this
            // pass sets a fresh bit and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer placeDrawableId = mPlaceDrawableId;
        com.pelnotra.bean.PlayList playList = mPlayList;
        int playListNumOfSongs = 0;
        java.lang.String songNumOfSongsResourcesGetStringR0String0String = null;
        java.lang.String playListName = null;
        int placeDrawableIdInt0 = 0;
        if ((dirtyFlags & 0x7L) != 0) {
                    // safeUnbox maps a null id to 0 before the image call.
                    placeDrawableIdInt0 = ViewDataBinding.safeUnbox(placeDrawableId);
            if ((dirtyFlags & 0x6L) != 0) {

                // A null playlist leaves the name null and the count at 0.
                if (playList != null) {
                    playListName = playList.getName();
                    playListNumOfSongs = playList.getNumOfSongs();
                }
                // A count of 7 gives 7 followed by the song_ string text, read through the singer
                // text view's resources.
                songNumOfSongsResourcesGetStringR0String0String = playListNumOfSongs + (this.tvPlayListSinger.getResources().getString(R.string.song_));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the playlist object and the placeholder id, and runs for any of the three
            // bits.
            com.pelnotra.common.DataBindingAdapters.setImageUrl(this.ivPlayList, playList, placeDrawableIdInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when bit 0x2 or 0x4 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayListName, playListName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayListSinger, songNumOfSongsResourcesGetStringR0String0String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeDrawableId
        flag 1 (0x2L): playList
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
