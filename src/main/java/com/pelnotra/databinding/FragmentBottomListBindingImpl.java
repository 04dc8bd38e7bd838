/*
 * Binds the bottom-list fragment layout to a BottomListFragment so that taps on the play-mode icon
 * and the delete-all view call the fragment's clickTogglePlayMode and clickDelete. The constructor
 * maps the inflated views, hands them to the base class and calls invalidateAll. setFragment and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and attaches the listeners. Each of the two listener
 * classes is cached in a field and reused on later passes, with setValue swapping in the current
 * fragment.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class FragmentBottomListBindingImpl extends FragmentBottomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression to their slots in the bindings array: the title
     * text goes to slot 3 and the RecyclerView to slot 4, after the root at slot 0 and the two
     * clickable views at slots 1 and 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_play_list, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mAndroidViewViewOnClickListenerFragmentClickTogglePlayMode;
    private OnClickListenerImpl1 mAndroidViewViewOnClickListenerFragmentClickDelete;

    public FragmentBottomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the size of the bindings array that mapBindings fills, one slot for each
        // view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBottomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the markers that mapBindings used to find these views.
        this.ivDeleteAll.setTag(null);
        this.ivPlayMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root finds it.
        setRootTag(root);
        // Marks the binding dirty so the first pass sets both click listeners, or clears them when
        // no fragment has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value; bit 0x2 alone passes the 0x3 test in
                // executeBindings, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it comes from setFragment or invalidateAll, means a pass of
            // executeBindings is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment id is accepted, and any other id returns false; a value of the wrong
        // type for this id throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((com.pelnotra.modules.bottomlist.BottomListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.pelnotra.modules.bottomlist.BottomListFragment Fragment) {
        // Null is accepted, and the next pass then removes both click listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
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
            // Reading and zeroing the flags in one locked step means that a setter running during
            // this pass raises a fresh bit and another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.bottomlist.BottomListFragment fragment = mFragment;
        OnClickListenerImpl androidViewViewOnClickListenerFragmentClickTogglePlayMode = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerFragmentClickDelete = null;

        // Mask 0x3 covers the fragment bit and the invalidateAll bit, so either one rebuilds the
        // listeners; setFragment alone gives 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment both locals stay null, so the setOnClickListener calls
                // below drop any listener left from an earlier fragment; otherwise the cached
                // listener is created once and then reused.
                if (fragment != null) {
                    // read BottomListFragment::clickTogglePlayMode
                    androidViewViewOnClickListenerFragmentClickTogglePlayMode = (((mAndroidViewViewOnClickListenerFragmentClickTogglePlayMode == null) ? (mAndroidViewViewOnClickListenerFragmentClickTogglePlayMode = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerFragmentClickTogglePlayMode).setValue(fragment));
                    // read BottomListFragment::clickDelete
                    androidViewViewOnClickListenerFragmentClickDelete = (((mAndroidViewViewOnClickListenerFragmentClickDelete == null) ? (mAndroidViewViewOnClickListenerFragmentClickDelete = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerFragmentClickDelete).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivPlayMode.setOnClickListener(androidViewViewOnClickListenerFragmentClickTogglePlayMode);
            this.ivDeleteAll.setOnClickListener(androidViewViewOnClickListenerFragmentClickDelete);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that clicks are forwarded to; setValue replaces it on each binding pass.
         */
        private com.pelnotra.modules.bottomlist.BottomListFragment value;
        /**
         * Returns this listener for a non-null fragment and null otherwise, so a null value means
         * no listener is attached.
         */
        public OnClickListenerImpl setValue(com.pelnotra.modules.bottomlist.BottomListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value has to be set by setValue before the listener is attached, because it is
            // dereferenced without a check.
            this.value.clickTogglePlayMode(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to clickDelete.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.bottomlist.BottomListFragment value;
        public OnClickListenerImpl1 setValue(com.pelnotra.modules.bottomlist.BottomListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDelete(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
