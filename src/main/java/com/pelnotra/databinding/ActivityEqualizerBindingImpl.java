/*
 * Binds the equalizer screen's layout: it looks up 28 views once, hands them to the parent
 * binding's fields, and wires one click handler from the bound activity onto the ivEqSelect image.
 * Changes are tracked in the two-bit mDirtyFlags: setActivity raises bit 0x1 and invalidateAll
 * sets bit 0x2, and each then asks for a rebind. executeBindings later snapshots and clears those
 * bits and, when either was set, sets the click listener. A single cached OnClickListenerImpl is
 * reused across rebinds, with only its target activity swapped.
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
 * The views are fixed at construction; only the click listener on ivEqSelect changes on each
 * binding pass.
 */
public class ActivityEqualizerBindingImpl extends ActivityEqualizerBinding  {

    /**
     * sIncludes is null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 2 to 27. Slots 0 and 1 are not
        // listed here; the constructor reads slot 0 as the root ConstraintLayout and slot 1 as
        // ivEqSelect.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.presetIv, 3);
        sViewsWithIds.put(R.id.presetTv, 4);
        sViewsWithIds.put(R.id.tv_top_seek_bar1, 5);
        sViewsWithIds.put(R.id.tv_top_seek_bar2, 6);
        sViewsWithIds.put(R.id.tv_top_seek_bar3, 7);
        sViewsWithIds.put(R.id.tv_top_seek_bar4, 8);
        sViewsWithIds.put(R.id.tv_top_seek_bar5, 9);
        sViewsWithIds.put(R.id.tv_bottom_seek_bar1, 10);
        sViewsWithIds.put(R.id.tv_bottom_seek_bar2, 11);
        sViewsWithIds.put(R.id.tv_bottom_seek_bar3, 12);
        sViewsWithIds.put(R.id.tv_bottom_seek_bar4, 13);
        sViewsWithIds.put(R.id.tv_bottom_seek_bar5, 14);
        sViewsWithIds.put(R.id.equalizerSeekBar1, 15);
        sViewsWithIds.put(R.id.equalizerSeekBar2, 16);
        sViewsWithIds.put(R.id.equalizerSeekBar3, 17);
        sViewsWithIds.put(R.id.equalizerSeekBar4, 18);
        sViewsWithIds.put(R.id.equalizerSeekBar5, 19);
        sViewsWithIds.put(R.id.iv_bass_bg, 20);
        sViewsWithIds.put(R.id.rotate_bass_view, 21);
        sViewsWithIds.put(R.id.circle_bass_progressbar, 22);
        sViewsWithIds.put(R.id.iv_bass_title, 23);
        sViewsWithIds.put(R.id.iv_virtualizer_bg, 24);
        sViewsWithIds.put(R.id.rotate_virtualizer_view, 25);
        sViewsWithIds.put(R.id.circle_virtualizer_progressbar, 26);
        sViewsWithIds.put(R.id.iv_virtualizer_title, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListener;

    public ActivityEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot for each index from 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; this layout observes no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[22]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[26]
            , (com.pelnotra.widget.EqualizerSeekBar) bindings[15]
            , (com.pelnotra.widget.EqualizerSeekBar) bindings[16]
            , (com.pelnotra.widget.EqualizerSeekBar) bindings[17]
            , (com.pelnotra.widget.EqualizerSeekBar) bindings[18]
            , (com.pelnotra.widget.EqualizerSeekBar) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.pelnotra.widget.RotateView) bindings[21]
            , (com.pelnotra.widget.RotateView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on ivEqSelect and on the root once they are mapped, leaving their tags
        // free for other code.
        this.ivEqSelect.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass sets the click listener even before
        // any activity is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it replaces any earlier bits. Any nonzero value
                // still passes the 0x3 test in executeBindings, so a full rebind always reaches
                // the listener code.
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
        // Only BR.activity is recognised; any other id returns false and changes nothing, so
        // callers can tell the variable does not belong to this layout.
        if (BR.activity == variableId) {
            setActivity((com.pelnotra.modules.equalizer.EqualizerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.pelnotra.modules.equalizer.EqualizerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Raises bit 0x1 under the lock that executeBindings also takes, so a concurrent pass
            // cannot lose the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        // Only schedules a rebind; the listener on ivEqSelect changes when executeBindings runs,
        // not inside this setter.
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
            // Snapshots the flags and zeroes them in one locked step. A setActivity that arrives
            // after this point sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.equalizer.EqualizerActivity activity = mActivity;
        android.view.View.OnClickListener activityClickShowPopAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2 and mActivity is null, so 0x2 & 0x3
        // = 2 and the branch runs with a null listener. After setActivity(a) the flags are 0x1,
        // and the listener wraps a.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity no listener object is created or touched, and the local
                // listener stays null.
                if (activity != null) {
                    // read activity::clickShowPop(android.view.View)
                    activityClickShowPopAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes any click handler left from an earlier pass. Otherwise the
            // one cached OnClickListenerImpl instance is set.
            this.ivEqSelect.setOnClickListener(activityClickShowPopAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks. It is replaced in place on every rebind that has a
         * non-null activity.
         */
        private com.pelnotra.modules.equalizer.EqualizerActivity value;
        public OnClickListenerImpl setValue(com.pelnotra.modules.equalizer.EqualizerActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller install no listener at all,
            // rather than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the activity's clickShowPop.
            this.value.clickShowPop(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
