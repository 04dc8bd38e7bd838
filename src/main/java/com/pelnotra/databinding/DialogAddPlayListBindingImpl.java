/*
 * Connects the tvCancel and tvOk views of the add-playlist layout to an AddPlayListDialog.
 * mapBindings fills a 5-slot array, the constructor hands the slots to the parent and marks
 * everything dirty, setDialog stores the dialog and sets a dirty bit, and executeBindings,
 * scheduled through requestRebind, clears the bits and sets the two cached listeners. mDirtyFlags
 * carries that state between the calls and is read and changed under synchronized(this).
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;

public class DialogAddPlayListBindingImpl extends DialogAddPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_tip goes to slot 3 and et_name to slot 4; slots 0 to 2 (root, tvOk, tvCancel) are not
     * listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.et_name, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mAndroidViewViewOnClickListenerDialogClickCancel;
    /**
     * Both listener holders are created on the first bind with a non-null dialog and reused after
     * that, with setValue swapping in the current dialog.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnClickListenerDialogClickOk;

    public DialogAddPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0, tvOk at 1, tvCancel at 2, tvTip at 3, etName at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAddPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must agree with sViewsWithIds and the parent's parameter order (etName,
        // tvCancel, tvOk, tvTip).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind, which leaves
        // both listeners null while no dialog is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1; the 0x3 mask in executeBindings still rebinds the
                // dialog.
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
        // Only BR.dialog is known to this layout; any other id returns false.
        if (BR.dialog == variableId) {
            setDialog((com.pelnotra.modules.main.AddPlayListDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.pelnotra.modules.main.AddPlayListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 records the new dialog before observers are notified and a rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setDialog during this pass sets a new
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnotra.modules.main.AddPlayListDialog dialog = mDialog;
        OnClickListenerImpl androidViewViewOnClickListenerDialogClickCancel = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerDialogClickOk = null;
    
        // Example: setDialog(d) after construction leaves 0x3, so both listeners are rebuilt for
        // d; with d null they stay null and are removed from the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    // read Dialog::clickCancel
                    androidViewViewOnClickListenerDialogClickCancel = (((mAndroidViewViewOnClickListenerDialogClickCancel == null) ? (mAndroidViewViewOnClickListenerDialogClickCancel = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerDialogClickCancel).setValue(dialog));
                    // read Dialog::clickOk
                    androidViewViewOnClickListenerDialogClickOk = (((mAndroidViewViewOnClickListenerDialogClickOk == null) ? (mAndroidViewViewOnClickListenerDialogClickOk = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerDialogClickOk).setValue(dialog));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCancel.setOnClickListener(androidViewViewOnClickListenerDialogClickCancel);
            this.tvOk.setOnClickListener(androidViewViewOnClickListenerDialogClickOk);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.AddPlayListDialog value;
        public OnClickListenerImpl setValue(com.pelnotra.modules.main.AddPlayListDialog value) {
            this.value = value;
            // A null dialog yields no listener; otherwise this same holder, now bound to value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCancel(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards the click to clickOk.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pelnotra.modules.main.AddPlayListDialog value;
        public OnClickListenerImpl1 setValue(com.pelnotra.modules.main.AddPlayListDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickOk(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
