/*
 * Declares the binding for the dialog_bottom_song layout. It exposes six icons (add to playlist,
 * add to queue, delete, play next, set ringing, song info), four text views and the bindable
 * BottomSongDialog. The static inflate and bind overloads all lead to the library's
 * inflateInternal or bind with this layout id, using the default component unless one is given.
 * The concrete subclass sets the views through the protected constructor and implements setDialog.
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
import com.pelnotra.modules.song.BottomSongDialog;

public abstract class DialogBottomSongBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddPlaylist;

    @NonNull
    public final ImageView ivAddQueue;

    @NonNull
    public final ImageView ivDeleteSong;

    @NonNull
    public final ImageView ivPlayNext;

    @NonNull
    public final ImageView ivSetRinging;

    @NonNull
    public final ImageView ivSongInfo;

    @NonNull
    public final TextView tvAddPlaylist;

    @NonNull
    public final TextView tvAddQueue;

    @NonNull
    public final TextView tvPlayNext;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected BottomSongDialog mDialog;

    /**
     * The subclass supplies views from its mapped array. Fields are filled strictly by parameter
     * position, so the ten arguments must arrive in this order.
     */
    protected DialogBottomSongBinding(Object _bindingComponent, View _root, int _localFieldCount
                                 , ImageView ivAddPlaylist
                                 , ImageView ivAddQueue
                                 , ImageView ivDeleteSong
                                 , ImageView ivPlayNext
                                 , ImageView ivSetRinging
                                 , ImageView ivSongInfo
                                 , TextView tvAddPlaylist
                                 , TextView tvAddQueue
                                 , TextView tvPlayNext
                                 , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddPlaylist = ivAddPlaylist;
        this.ivAddQueue = ivAddQueue;
        this.ivDeleteSong = ivDeleteSong;
        this.ivPlayNext = ivPlayNext;
        this.ivSetRinging = ivSetRinging;
        this.ivSongInfo = ivSongInfo;
        this.tvAddPlaylist = tvAddPlaylist;
        this.tvAddQueue = tvAddQueue;
        this.tvPlayNext = tvPlayNext;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass so that setting the dialog also marks the binding dirty and
     * requests a rebind.
     */
    public abstract void setDialog(@Nullable com.pelnotra.modules.song.BottomSongDialog Dialog);

    @Nullable
    public com.pelnotra.modules.song.BottomSongDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogBottomSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component installed through DataBindingUtil as default, which can be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomSongBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is unattached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomSongBinding>inflateInternal(inflater, R.layout.dialog_bottom_song, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogBottomSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the dialog_bottom_song layout id, which is what lets
        // inflateInternal return this binding type.
        return ViewDataBinding.<DialogBottomSongBinding>inflateInternal(inflater, R.layout.dialog_bottom_song, root, attachToRoot, component);
    }

    public static DialogBottomSongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomSongBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from dialog_bottom_song, since the library chooses the
        // binding class by that layout id before the cast.
        return (DialogBottomSongBinding)bind(component, view, R.layout.dialog_bottom_song);
    }
}
