/*
 * Binds the folder row layout, R.layout.item_folder, to two image views, one text view and a
 * nullable PlayList variable. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). The concrete subclass stores the
 * PlayList and pushes it into the views through setPlayList.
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
import com.pelnotra.bean.PlayList;

public abstract class ItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvFolderName;

  /**
   * Holds the last value given to setPlayList, and getPlayList returns it as is. It stays null
   * until a subclass setter runs, or after null is passed.
   */
  @Bindable
  protected PlayList mPlayList;

  protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFolder, ImageView ivMore, TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFolder = ivFolder;
    this.ivMore = ivMore;
    this.tvFolderName = tvFolderName;
  }

  /**
   * Implementations must store the value in mPlayList, because getPlayList reads only that field.
   */
  public abstract void setPlayList(@Nullable PlayList playList);

  @Nullable
  public PlayList getPlayList() {
    return mPlayList;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself. With true, the view is attached to root at once.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  public static ItemFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_folder layout.
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
