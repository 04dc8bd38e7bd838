/*
 * Holds typed references to the three views of the activity_play_history layout and a bindable
 * activity variable. Its static factories either inflate that layout or wrap a view that is
 * already inflated. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_play_history, and each bind overload ends in ViewDataBinding.bind, so the
 * library builds the concrete binding from the layout id. The view fields are final and set once
 * in the constructor. Only mActivity can change later, through the subclass setter.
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
import com.pelnotra.modules.history.PlayHistoryActivity;
import com.pelnotra.widget.BottomMusicView;

/**
 * Base type for the recently played screen. Nothing in the layout reads the activity.
 */
public abstract class ActivityPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BottomMusicView bottomMusicView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected PlayHistoryActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityPlayHistoryBindingImpl passes 0.
   */
  protected ActivityPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomMusicView bottomMusicView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMusicView = bottomMusicView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable PlayHistoryActivity activity);

  @Nullable
  public PlayHistoryActivity getActivity() {
    // Null until setActivity has run.
    return mActivity;
  }

  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPlayHistoryBinding>inflateInternal(inflater, R.layout.activity_play_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityPlayHistoryBinding>inflateInternal(inflater, R.layout.activity_play_history, null, false, component);
  }

  public static ActivityPlayHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_play_history layout for this cast.
    return (ActivityPlayHistoryBinding)bind(component, view, R.layout.activity_play_history);
  }
}
