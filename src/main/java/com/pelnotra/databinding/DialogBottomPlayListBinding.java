/*
 * Declares the binding for the dialog_bottom_play_list layout. It holds final references to the
 * add, delete and play-all icons and the title, plus the bindable dialog. Every static inflate
 * overload ends in inflateInternal with this layout and either the default or a given component,
 * and the bind overloads attach to a view already inflated. The concrete subclass supplies
 * setDialog and wires the icons' click listeners.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.modules.allsong.BottomPlayListDialog;

public abstract class DialogBottomPlayListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddPlaylist;

    @NonNull
    public final ImageView ivDeletePlaylist;

    @NonNull
    public final ImageView ivPlayAll;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected BottomPlayListDialog mDialog;

    /**
     * The subclass passes the views it mapped from the inflated layout. The order of these
     * parameters decides which view lands in which field, so a reordering silently swaps icons.
     */
    protected DialogBottomPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount
                                 , ImageView ivAddPlaylist
                                 , ImageView ivDeletePlaylist
                                 , ImageView ivPlayAll
                                 , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddPlaylist = ivAddPlaylist;
        this.ivDeletePlaylist = ivDeletePlaylist;
        this.ivPlayAll = ivPlayAll;
        this.tvTitle = tvTitle;
    }

    public abstract void setDialog(@Nullable com.pelnotra.modules.allsong.BottomPlayListDialog Dialog);

    @Nullable
    public com.pelnotra.modules.allsong.BottomPlayListDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogBottomPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component installed through DataBindingUtil as the default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is not attached and takes no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomPlayListBinding>inflateInternal(inflater, R.layout.dialog_bottom_play_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogBottomPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomPlayListBinding>inflateInternal(inflater, R.layout.dialog_bottom_play_list, root, attachToRoot, component);
    }

    public static DialogBottomPlayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomPlayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from dialog_bottom_play_list, because the
        // library picks the binding class by the layout id.
        return (DialogBottomPlayListBinding)bind(component, view, R.layout.dialog_bottom_play_list);
    }
}
