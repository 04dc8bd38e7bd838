/*
 * Exposes the list and the two buttons of the select-list dialog layout as final fields. Its
 * static helpers either inflate R.layout.dialog_select_list or wrap a view already inflated from
 * it, both through ViewDataBinding. Callers that do not pass a component get DataBindingUtil's
 * default one.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;

public abstract class DialogSelectListBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button createButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the views the subclass found and stores each in a final field.
   */
  protected DialogSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button createButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.createButton = createButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectListBinding>inflateInternal(inflater, R.layout.dialog_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectListBinding>inflateInternal(inflater, R.layout.dialog_select_list, null, false, component);
  }

  public static DialogSelectListBinding bind(@NonNull View view) {
    // Forwards the view together with the default component to the component-taking bind, which
    // builds the binding for dialog_select_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectListBinding)bind(component, view, R.layout.dialog_select_list);
  }
}
