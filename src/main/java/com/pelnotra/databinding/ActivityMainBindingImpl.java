/*
 * Passes one MainActivity variable down into the included content_main binding. State lives in
 * mDirtyFlags: bit 0x1 marks a change reported by the include, 0x2 a new activity and 0x4 a full
 * invalidation. Setters and change callbacks set bits and request a rebind, and executeBindings
 * takes and clears the bits under the lock before it acts. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the include, so the two bindings act as one unit.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

/**
 * Slot 0 is the drawer root, slot 1 the included content_main binding, slot 2 the navigation view.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes targets index 0, so the include sits directly under the root. The
        // content_main tag resolves to slot 1 and is inflated from R.layout.content_main.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"content_main"},
            new int[] {1},
            new int[] {R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the include is observed as local field 0. That is why
        // onFieldChange answers only for id 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.pelnotra.databinding.ContentMainBinding) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        this.drawerLayout.setTag(null);
        // Registers the include as a child, so its pending bindings run as part of this binding's
        // pass.
        setContainedBinding(this.include);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Sets bit 0x2, so the next executeBindings pushes the new value into the include even
            // without a full invalidation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.pelnotra.databinding.ContentMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.pelnotra.databinding.ContentMainBinding Include, int fieldId) {
        // Only field id 0 from the include sets bit 0x1; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x6 mask below combines the activity and invalidate bits. After invalidateAll the
        // flags are 0x4, and 0x4 & 0x6 = 0x4, so the activity is forwarded. After only an include
        // change the flags are 0x1, and 0x1 & 0x6 = 0, so forwarding is skipped.
        com.pelnotra.modules.main.MainActivity activity = mActivity;

        // The included content_main binds its tiles' clicks to the same activity.
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setActivity(activity);
        }
        // Runs on every pass whatever bits were set, because the include tracks its own dirty
        // flags.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
