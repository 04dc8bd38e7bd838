/*
 * Declares the view handles and the bindable AddPlayListDialog variable for the
 * dialog_add_play_list layout, plus static factories that inflate that layout or bind an existing
 * root. Every factory ends in inflateInternal or bind with R.layout.dialog_add_play_list, filling
 * in DataBindingUtil.getDefaultComponent() when no component is passed, and
 * DialogAddPlayListBindingImpl supplies the views and implements setDialog.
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
import com.pelnotra.modules.main.AddPlayListDialog;

public abstract class DialogAddPlayListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  /**
   * Null until setDialog stores a dialog; getDialog returns it unchanged.
   */
  @Bindable
  protected AddPlayListDialog mDialog;

  protected DialogAddPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvCancel, TextView tvOk, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  /**
   * The implementation wires tvCancel and tvOk to the dialog's clickCancel and clickOk on the next
   * bind; passing null removes both listeners.
   */
  public abstract void setDialog(@Nullable AddPlayListDialog dialog);

  @Nullable
  public AddPlayListDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAddPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a null root attaches nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddPlayListBinding>inflateInternal(inflater, R.layout.dialog_add_play_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddPlayListBinding>inflateInternal(inflater, R.layout.dialog_add_play_list, null, false, component);
  }

  public static DialogAddPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_add_play_list layout.
    return (DialogAddPlayListBinding)bind(component, view, R.layout.dialog_add_play_list);
  }
}
