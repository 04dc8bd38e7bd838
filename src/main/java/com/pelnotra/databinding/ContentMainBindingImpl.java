/*
 * Connects the content_main screen's clickable views to handler methods on a MainActivity. The
 * constructor lets mapBindings fill a 14-slot array with the layout's views, hands them to the
 * parent's fields and marks everything dirty. setActivity stores the activity and sets a dirty
 * bit. executeBindings, scheduled through requestRebind, then takes and clears the bits and sets
 * one cached OnClickListener per clickable view. mDirtyFlags carries this state between the calls
 * and is read and changed under synchronized(this) in every method that touches it, and each
 * nested listener class forwards onClick to one method of the activity it holds.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ContentMainBindingImpl extends ContentMainBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; for example R.id.toolbar goes to slot 8 and ends up in the
     * toolbar field. Slots 0 to 6 are not listed and are filled by mapBindings from the layout
     * itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.coordinatorLayout, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.tv_play_list, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.bottomMusicView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mAndroidViewViewOnClickListenerMainActivityClickToFolder;
    /**
     * Each listener holder is created on the first bind that has a non-null activity and is reused
     * afterwards, with setValue swapping in the current activity.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnClickListenerMainActivityClickToHistory;
    private OnClickListenerImpl2 mAndroidViewViewOnClickListenerMainActivityClickToFavorite;
    private OnClickListenerImpl3 mAndroidViewViewOnClickListenerMainActivityClickToAllSongs;
    private OnClickListenerImpl4 mAndroidViewViewOnClickListenerMainActivityClickAddPlayList;
    private OnClickListenerImpl5 mAndroidViewViewOnClickListenerMainActivityClickToGift;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the six clickable views at 1 to 6 and the seven id-mapped views
        // at 7 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must agree with sViewsWithIds and the parent's parameter order, e.g. slot 6 is
        // ivPlayListAdd and slot 2 is viewRecentlyPlay; a wrong index fails the cast or puts the
        // wrong view in a field.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.pelnotra.widget.BottomMusicView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Resets the tags of the six listener views and the root to null now that mapBindings has
        // placed them in their slots.
        this.ivPlayListAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewAllSongs.setTag(null);
        this.viewFavorite.setTag(null);
        this.viewFolders.setTag(null);
        this.viewGift.setTag(null);
        this.viewRecentlyPlay.setTag(null);
        // Tags the root with this binding so later lookups of a binding for that view find this
        // instance.
        setRootTag(root);
        // Must come last: it replaces the all-ones initial flags with 0x2 and schedules the first
        // executeBindings, so listeners are set even if setActivity is never called (to null while
        // there is no activity).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, so a pending 0x1 becomes 0x2; executeBindings
                // tests both bits with 0x3, so the activity is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setActivity or invalidateAll and the executeBindings pass that
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is known to this layout; any other id returns false, and a value that
        // is not a MainActivity fails the cast with ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.pelnotra.modules.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.pelnotra.modules.main.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed; notifyPropertyChanged then informs observers
            // of this binding, and requestRebind schedules executeBindings to move the listeners
            // to the new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so no field change ever needs a rebind
        // and every id returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setActivity that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all six listeners in this pass target the same activity.
        com.pelnotra.modules.main.MainActivity activity = mActivity;
        // These stay null unless an activity is present; assigning null below removes that view's
        // click listener.
        OnClickListenerImpl androidViewViewOnClickListenerMainActivityClickToFolder = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMainActivityClickToHistory = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMainActivityClickToFavorite = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMainActivityClickToAllSongs = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerMainActivityClickAddPlayList = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMainActivityClickToGift = null;
    
        // Mask 0x3 covers both the activity bit and the invalidateAll bit. Example: after
        // construction and setActivity(a) the flags are 0x2 | 0x1 = 0x3, so every listener is
        // rebuilt for a.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity this block is skipped and all six views lose their
                // listeners.
                if (activity != null) {
                    // read MainActivity::clickToFolder
                    androidViewViewOnClickListenerMainActivityClickToFolder = (((mAndroidViewViewOnClickListenerMainActivityClickToFolder == null) ? (mAndroidViewViewOnClickListenerMainActivityClickToFolder = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerMainActivityClickToFolder).setValue(activity));
                    // read MainActivity::clickToHistory
                    androidViewViewOnClickListenerMainActivityClickToHistory = (((mAndroidViewViewOnClickListenerMainActivityClickToHistory == null) ? (mAndroidViewViewOnClickListenerMainActivityClickToHistory = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerMainActivityClickToHistory).setValue(activity));
                    // read MainActivity::clickToFavorite
                    androidViewViewOnClickListenerMainActivityClickToFavorite = (((mAndroidViewViewOnClickListenerMainActivityClickToFavorite == null) ? (mAndroidViewViewOnClickListenerMainActivityClickToFavorite = new OnClickListenerImpl2()) : mAndroidViewViewOnClickListenerMainActivityClickToFavorite).setValue(activity));
                    // read MainActivity::clickToAllSongs
                    androidViewViewOnClickListenerMainActivityClickToAllSongs = (((mAndroidViewViewOnClickListenerMainActivityClickToAllSongs == null) ? (mAndroidViewViewOnClickListenerMainActivityClickToAllSongs = new OnClickListenerImpl3()) : mAndroidViewViewOnClickListenerMainActivityClickToAllSongs).setValue(activity));
                    // read MainActivity::clickAddPlayList
                    androidViewViewOnClickListenerMainActivityClickAddPlayList = (((mAndroidViewViewOnClickListenerMainActivityClickAddPlayList == null) ? (mAndroidViewViewOnClickListenerMainActivityClickAddPlayList = new OnClickListenerImpl4()) : mAndroidViewViewOnClickListenerMainActivityClickAddPlayList).setValue(activity));
                    // read MainActivity::clickToGift
                    androidViewViewOnClickListenerMainActivityClickToGift = (((mAndroidViewViewOnClickListenerMainActivityClickToGift == null) ? (mAndroidViewViewOnClickListenerMainActivityClickToGift = new OnClickListenerImpl5()) : mAndroidViewViewOnClickListenerMainActivityClickToGift).setValue(activity));
                }
        }
        // A pass with neither bit set leaves the current listeners untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairings: ivPlayListAdd to clickAddPlayList, viewAllSongs to clickToAllSongs,
            // viewFavorite to clickToFavorite, viewFolders to clickToFolder, viewGift to
            // clickToGift, viewRecentlyPlay to clickToHistory.
            this.ivPlayListAdd.setOnClickListener(androidViewViewOnClickListenerMainActivityClickAddPlayList);
            this.viewAllSongs.setOnClickListener(androidViewViewOnClickListenerMainActivityClickToAllSongs);
            this.viewFavorite.setOnClickListener(androidViewViewOnClickListenerMainActivityClickToFavorite);
            this.viewFolders.setOnClickListener(androidViewViewOnClickListenerMainActivityClickToFolder);
            this.viewGift.setOnClickListener(androidViewViewOnClickListenerMainActivityClickToGift);
            this.viewRecentlyPlay.setOnClickListener(androidViewViewOnClickListenerMainActivityClickToHistory);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.MainActivity value;
        /**
         * Returns null for a null activity so the caller sets no listener; otherwise returns this
         * same holder, now pointing at the new activity.
         */
        public OnClickListenerImpl setValue(com.pelnotra.modules.main.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this holder is ever attached, because setValue hands it out only
            // for a non-null activity.
            this.value.clickToFolder(arg0);
        }
    }
    /**
     * OnClickListenerImpl1 to OnClickListenerImpl5 follow the same pattern, each forwarding to one
     * other activity method: clickToHistory, clickToFavorite, clickToAllSongs, clickAddPlayList
     * and clickToGift.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.MainActivity value;
        public OnClickListenerImpl1 setValue(com.pelnotra.modules.main.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickToHistory(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.MainActivity value;
        public OnClickListenerImpl2 setValue(com.pelnotra.modules.main.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickToFavorite(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.MainActivity value;
        public OnClickListenerImpl3 setValue(com.pelnotra.modules.main.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickToAllSongs(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.MainActivity value;
        public OnClickListenerImpl4 setValue(com.pelnotra.modules.main.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAddPlayList(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.MainActivity value;
        public OnClickListenerImpl5 setValue(com.pelnotra.modules.main.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickToGift(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
