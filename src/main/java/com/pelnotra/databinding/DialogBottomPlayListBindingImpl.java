/*
 * Binds dialog_bottom_play_list to a BottomPlayListDialog so the add, delete and play-all icons
 * report taps to the dialog's click method. setDialog or invalidateAll mark dirty bits and request
 * a rebind. executeBindings then assigns one shared listener, or null when there is no dialog, to
 * the three icons. The constructor maps five view slots, hands four of them to the superclass
 * fields and schedules the initial bind.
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
import com.pelnotra.modules.allsong.BottomPlayListDialog;

public class DialogBottomPlayListBindingImpl extends DialogBottomPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DialogBottomPlayListBindingImpl.OnClickListenerImpl clickListener;
    /**
     * Every bit set at first, so the binding counts as pending until a bind clears it. setDialog
     * later adds bit 1, and invalidateAll resets the flags to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The title is looked up by id into slot 4. The root and the three icons fill slots 0 to 3
        // through layout tags.
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public DialogBottomPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are swapped to 0 under the lock, so a setDialog arriving mid-bind sets bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BottomPlayListDialog mDialog = this.mDialog;
        DialogBottomPlayListBindingImpl.OnClickListenerImpl mDialogClickAndroidViewViewOnClickListener = null;
        // Either dirty bit rebinds. Example: after setDialog following construction the flags are
        // 2 | 1 = 3, and 3 & 3 is non-zero, so the listener is set to the new dialog.
        if ((dirtyFlags & 3) != 0 && mDialog != null) {
            // The listener object is reused across binds so only its dialog reference changes.
            if (this.clickListener == null) {
                this.clickListener = new DialogBottomPlayListBindingImpl.OnClickListenerImpl();
            }
            mDialogClickAndroidViewViewOnClickListener = this.clickListener.setValue(mDialog);
        }
        if ((dirtyFlags & 3) != 0) {
            this.ivAddPlaylist.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivDeletePlaylist.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivPlayAll.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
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
            // Replaces rather than adds bits. Bit 2 alone covers a pending dialog change, because
            // executeBindings tests both bits together.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    public void setDialog(@Nullable BottomPlayListDialog Dialog) {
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
        // Accepts only BR.dialog and returns false for any other id. A non-null value of another
        // type throws on the cast.
        if (BR.dialog == variableId) {
            setDialog((BottomPlayListDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DialogBottomPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: play-all comes from slot 1, add from slot 2, delete
        // from slot 3 and the title from slot 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
        );
        // Drops the layout tags that guided mapBindings on the three icons and the root.
        // setRootTag then ties this binding to the root view.
        this.ivAddPlaylist.setTag(null);
        this.ivDeletePlaylist.setTag(null);
        this.ivPlayAll.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings, so the icons get their listener state without waiting
        // for setDialog.
        invalidateAll();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BottomPlayListDialog dialog;

        public OnClickListenerImpl setValue(BottomPlayListDialog value) {
            this.dialog = value;
            // A null dialog yields a null listener, so the icons end up with no click handler
            // instead of one that would fail.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The tapped view is forwarded so the dialog's click method can serve all three icons.
            this.dialog.click(view);
        }
    }
}
