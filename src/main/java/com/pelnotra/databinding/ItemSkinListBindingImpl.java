/*
 * Shows one bound value: the SkinBean's drawable id, set on ivImage through
 * DataBindingAdapters.setImageResource. setSkinBean sets bit 0x1 and the constructor's
 * invalidateAll sets 0x2, each under the object lock, and then a rebind is requested.
 * executeBindings takes and clears the bits and rebinds the image when either one is set.
 */
package com.pelnotra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class ItemSkinListBindingImpl extends ItemSkinListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps by id the four views that carry no bound data, into slots 2 to 5. Slot 0 is the
        // root and slot 1 is ivImage, found by tag, which makes the six slots asked of
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image_light, 2);
        sViewsWithIds.put(R.id.iv_other, 3);
        sViewsWithIds.put(R.id.tv_other, 4);
        sViewsWithIds.put(R.id.iv_check, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSkinListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSkinListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only ivImage and the root were found by tag rather than by id, so only their tags are
        // cleared.
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.skinBean == variableId) {
            setSkinBean((com.pelnotra.modules.skin.SkinBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkinBean(@Nullable com.pelnotra.modules.skin.SkinBean SkinBean) {
        this.mSkinBean = SkinBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skinBean);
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
            // Reads and resets the flags in one locked block, so a setSkinBean during the bind
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.skin.SkinBean skinBean = mSkinBean;
        int skinBeanDrawableId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null SkinBean leaves the id at 0, and setImageResource is still called with 0.
                if (skinBean != null) {
                    // read skinBean.drawableId
                    skinBeanDrawableId = skinBean.getDrawableId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelnotra.common.DataBindingAdapters.setImageResource(this.ivImage, skinBeanDrawableId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinBean
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
