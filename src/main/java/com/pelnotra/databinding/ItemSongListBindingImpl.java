/*
 * Binds one song row from three variables: a song and two nullable Boolean flags. Each setter
 * stores its value, marks a bit in a shared dirty mask and asks for a rebind. executeBindings then
 * copies and clears the mask under the object's lock and rewrites only the views whose inputs
 * changed. Bits 0x1, 0x2 and 0x4 belong to isShow, song and isHistory, and 0x8 forces every view
 * to be rewritten.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ItemSongListBindingImpl extends ItemSongListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSongListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array (indices 0 to 6) with the layout's views, which the
        // private constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSongListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 6, 1, 2 and 3 go to the base class in its parameter order, while slot 0 (the
        // root layout) and slot 4 (the view that later shows the formatted duration) are kept
        // here. A local field count of zero means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivChecked.setTag(null);
        this.ivMore.setTag(null);
        this.ivSong.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSongName.setTag(null);
        this.tvSongSinger.setTag(null);
        setRootTag(root);
        // Forces a first full bind and replaces the all-ones initial mask with just 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes every mask test in
                // executeBindings.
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
        else if (BR.song == variableId) {
            setSong((com.pelnotra.bean.Song) variable);
        }
        else if (BR.isHistory == variableId) {
            setIsHistory((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setSong(@Nullable com.pelnotra.bean.Song Song) {
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }
    @Override
    public void setIsHistory(@Nullable java.lang.Boolean IsHistory) {
        this.mIsHistory = IsHistory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHistory);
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
        com.pelnotra.bean.Song song = mSong;
        java.lang.Boolean isHistory = mIsHistory;
        int ivMoreVisibilityAndroidViewViewGONEIsHistory = 0;
        int ivCheckedVisibilityAndroidViewViewGONEIsShow = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHistory = false;
        android.graphics.drawable.Drawable ivCheckedDrawable = null;
        long songGetAlbumIdLong = 0;
        long songGetDurationLong = 0;
        boolean songChecked = false;
        java.lang.String songGetTitle = null;
        java.lang.String songArtist = null;
        java.lang.String songGetDurationUtilsFormatDurationSongGetDurationLong = null;

        // Mask 0x9 means isShow or a full rebind, and a null isShow unboxes to false, giving GONE.
        // Bits 0x10 and 0x20 only record the branch taken in the local copy.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ViewDataBinding.safeUnbox(isShow)
            androidxDatabindingViewDataBindingSafeUnboxIsShow = ViewDataBinding.safeUnbox(isShow);
            if(androidxDatabindingViewDataBindingSafeUnboxIsShow) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            ivCheckedVisibilityAndroidViewViewGONEIsShow = ((androidxDatabindingViewDataBindingSafeUnboxIsShow) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null song every value keeps its default, so the texts are null, the album id and
        // duration are 0, formatDuration gets 0 and the unchecked icon is chosen.
        if ((dirtyFlags & 0xaL) != 0) {
            if (song != null) {
                songGetAlbumIdLong = song.getAlbumId();
                songGetDurationLong = song.getDuration();
                songArtist = song.getArtist();
                songChecked = song.isChecked();
                songGetTitle = song.getTitle();
            }
            if(songChecked) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

            songGetDurationUtilsFormatDurationSongGetDurationLong = com.pelnotra.utils.Utils.formatDuration(songGetDurationLong);
            ivCheckedDrawable = getDrawableFromResource(this.ivChecked,
                    songChecked ? R.drawable.ic_checked : R.drawable.ic_check_no);
        }
        // Mask 0xd covers isShow, isHistory and a full rebind, because the more button depends on
        // both flags.
        if ((dirtyFlags & 0xdL) != 0) {
            // read ViewDataBinding.safeUnbox(isHistory)
            androidxDatabindingViewDataBindingSafeUnboxIsHistory = ViewDataBinding.safeUnbox(isHistory);
            if(androidxDatabindingViewDataBindingSafeUnboxIsHistory) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Bit 0x100 is set only in the local copy when isHistory unboxed to false, so isShow is
        // read here even if only isHistory changed and the 0x9 block was skipped.
        if ((dirtyFlags & 0x100L) != 0) {
            // isShow is only needed when the item is not a history entry
            androidxDatabindingViewDataBindingSafeUnboxIsShow = ViewDataBinding.safeUnbox(isShow);
            if ((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // If isHistory is true, the button is GONE whatever isShow is. If isHistory is false and
        // isShow is true, it is GONE. If both are false or null, it is VISIBLE. Overwriting the
        // local isShow here does not reach the check icon, whose value was fixed in the 0x9 block.
        if ((dirtyFlags & 0xdL) != 0) {
            // the more button is hidden for history entries and while selection is shown
            if (androidxDatabindingViewDataBindingSafeUnboxIsHistory) {
                androidxDatabindingViewDataBindingSafeUnboxIsShow = true;
            }
            if(androidxDatabindingViewDataBindingSafeUnboxIsShow) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }

            ivMoreVisibilityAndroidViewViewGONEIsHistory = ((androidxDatabindingViewDataBindingSafeUnboxIsShow) ? (View.GONE) : (View.VISIBLE));
        }

        // Views are written only after all values are computed, and each group sits behind the
        // same mask that computed its values.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivChecked, ivCheckedDrawable);
            com.pelnotra.common.DataBindingAdapters.setImageResource(this.ivSong, songGetAlbumIdLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, songGetDurationUtilsFormatDurationSongGetDurationLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, songGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongSinger, songArtist);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.ivChecked.setVisibility(ivCheckedVisibilityAndroidViewViewGONEIsShow);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.ivMore.setVisibility(ivMoreVisibilityAndroidViewViewGONEIsHistory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
