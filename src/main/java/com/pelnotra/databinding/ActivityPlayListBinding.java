/*
 * Holds typed references to the RecyclerView and Toolbar of the activity_play_list layout, plus a
 * bindable PlayListActivity. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_play_list, and each bind overload ends in ViewDataBinding.bind, which returns
 * the binding the library made for that layout. The views are fixed at construction. The activity
 * is replaced only through the abstract setter that the subclass implements.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.modules.playlist.PlayListActivity;

/**
 * Base type for the playlist picker: list and toolbar, plus the bindable activity.
 */
public abstract class ActivityPlayListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected PlayListActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityPlayListBindingImpl passes 0.
   */
  protected ActivityPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass in this package only stores the value, without scheduling a rebind.
   */
  public abstract void setActivity(@Nullable PlayListActivity activity);

  @Nullable
  public PlayListActivity getActivity() {
    // Stays null until setActivity stores a value.
    return mActivity;
  }

  public static ActivityPlayListBinding bind(@NonNull View view) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_play_list layout.
    return (ActivityPlayListBinding)bind(component, view, R.layout.activity_play_list);
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return (ActivityPlayListBinding)inflateInternal(inflater, R.layout.activity_play_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return (ActivityPlayListBinding)inflateInternal(inflater, R.layout.activity_play_list, null, false, component);
  }
}
