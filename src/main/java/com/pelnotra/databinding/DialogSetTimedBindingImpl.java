/*
 * Binds dialog_set_timed to a SetTimedDialog, routing taps on the cancel and ok texts to the
 * dialog's onViewClicked method. The time field and tip are only looked up by id and have no
 * binding expression. setDialog and invalidateAll set dirty bits and request a rebind.
 * executeBindings then gives both texts one shared listener, or null without a dialog. The
 * constructor maps five slots and schedules the first bind.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;
import com.pelnotra.modules.timed.SetTimedDialog;

public class DialogSetTimedBindingImpl extends DialogSetTimedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DialogSetTimedBindingImpl.OnClickListenerImpl clickListener;
    /**
     * Bit 1 marks a new dialog and bit 2 a full rebind. The all-ones start keeps the binding
     * pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The tip and time field are located by id into slots 3 and 4. Slots 0 to 2 are the root
        // and the two tappable texts, found through layout tags.
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.et_time, 4);
    }

    public DialogSetTimedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing happen in one locked step, so a concurrent setDialog leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SetTimedDialog mDialog = this.mDialog;
        DialogSetTimedBindingImpl.OnClickListenerImpl mDialogOnViewClickedAndroidViewViewOnClickListener = null;
        // Either bit causes a rebind. Example: constructed flags are 2, and 2 & 3 = 2, so cancel
        // and ok are assigned at once, receiving null while no dialog exists.
        if ((dirtyFlags & 3) != 0 && mDialog != null) {
            // Created once and reused, so rebinding only replaces the dialog reference inside it.
            if (this.clickListener == null) {
                this.clickListener = new DialogSetTimedBindingImpl.OnClickListenerImpl();
            }
            mDialogOnViewClickedAndroidViewViewOnClickListener = this.clickListener.setValue(mDialog);
        }
        if ((dirtyFlags & 3) != 0) {
            this.tvCancel.setOnClickListener(mDialogOnViewClickedAndroidViewViewOnClickListener);
            this.tvOk.setOnClickListener(mDialogOnViewClickedAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 2, replacing any pending bit 1, which executeBindings treats the same
            // through mask 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void setDialog(@Nullable SetTimedDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.dialog is recognised, and other ids return false. A non-null value of the wrong
        // type throws on the cast.
        if (BR.dialog == variableId) {
            setDialog((SetTimedDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DialogSetTimedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 feeds ok and slot 2 feeds cancel, the reverse of their parameter order. The
        // id-found slots 4 and 3 supply the time field and tip.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Only the tag-found views, the root, cancel and ok, have their tags cleared. The id-found
        // tip and time field are untouched.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        // Queues the first bind, so cancel and ok get their listener state without waiting for
        // setDialog.
        invalidateAll();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the dialog that receives taps. It is replaced on every bind that has a dialog.
         */
        private SetTimedDialog choiceListener;

        public OnClickListenerImpl setValue(SetTimedDialog value) {
            this.choiceListener = value;
            // Returning null for a null dialog lets executeBindings remove the handlers instead of
            // attaching one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Cancel and ok share this listener, so the clicked view is passed for the dialog to
            // tell them apart.
            this.choiceListener.onViewClicked(view);
        }
    }
}
