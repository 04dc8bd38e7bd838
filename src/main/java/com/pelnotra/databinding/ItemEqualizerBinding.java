/*
 * Data-binding base for the item_equalizer row layout. It holds the row's title TextView and an
 * EqualizerBean variable, and its static factories inflate or bind that layout through
 * ViewDataBinding. ItemEqualizerBindingImpl implements setEqualizerBean and does the view updates,
 * while callers read the bean back through getEqualizerBean. The factories without a component
 * argument use DataBindingUtil's default component.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.modules.equalizer.EqualizerBean;

public abstract class ItemEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEqBgSelect;

  /**
   * Written only by the subclass's setter and read in its executeBindings; it stays null until a
   * bean is set.
   */
  @Bindable
  protected EqualizerBean mEqualizerBean;

  protected ItemEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEqBgSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEqBgSelect = tvEqBgSelect;
  }

  public abstract void setEqualizerBean(@Nullable EqualizerBean equalizerBean);

  @Nullable
  public EqualizerBean getEqualizerBean() {
    return mEqualizerBean;
  }

  @NonNull
  public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component passes DataBindingUtil's default component to the matching
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEqualizerBinding>inflateInternal(inflater, R.layout.item_equalizer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.<ItemEqualizerBinding>inflateInternal(inflater, R.layout.item_equalizer, null, false, component);
  }

  @Deprecated
  public static ItemEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_equalizer layout.
    return (ItemEqualizerBinding)bind(component, view, R.layout.item_equalizer);
  }
}
