/*
 * Binds the bottom play-list dialog layout to a BottomMainPlayListDialog. The delete, play-all and
 * rename icons all forward taps to that dialog's click method. setDialog and invalidateAll set
 * dirty bits and ask for a rebind, and the data binding library then runs executeBindings.
 * executeBindings creates or reuses one shared listener and puts it on the three icons. The
 * constructor maps the inflated views into a five-slot array and schedules the first bind.
 */
package com.pelnotra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.BR;
import com.pelnotra.R;
import com.pelnotra.modules.main.BottomMainPlayListDialog;

public class DialogBottomMainPlayListBindingImpl extends DialogBottomMainPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DialogBottomMainPlayListBindingImpl.OnClickListenerImpl clickListener;
    /**
     * Bit 1 marks a changed dialog and bit 2 marks a full rebind. Starting with every bit set
     * makes hasPendingBindings report true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The title has no binding expression, so it is found by id and given fixed slot 4. Slots
        // 0 to 3 hold the root and the icons found through the layout's tags.
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public DialogBottomMainPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the same lock setDialog uses. A change that arrives
        // during this pass therefore sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BottomMainPlayListDialog mDialog = this.mDialog;
        DialogBottomMainPlayListBindingImpl.OnClickListenerImpl mDialogClickAndroidViewViewOnClickListener = null;
        // Mask 3 reacts to either bit. Example: right after construction the flags are 2, and 2 &
        // 3 = 2, so the icons are assigned even when no dialog is set yet. With a null dialog the
        // listener stays null and the icons lose any click handler.
        if ((dirtyFlags & 3) != 0 && mDialog != null) {
            // Created once and reused, so every rebind hands the icons the same listener object
            // with only its dialog swapped.
            if (this.clickListener == null) {
                this.clickListener = new DialogBottomMainPlayListBindingImpl.OnClickListenerImpl();
            }
            mDialogClickAndroidViewViewOnClickListener = this.clickListener.setValue(mDialog);
        }
        if ((dirtyFlags & 3) != 0) {
            this.ivDeletePlaylist.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivPlayAll.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivRename.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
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
            // This overwrites the flags instead of OR-ing them. A pending dialog bit is replaced
            // by bit 2, which executeBindings handles the same way.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, because the constructor passes a local field count of 0,
        // so no field change can require a rebind.
        return false;
    }

    @Override
    public void setDialog(@Nullable BottomMainPlayListDialog Dialog) {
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
        // Only the dialog variable is accepted, and any other id returns false. A non-null object
        // of the wrong type fails the cast with a ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((BottomMainPlayListDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DialogBottomMainPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        // Clears the tags mapBindings used to locate these views. Only the tag-found views are
        // cleared, and the id-found title is left alone.
        this.ivDeletePlaylist.setTag(null);
        this.ivPlayAll.setTag(null);
        this.ivRename.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Schedules the first bind, so listeners are applied even if setDialog is never called.
        invalidateAll();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BottomMainPlayListDialog dialog;

        public OnClickListenerImpl setValue(BottomMainPlayListDialog value) {
            this.dialog = value;
            // Returning null for a null dialog makes executeBindings clear the icons' listeners.
            // Otherwise it would attach a listener that calls through a null reference.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // One listener serves all three icons, so the tapped view is passed on for the dialog
            // to act on.
            this.dialog.click(view);
        }
    }
}
