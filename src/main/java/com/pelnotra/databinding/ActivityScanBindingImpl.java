/*
 * Concrete binding for activity_scan that connects the bound ScanActivity to three views through
 * small listener objects. setActivity stores the activity, raises dirty flag 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock. When flag 0x1 or the
 * full-invalidation flag 0x2 is set, it points each cached listener at the current activity and
 * installs it on cbSize, cbTime and tvScan. A null activity yields null listeners, which removes
 * them from the views.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.pelnotra.BR;
import com.pelnotra.R;
import com.pelnotra.modules.scan.ScanActivity;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Mapped ids fill slots 4 to 7; slots 1 to 3 are left for cbSize, cbTime and tvScan, the
        // views that carry expressions.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_scan_view, 5);
        sViewsWithIds.put(R.id.tv_end_songs, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private ActivityScanBindingImpl.OnCheckedChangeListenerImpl mActivityOnSizeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * These listener fields start null. Each is created on the first pass with a non-null activity
     * and is then reused by later passes through setValue, so a rebind allocates nothing new.
     */
    private ActivityScanBindingImpl.OnCheckedChangeListenerImpl1 mActivityOnTimeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private ActivityScanBindingImpl.OnClickListenerImpl mActivityClickScanAndroidViewViewOnClickListener;

    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root in slot 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (ImageView) bindings[5]
            , (Toolbar) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // Tags are cleared only on the root and on the three views that receive listeners.
        this.cbSize.setTag(null);
        this.cbTime.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation flag; under the 0x3L mask in executeBindings it
                // rebuilds the listeners even when the activity flag is unset.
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
            setActivity((ScanActivity) variable);
        }
        else {
            // Any id other than BR.activity is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ScanActivity Activity) {
        // The value is stored before flag 0x1 is raised, so the pass that requestRebind schedules
        // reads the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered for BR.activity on this binding.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after setActivity(a), dirtyFlags is 0x1, and 0x1 & 0x3L is 0x1, which is
        // nonzero, so the listener block runs. After invalidateAll, 0x2 & 0x3L is 0x2, which is
        // also nonzero.
        ScanActivity activity = mActivity;
        CompoundButton.OnCheckedChangeListener activityOnSizeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        CompoundButton.OnCheckedChangeListener activityOnTimeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        View.OnClickListener activityClickScanAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When activity is null the three locals stay null, and the block below still runs
                // and clears the listeners on the views.
                if (activity != null) {
                    // read activity::onSizeCheckedChanged
                    activityOnSizeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mActivityOnSizeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mActivityOnSizeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mActivityOnSizeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(activity));
                    // read activity::onTimeCheckedChanged
                    activityOnTimeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mActivityOnTimeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mActivityOnTimeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mActivityOnTimeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(activity));
                    // read activity::clickScan
                    activityClickScanAndroidViewViewOnClickListener = (((mActivityClickScanAndroidViewViewOnClickListener == null) ? (mActivityClickScanAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickScanAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setListeners(this.cbSize, activityOnSizeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // With a null InverseBindingListener, setListeners installs the given listener on the
            // check box as is, and no two-way binding of the checked state is set up.
            CompoundButtonBindingAdapter.setListeners(this.cbTime, activityOnTimeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // Passing null removes any earlier click listener from tvScan.
            this.tvScan.setOnClickListener(activityClickScanAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        private ScanActivity value;
        /**
         * Retargets the reused listener. Returning null for a null activity means executeBindings
         * installs no listener rather than one holding null.
         */
        public OnCheckedChangeListenerImpl setValue(ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // value is non-null here, because setValue is only called with a non-null activity and
            // only its result is installed.
            this.value.onSizeCheckedChanged(arg0, arg1);
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements CompoundButton.OnCheckedChangeListener{
        private ScanActivity value;
        public OnCheckedChangeListenerImpl1 setValue(ScanActivity value) {
            this.value = value;
            // Follows the same null rule as OnCheckedChangeListenerImpl, but forwards to
            // onTimeCheckedChanged.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.onTimeCheckedChanged(arg0, arg1);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ScanActivity value;
        public OnClickListenerImpl setValue(ScanActivity value) {
            this.value = value;
            // Follows the same null rule; clicks are forwarded to clickScan together with the
            // clicked view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickScan(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
