/*
 * Binds dialog_bottom_song to a BottomSongDialog so that its six icons hand taps to the dialog's
 * click method. The four text views are only looked up by id and take no binding. Dirty bits set
 * by setDialog or invalidateAll lead the library to call executeBindings. executeBindings gives
 * all six icons one shared listener, or null when no dialog is set. The constructor maps eleven
 * slots and schedules the first bind.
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
import com.pelnotra.modules.song.BottomSongDialog;

public class DialogBottomSongBindingImpl extends DialogBottomSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DialogBottomSongBindingImpl.OnClickListenerImpl clickListener;
    /**
     * Bit 1 means the dialog changed and bit 2 means a full rebind. The all-ones start keeps
     * hasPendingBindings true until the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Text views without binding expressions are found by id into slots 7 to 10. Slots 0 to 6
        // hold the root and the six icons, found through layout tags, which is why mapBindings is
        // asked for 11 slots.
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_add_queue, 8);
        sViewsWithIds.put(R.id.tv_play_next, 9);
        sViewsWithIds.put(R.id.tv_add_playlist, 10);
    }

    public DialogBottomSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are taken and reset atomically with setDialog's update, so no dialog change is
        // dropped between read and clear.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BottomSongDialog mDialog = this.mDialog;
        DialogBottomSongBindingImpl.OnClickListenerImpl mDialogClickAndroidViewViewOnClickListener = null;
        // Either bit triggers the work. Example: a fresh binding has flags 2, and 2 & 3 = 2, so
        // all six icons are assigned. With no dialog they receive null and have no click handler.
        if ((dirtyFlags & 3) != 0 && mDialog != null) {
            // Made lazily and reused, so each rebind only swaps the dialog inside the same
            // listener.
            if (this.clickListener == null) {
                this.clickListener = new DialogBottomSongBindingImpl.OnClickListenerImpl();
            }
            mDialogClickAndroidViewViewOnClickListener = this.clickListener.setValue(mDialog);
        }
        if ((dirtyFlags & 3) != 0) {
            this.ivAddPlaylist.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivAddQueue.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivDeleteSong.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivPlayNext.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivSetRinging.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
            this.ivSongInfo.setOnClickListener(mDialogClickAndroidViewViewOnClickListener);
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
            // Setting 2 discards bit 1. This is harmless because the mask 3 in executeBindings
            // treats both bits alike.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, since the binding observes no fields and passes a local field count of 0 to
        // super.
        return false;
    }

    @Override
    public void setDialog(@Nullable BottomSongDialog Dialog) {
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
        // Only BR.dialog is handled, and other ids report false. A value that is not a
        // BottomSongDialog fails the cast unless it is null.
        if (BR.dialog == variableId) {
            setDialog((BottomSongDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DialogBottomSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. For example, add-to-queue
        // comes from slot 1, play-next from 2, add-to-playlist from 3 and delete from 6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
        );
        // Only the icons and the root carried binding tags, so only they are cleared. The id-found
        // text views keep their tags.
        this.ivAddPlaylist.setTag(null);
        this.ivAddQueue.setTag(null);
        this.ivDeleteSong.setTag(null);
        this.ivPlayNext.setTag(null);
        this.ivSetRinging.setTag(null);
        this.ivSongInfo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // Queues the first bind so the icons' listener state is applied even if no dialog is ever
        // set.
        invalidateAll();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BottomSongDialog dialog;

        public OnClickListenerImpl setValue(BottomSongDialog value) {
            this.dialog = value;
            // A null dialog returns null, so executeBindings clears the icons' handlers instead of
            // setting one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // All six icons share this listener, so the clicked view is what lets the dialog tell
            // which action was chosen.
            this.dialog.click(view);
        }
    }
}
