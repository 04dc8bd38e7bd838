/*
 * The data binding base class for the activity_edit_list layout. It exposes the layout's seven
 * views that have ids as final fields, and offers static inflate and bind helpers. Both helpers go
 * through ViewDataBinding with the layout resource, so the object returned is the concrete
 * subclass that data binding picks for that layout. The overloads without a component use
 * DataBindingUtil's default component, and the overloads that take one are deprecated.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnotra.R;

public abstract class ActivityEditListBinding extends ViewDataBinding {
  @NonNull
  public final Button addToPlayListButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button favoriteButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectListButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields are set once here from views the subclass has already found, so they never change
   * afterwards.
   */
  protected ActivityEditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addToPlayListButton, AppBarLayout appBar, Button deleteButton, Button favoriteButton, RecyclerView recyclerView, Button selectListButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToPlayListButton = addToPlayListButton;
    this.appBar = appBar;
    this.deleteButton = deleteButton;
    this.favoriteButton = favoriteButton;
    this.recyclerView = recyclerView;
    this.selectListButton = selectListButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditListBinding>inflateInternal(inflater, R.layout.activity_edit_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditListBinding>inflateInternal(inflater, R.layout.activity_edit_list, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from activity_edit_list, such as a content view set
   * earlier.
   */
  public static ActivityEditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditListBinding)bind(component, view, R.layout.activity_edit_list);
  }
}
