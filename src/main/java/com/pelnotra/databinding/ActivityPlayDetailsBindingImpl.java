/*
 * Locates twenty views in the inflated tree, passes nineteen of them to the parent type and keeps
 * the ConstraintLayout root itself, then routes clicks on eight controls to the bound
 * PlayDetailsActivity. setActivity stores the activity and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings, which runs after requestRebind, swaps the flags out under the lock;
 * if either bit is set, it rebuilds the eight listeners and installs them. Each listener is a
 * small class that holds the activity and calls one of its click methods. Each is cached in a
 * field and pointed at the current activity on every pass, so a new activity reuses the same
 * objects.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ActivityPlayDetailsBindingImpl extends ActivityPlayDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only the views found by id, in slots 9 to 19. Slots 1 to 8 are the eight clickable
        // controls, reached by the tags they carry in the layout, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.fl_lrc, 10);
        sViewsWithIds.put(R.id.iv_photo, 11);
        sViewsWithIds.put(R.id.lrc_view, 12);
        sViewsWithIds.put(R.id.iv_album, 13);
        sViewsWithIds.put(R.id.iv_lrc, 14);
        sViewsWithIds.put(R.id.tv_song_name, 15);
        sViewsWithIds.put(R.id.tv_singer, 16);
        sViewsWithIds.put(R.id.tv_progress_time, 17);
        sViewsWithIds.put(R.id.seekBar, 18);
        sViewsWithIds.put(R.id.tv_all_time, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mAndroidViewViewOnClickListenerActivityClickPlayMode;
    /**
     * Each cached listener is created on first use in executeBindings and kept afterwards; later
     * passes only call setValue on it.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnClickListenerActivityClickLast;
    private OnClickListenerImpl2 mAndroidViewViewOnClickListenerActivityClickTogglePlay;
    private OnClickListenerImpl3 mAndroidViewViewOnClickListenerActivityClickNext;
    private OnClickListenerImpl4 mAndroidViewViewOnClickListenerActivityClickPlayList;
    private OnClickListenerImpl5 mAndroidViewViewOnClickListenerActivityClickFavorite;
    private OnClickListenerImpl6 mAndroidViewViewOnClickListenerActivityClickAddPlayList;
    private OnClickListenerImpl7 mAndroidViewViewOnClickListenerActivityClickShare;

    public ActivityPlayDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots in total: the root, eight clickable controls and eleven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPlayDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and parameter order differ. For example, bindings[10] becomes flLrc,
        // bindings[1] ivPlayMode and bindings[3] ivTogglePlay. Any change to the slot numbers must
        // be matched in these casts.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (me.wcy.lrcview.LrcView) bindings[12]
            , (android.widget.SeekBar) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the lookup tags on the eight clickable views now that each one is held in a
        // field.
        this.ivAddPlayList.setTag(null);
        this.ivFavorite.setTag(null);
        this.ivLast.setTag(null);
        this.ivNext.setTag(null);
        this.ivPlayList.setTag(null);
        this.ivPlayMode.setTag(null);
        this.ivShare.setTag(null);
        this.ivTogglePlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding, so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        // Forces a first pass while mActivity is still null, so the eight controls start with no
        // click listener until setActivity runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1. That causes no loss,
                // because 0x2 alone passes the 0x3 mask in executeBindings.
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
        if (BR.activity == variableId) {
            setActivity((com.pelnotra.modules.playdetails.PlayDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.pelnotra.modules.playdetails.PlayDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask, so a new activity rebuilds the listeners without
            // a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // No view changes here; executeBindings runs later on the scheduled pass, or at once if
        // executePendingBindings is called.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields (local field count 0), so no change callback ever
        // marks a flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a setActivity that arrives during the
            // pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.playdetails.PlayDetailsActivity activity = mActivity;
        OnClickListenerImpl androidViewViewOnClickListenerActivityClickPlayMode = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerActivityClickLast = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerActivityClickTogglePlay = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerActivityClickNext = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerActivityClickPlayList = null;
        OnClickListenerImpl5 androidViewViewOnClickListenerActivityClickFavorite = null;
        OnClickListenerImpl6 androidViewViewOnClickListenerActivityClickAddPlayList = null;
        OnClickListenerImpl7 androidViewViewOnClickListenerActivityClickShare = null;

        // Mask 0x3 covers both bits. After only setActivity the flags are 0x1, and after
        // invalidateAll they are 0x2; either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the listener locals stay null, so the install step below
                // calls setOnClickListener(null) and the eight controls lose their handlers.
                if (activity != null) {
                    // read PlayDetailsActivity::clickPlayMode
                    androidViewViewOnClickListenerActivityClickPlayMode = (((mAndroidViewViewOnClickListenerActivityClickPlayMode == null) ? (mAndroidViewViewOnClickListenerActivityClickPlayMode = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerActivityClickPlayMode).setValue(activity));
                    // read PlayDetailsActivity::clickLast
                    androidViewViewOnClickListenerActivityClickLast = (((mAndroidViewViewOnClickListenerActivityClickLast == null) ? (mAndroidViewViewOnClickListenerActivityClickLast = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerActivityClickLast).setValue(activity));
                    // read PlayDetailsActivity::clickTogglePlay
                    androidViewViewOnClickListenerActivityClickTogglePlay = (((mAndroidViewViewOnClickListenerActivityClickTogglePlay == null) ? (mAndroidViewViewOnClickListenerActivityClickTogglePlay = new OnClickListenerImpl2()) : mAndroidViewViewOnClickListenerActivityClickTogglePlay).setValue(activity));
                    // read PlayDetailsActivity::clickNext
                    androidViewViewOnClickListenerActivityClickNext = (((mAndroidViewViewOnClickListenerActivityClickNext == null) ? (mAndroidViewViewOnClickListenerActivityClickNext = new OnClickListenerImpl3()) : mAndroidViewViewOnClickListenerActivityClickNext).setValue(activity));
                    // read PlayDetailsActivity::clickPlayList
                    androidViewViewOnClickListenerActivityClickPlayList = (((mAndroidViewViewOnClickListenerActivityClickPlayList == null) ? (mAndroidViewViewOnClickListenerActivityClickPlayList = new OnClickListenerImpl4()) : mAndroidViewViewOnClickListenerActivityClickPlayList).setValue(activity));
                    // read PlayDetailsActivity::clickFavorite
                    androidViewViewOnClickListenerActivityClickFavorite = (((mAndroidViewViewOnClickListenerActivityClickFavorite == null) ? (mAndroidViewViewOnClickListenerActivityClickFavorite = new OnClickListenerImpl5()) : mAndroidViewViewOnClickListenerActivityClickFavorite).setValue(activity));
                    // read PlayDetailsActivity::clickAddPlayList
                    androidViewViewOnClickListenerActivityClickAddPlayList = (((mAndroidViewViewOnClickListenerActivityClickAddPlayList == null) ? (mAndroidViewViewOnClickListenerActivityClickAddPlayList = new OnClickListenerImpl6()) : mAndroidViewViewOnClickListenerActivityClickAddPlayList).setValue(activity));
                    // read PlayDetailsActivity::clickShare
                    androidViewViewOnClickListenerActivityClickShare = (((mAndroidViewViewOnClickListenerActivityClickShare == null) ? (mAndroidViewViewOnClickListenerActivityClickShare = new OnClickListenerImpl7()) : mAndroidViewViewOnClickListenerActivityClickShare).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivPlayMode.setOnClickListener(androidViewViewOnClickListenerActivityClickPlayMode);
            this.ivLast.setOnClickListener(androidViewViewOnClickListenerActivityClickLast);
            this.ivTogglePlay.setOnClickListener(androidViewViewOnClickListenerActivityClickTogglePlay);
            this.ivNext.setOnClickListener(androidViewViewOnClickListenerActivityClickNext);
            this.ivPlayList.setOnClickListener(androidViewViewOnClickListenerActivityClickPlayList);
            this.ivFavorite.setOnClickListener(androidViewViewOnClickListenerActivityClickFavorite);
            this.ivAddPlayList.setOnClickListener(androidViewViewOnClickListenerActivityClickAddPlayList);
            this.ivShare.setOnClickListener(androidViewViewOnClickListenerActivityClickShare);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            // Returns null for a null target so that no listener gets installed; otherwise it
            // returns itself so the caller can hand it straight to the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class, value is non-null whenever this listener is installed.
            // executeBindings calls setValue only with a non-null activity, and it installs null
            // otherwise.
            this.value.clickPlayMode(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding the clicked view to clickLast.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl1 setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickLast(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickTogglePlay.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl2 setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTogglePlay(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickNext.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl3 setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickNext(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickPlayList.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl4 setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickPlayList(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickFavorite.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl5 setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickFavorite(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickAddPlayList.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl6 setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAddPlayList(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickShare.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.playdetails.PlayDetailsActivity value;
        public OnClickListenerImpl7 setValue(com.pelnotra.modules.playdetails.PlayDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickShare(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
