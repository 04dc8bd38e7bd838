/*
 * Concrete binding that copies EqualizerBean.getTitle() into tvEqBgSelect. Setting the bean or
 * invalidating raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock, and it writes the title only when bit 0x1 (bean changed) or bit
 * 0x2 (full invalidation) is set.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;

public class ItemEqualizerBindingImpl extends ItemEqualizerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEqualizerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEqBgSelect.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 on its own is enough, because it still passes the 0x3 mask in
                // executeBindings and the title is read again in either case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the equalizerBean id is accepted, and any other id returns false. A value of
        // another type fails the cast with ClassCastException.
        if (BR.equalizerBean == variableId) {
            setEqualizerBean((com.pelnotra.modules.equalizer.EqualizerBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEqualizerBean(@Nullable com.pelnotra.modules.equalizer.EqualizerBean EqualizerBean) {
        this.mEqualizerBean = EqualizerBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.equalizerBean);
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
            // The flags are read and cleared in one locked step, so a bean set while binding runs
            // raises a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.equalizer.EqualizerBean equalizerBean = mEqualizerBean;
        java.lang.String equalizerBeanTitle = null;

        // The 0x3 mask matches either bit. For example, after setEqualizerBean the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so the title is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title null, and that null is what gets written to the
                // TextView.
                if (equalizerBean != null) {
                    // read equalizerBean.title
                    equalizerBeanTitle = equalizerBean.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEqBgSelect, equalizerBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equalizerBean
        flag 1 (0x2L): null
    flag mapping end*/
}
