/*
 * Concrete binding for activity_setting. At construction it walks the inflated hierarchy once,
 * collects each view whose id appears in sViewsWithIds into an array, and passes them to the base
 * constructor in the order its fields expect. The layout holds no binding expressions, so the
 * dirty flags only record whether a pass is pending: invalidateAll sets them, executeBindings
 * clears them and hasPendingBindings reads them. setVariable accepts only the activity id, and
 * setActivity stores the value without scheduling work.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;
import com.pelnotra.modules.setting.SettingActivity;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slot 0 is kept for the root
        // ConstraintLayout, so the ids take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_setting_shake, 2);
        sViewsWithIds.put(R.id.switch_shake_song, 3);
        sViewsWithIds.put(R.id.tv_setting_lock, 4);
        sViewsWithIds.put(R.id.switch_lock_screen, 5);
        sViewsWithIds.put(R.id.tv_setting_notification, 6);
        sViewsWithIds.put(R.id.switch_notification, 7);
        sViewsWithIds.put(R.id.iv_headset_up, 8);
        sViewsWithIds.put(R.id.switch_headset_up, 9);
        sViewsWithIds.put(R.id.iv_headset_down, 10);
        sViewsWithIds.put(R.id.switch_headset_down, 11);
        sViewsWithIds.put(R.id.iv_headset_control, 12);
        sViewsWithIds.put(R.id.switch_headset_control, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at index 0 plus the 13 ids above. The lookup happens here so
        // the private constructor receives the views as an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observable. The casts choose slots by
        // the id table, for example toolbar is slot 1 and switchHeadsetControl is slot 13.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (SwitchCompat) bindings[13]
            , (SwitchCompat) bindings[11]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[7]
            , (SwitchCompat) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Resets the root's tag to null; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one initial pass, so the pending state starts from a known value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2 instead of OR-ing; this is harmless here
                // because executeBindings does not check which bits are set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.activity == variableId) {
            setActivity((SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SettingActivity Activity) {
        // Only stores the reference, with no dirty bit and no rebind request, because no view in
        // this layout reads the activity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): null
    flag mapping end*/
}
