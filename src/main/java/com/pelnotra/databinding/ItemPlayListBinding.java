/*
 * Binds the playlist row layout, R.layout.item_play_list, to two image views and two text views.
 * It also holds three nullable variables: a Boolean isShow, an Integer drawable id and a PlayList.
 * Each getter returns its protected field, which only the abstract setters of a subclass assign.
 * The inflate and bind overloads resolve the layout through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class ItemPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final TextView tvPlayListName;

  @NonNull
  public final TextView tvPlayListSinger;

  @Bindable
  protected Boolean mIsShow;

  @Bindable
  protected Integer mPlaceDrawableId;

  @Bindable
  protected PlayList mPlayList;

  /**
   * Takes the views in the fields' declaration order, which need not match their slots in the
   * layout. ItemPlayListBindingImpl, for example, passes slot 4 first.
   */
  protected ItemPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, ImageView ivPlayList, TextView tvPlayListName,
      TextView tvPlayListSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivPlayList = ivPlayList;
    this.tvPlayListName = tvPlayListName;
    this.tvPlayListSinger = tvPlayListSinger;
  }

  /**
   * Null is allowed, and ItemPlayListBindingImpl treats it as false.
   */
  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  /**
   * A null id is bound as 0 when the image is set.
   */
  public abstract void setPlaceDrawableId(@Nullable Integer placeDrawableId);

  @Nullable
  public Integer getPlaceDrawableId() {
    return mPlaceDrawableId;
  }

  public abstract void setPlayList(@Nullable PlayList playList);

  @Nullable
  public PlayList getPlayList() {
    return mPlayList;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply until the caller adds the
    // root view.
    return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, null, false, component);
  }

  public static ItemPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPlayListBinding)bind(component, view, R.layout.item_play_list);
  }
}
