/*
 * Gives typed access to the views of the song selection layout as final fields. It also offers
 * static ways to get an instance, either by inflating a fresh tree or by attaching to a view that
 * is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_select_song. Every bind overload ends in the library's bind with that same
 * layout id, so the subclass registered for the layout does the view lookup.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;

public abstract class ActivitySelectSongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView skinBackground;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Called by the subclass with the views it has already looked up. Each field is final and
   * assigned once here, so these references stay fixed for the life of the binding.
   */
  protected ActivitySelectSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnConfirm, EditText etSearch, ImageView ivSelectAll, RecyclerView recyclerView, ImageView skinBackground, LinearLayout titleBar, TextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etSearch = etSearch;
    this.ivSelectAll = ivSelectAll;
    this.recyclerView = recyclerView;
    this.skinBackground = skinBackground;
    this.titleBar = titleBar;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * Supplies the default component from DataBindingUtil, which is null unless the app set one.
   * With attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSongBinding>inflateInternal(inflater, R.layout.activity_select_song, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent.
    return ViewDataBinding.<ActivitySelectSongBinding>inflateInternal(inflater, R.layout.activity_select_song, null, false, component);
  }

  public static ActivitySelectSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind uses the layout id to choose which binding class to build. Its result is
    // then cast to this type.
    return (ActivitySelectSongBinding)bind(component, view, R.layout.activity_select_song);
  }
}
