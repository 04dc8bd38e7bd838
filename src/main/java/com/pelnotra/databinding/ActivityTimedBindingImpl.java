/*
 * Wires the TimedActivity's handlers to the activity_timed controls: a click handler on rbTimeDiy
 * and checked-change handlers on the rgTimed and rgTimedMode groups. setActivity stores the
 * activity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later snapshots and clears the bits and, when either bit is set, reattaches the
 * listeners. Each of the three static listener classes holds one activity reference and forwards
 * its callback to one activity method, and each instance is created once and reused across passes.
 * With no activity set, the listeners are removed from the views.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.pelnotra.BR;
import com.pelnotra.R;
import com.pelnotra.modules.timed.TimedActivity;

public class ActivityTimedBindingImpl extends ActivityTimedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bound listeners are mapped by id, in slots 4 to 13; slots 1 to 3 are
        // filled for rgTimed, rbTimeDiy and rgTimedMode, the views that receive listeners.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title1, 5);
        sViewsWithIds.put(R.id.rb_close, 6);
        sViewsWithIds.put(R.id.rb_time15, 7);
        sViewsWithIds.put(R.id.rb_time30, 8);
        sViewsWithIds.put(R.id.rb_time45, 9);
        sViewsWithIds.put(R.id.rb_time60, 10);
        sViewsWithIds.put(R.id.tv_title2, 11);
        sViewsWithIds.put(R.id.rb_stop, 12);
        sViewsWithIds.put(R.id.rb_playing_stop, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private ActivityTimedBindingImpl.OnCheckedChangeListenerImpl checkedListener;
    /**
     * Like the two checked-change listener fields, this is created on first need in
     * executeBindings and then reused on later passes.
     */
    private ActivityTimedBindingImpl.OnClickListenerImpl mClickListener;
    private ActivityTimedBindingImpl.OnCheckedChangeListenerImpl1 modeCheckedListener;

    public ActivityTimedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, the three listener views and the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTimedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, for example rbTimeDiy is slot 2 and rgTimedMode is slot
        // 3.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[1]
            , (RadioGroup) bindings[3]
            , (Toolbar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, each view that gets listeners has its tag reset to null after mapping.
        this.rbTimeDiy.setTag(null);
        this.rgTimed.setTag(null);
        this.rgTimedMode.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass attaches listeners if an activity is already
        // present and clears them otherwise.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; with 0x2 set, the next pass rewires
                // all three listeners.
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
            setActivity((TimedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable TimedActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed, under the same lock that executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers the activity property changed, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshot and cleared under the lock, so a setActivity arriving during
            // the pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        TimedActivity activity = mActivity;
        OnCheckedChangeListenerImpl activityOnTimedCheckedChanged;
        OnClickListenerImpl activityClickDiy;
        OnCheckedChangeListenerImpl1 activityOnTimedModeCheckedChanged;

        // The 0x3 mask covers both the activity bit and the invalidate bit. For example, after
        // setActivity(a) the flags are 0x1; 0x1 & 0x3 is nonzero, and because a is non-null the
        // listeners are pointed at a.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // reuse the listener stubs, only swapping the activity they call
            if (checkedListener == null) {
                checkedListener = new OnCheckedChangeListenerImpl();
            }
            activityOnTimedCheckedChanged = checkedListener.setValue(activity);
            if (mClickListener == null) {
                mClickListener = new OnClickListenerImpl();
            }
            activityClickDiy = mClickListener.setValue(activity);
            if (modeCheckedListener == null) {
                modeCheckedListener = new OnCheckedChangeListenerImpl1();
            }
            activityOnTimedModeCheckedChanged = modeCheckedListener.setValue(activity);
        }
        else {
            // With no activity or no set flag, all three stay null; when a flag is set, the views
            // below then lose their listeners.
            activityOnTimedModeCheckedChanged = null;
            activityOnTimedCheckedChanged = null;
            activityClickDiy = null;
        }
        // Runs whenever a flag is set, even with a null activity, so clearing the activity
        // detaches the old handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rbTimeDiy.setOnClickListener(activityClickDiy);
            // No inverse-binding listener is passed, so the checked id is never written back to a
            // variable.
            RadioGroupBindingAdapter.setListeners(this.rgTimed, activityOnTimedCheckedChanged, null);
            RadioGroupBindingAdapter.setListeners(this.rgTimedMode, activityOnTimedModeCheckedChanged, null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        /**
         * Target of onCheckedChanged, reassigned on each pass.
         */
        private TimedActivity value;
        public OnCheckedChangeListenerImpl setValue(TimedActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller hand null to the view instead of
            // a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Forwards the group and its checked id unchanged to onTimedCheckedChanged.
            this.value.onTimedCheckedChanged(arg0, arg1);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TimedActivity value;
        public OnClickListenerImpl setValue(TimedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to clickDiy.
            this.value.clickDiy(arg0);
        }
    }
    /**
     * Same pattern as the first checked-change class, but it forwards to
     * onTimedModeCheckedChanged, which keeps the rgTimedMode handler separate from the rgTimed
     * one.
     */
    public static class OnCheckedChangeListenerImpl1 implements RadioGroup.OnCheckedChangeListener{
        private TimedActivity value;
        public OnCheckedChangeListenerImpl1 setValue(TimedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            this.value.onTimedModeCheckedChanged(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): null
    flag mapping end*/
}
