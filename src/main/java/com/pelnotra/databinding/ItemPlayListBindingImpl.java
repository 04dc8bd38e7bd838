/*
 * Fills the playlist row from three inputs. isShow sets ivMore to VISIBLE or GONE. The drawable id
 * and the PlayList go to DataBindingAdapters.setImageUrl for ivPlayList. The PlayList name and
 * song count fill the two text views. Each setter ORs its own bit into mDirtyFlags (0x1 isShow,
 * 0x2 drawable id, 0x4 PlayList, 0x8 full invalidation) and requests a rebind. executeBindings
 * tests masks built from those bits, so each view is written only when one of its inputs changed.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ItemPlayListBindingImpl extends ItemPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every child view is found by tag, filling slots 1 to 4 of the five-slot
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only after mapBindings has used them to fill the bindings array.
        this.ivMore.setTag(null);
        this.ivPlayList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayListName.setTag(null);
        this.tvPlayListSinger.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which every mask in executeBindings includes, so the first pass
        // writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.isShow == variableId) {
            setIsShow((java.lang.Boolean) variable);
        }
        else if (BR.placeDrawableId == variableId) {
            setPlaceDrawableId((java.lang.Integer) variable);
        }
        else if (BR.playList == variableId) {
            setPlayList((com.pelnotra.bean.PlayList) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other variable id. A value of the wrong type for a known id
            // throws ClassCastException at the cast.
            return variableSet;
    }

    @Override
    public void setIsShow(@Nullable java.lang.Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }
    @Override
    public void setPlaceDrawableId(@Nullable java.lang.Integer PlaceDrawableId) {
        this.mPlaceDrawableId = PlaceDrawableId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.placeDrawableId);
        super.requestRebind();
    }
    @Override
    public void setPlayList(@Nullable com.pelnotra.bean.PlayList PlayList) {
        this.mPlayList = PlayList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShow = mIsShow;
        java.lang.Integer placeDrawableId = mPlaceDrawableId;
        com.pelnotra.bean.PlayList playList = mPlayList;
        int isShowViewVISIBLEViewGONE = 0;
        int playListNumOfSongs = 0;
        java.lang.String songNumOfSongsResourcesGetStringR0String0String = null;
        java.lang.String playListName = null;
        int placeDrawableIdInt0 = 0;

        // Mask 0x9 means isShow or a full invalidation. For example, setIsShow(null) leaves flags
        // 0x1, unboxes to false and gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read isShow, null counts as false
                    boolean isShowBoolean = ViewDataBinding.safeUnbox(isShow);
                if((dirtyFlags & 0x9L) != 0) {
                    if(isShowBoolean) {
                            // Records the branch taken only in the local copy, as 0x20 for true or
                            // 0x10 for false; mDirtyFlags is unchanged.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read  VISIBLE : GONE
                    isShowViewVISIBLEViewGONE = isShowBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0xe covers the drawable id, the PlayList and a full invalidation, which are the
        // inputs setImageUrl uses.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read placeDrawableId, null counts as 0
                    placeDrawableIdInt0 = ViewDataBinding.safeUnbox(placeDrawableId);

            // Mask 0xc narrows to the PlayList and a full invalidation. setPlaceDrawableId alone
            // gives flags 0x2, which passes 0xe but not 0xc. The image is then rebound while both
            // texts keep their old values.
            if ((dirtyFlags & 0xcL) != 0) {

                // A null PlayList leaves the name null and the count at 0, so the singer text
                // becomes 0 followed by the song_ string. A PlayList with 12 songs gives 12
                // followed by that string.
                if (playList != null) {
                    // read playList.name
                    playListName = playList.getName();
                    // read playList.numOfSongs
                    playListNumOfSongs = playList.getNumOfSongs();
                }

                // read @string/song_
                songNumOfSongsResourcesGetStringR0String0String = playListNumOfSongs + (this.tvPlayListSinger.getResources().getString(R.string.song_));
            }
        }
        // Views are written only after every value is computed, each under the same mask that
        // guarded its computation.
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivMore.setVisibility(isShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.pelnotra.common.DataBindingAdapters.setImageUrl(this.ivPlayList, playList, placeDrawableIdInt0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayListName, playListName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayListSinger, songNumOfSongsResourcesGetStringR0String0String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShow
        flag 1 (0x2L): placeDrawableId
        flag 2 (0x4L): playList
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): isShow is false
        flag 5 (0x20L): isShow is true
    flag mapping end*/
}
