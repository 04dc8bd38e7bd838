/*
 * Declares the binding for the dialog_set_timed layout. It exposes the time input field, the
 * cancel, ok and tip text views, and the bindable SetTimedDialog. The static inflate and bind
 * overloads resolve to the library's inflateInternal or bind with this layout id, using the
 * default component when none is given. The concrete subclass provides the views through the
 * protected constructor and implements setDialog.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.modules.timed.SetTimedDialog;

public abstract class DialogSetTimedBinding extends ViewDataBinding {
    @NonNull
    public final EditText etTime;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTip;

    @Bindable
    protected SetTimedDialog mDialog;

    /**
     * Views are assigned by parameter position, so the subclass must pass the input field, cancel,
     * ok and tip in exactly this order.
     */
    protected DialogSetTimedBinding(Object _bindingComponent, View _root, int _localFieldCount
                                 , EditText etTime
                                 , TextView tvCancel
                                 , TextView tvOk
                                 , TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTime = etTime;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
    }

    public abstract void setDialog(@Nullable com.pelnotra.modules.timed.SetTimedDialog Dialog);

    @Nullable
    public com.pelnotra.modules.timed.SetTimedDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogSetTimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSetTimedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSetTimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSetTimedBinding>inflateInternal(inflater, R.layout.dialog_set_timed, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogSetTimedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSetTimedBinding>inflateInternal(inflater, R.layout.dialog_set_timed, root, attachToRoot, component);
    }

    public static DialogSetTimedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSetTimedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from dialog_set_timed, because the library
        // picks the binding class from that layout id.
        return (DialogSetTimedBinding)bind(component, view, R.layout.dialog_set_timed);
    }
}
