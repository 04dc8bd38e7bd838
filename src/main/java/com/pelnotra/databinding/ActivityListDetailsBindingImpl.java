/*
 * Binds the list-details layout by mapping 13 views, then routes clicks on the add-playlist,
 * add-queue and delete images to the activity's clickBottom method. setActivity raises dirty bit
 * 0x1 and invalidateAll sets bit 0x2. Either one requests a rebind, in which executeBindings
 * snapshots the bits and sets one shared listener on all three images. That listener is a single
 * cached OnClickListenerImpl whose target activity is swapped on each pass, so clickBottom must
 * use the view it receives to tell the buttons apart.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ActivityListDetailsBindingImpl extends ActivityListDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 map the id'd views. Slots 1 to 3 are left out; the constructor reads them
        // as ivAddQueue, ivAddPlaylist and ivDelete, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_list_cover, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.bottomMusicView, 7);
        sViewsWithIds.put(R.id.bottom_group, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_add_queue, 10);
        sViewsWithIds.put(R.id.tv_add_playlist, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListener;

    public ActivityListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array length, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.pelnotra.widget.BottomMusicView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags on the three clickable images and the root after mapping; these are the
        // views the binding works on later.
        this.ivAddPlaylist.setTag(null);
        this.ivAddQueue.setTag(null);
        this.ivDelete.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, which sets a null listener on all three images until an
        // activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still passes the 0x3 check, so every full rebind
                // reaches the listener code.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted; other ids return false and leave the binding unchanged.
        if (BR.activity == variableId) {
            setActivity((com.pelnotra.modules.listdetails.ListDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.pelnotra.modules.listdetails.ListDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is raised under the same lock that executeBindings uses to take and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // The listeners are not changed here; they change on the next executeBindings pass.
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
            // Taking the flags and clearing them in one locked step means a setActivity after this
            // point sets bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.listdetails.ListDetailsActivity activity = mActivity;
        android.view.View.OnClickListener activityClickBottomAndroidViewViewOnClickListener = null;

        // Example: with flags 0x1 after setActivity(a), 0x1 & 0x3 = 1. The cached listener's
        // target becomes a, and all three images get that same listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the activity is null the local listener stays null, so the cached listener
                // object is not touched.
                if (activity != null) {
                    // read activity::clickBottom(android.view.View)
                    activityClickBottomAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears click handling on these images. The one shared instance means
            // a click on any of the three calls the same clickBottom.
            this.ivAddPlaylist.setOnClickListener(activityClickBottomAndroidViewViewOnClickListener);
            this.ivAddQueue.setOnClickListener(activityClickBottomAndroidViewViewOnClickListener);
            this.ivDelete.setOnClickListener(activityClickBottomAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelnotra.modules.listdetails.ListDetailsActivity value;
        /**
         * Returns null for a null activity, so the images get no listener at all rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.pelnotra.modules.listdetails.ListDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked image to clickBottom, which can tell the three actions apart by
            // that view.
            this.value.clickBottom(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
