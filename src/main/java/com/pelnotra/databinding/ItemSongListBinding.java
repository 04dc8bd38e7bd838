/*
 * Declares the binding for R.layout.item_song_list. It holds five views, three nullable variables
 * (the Booleans isHistory and isShow, and a Song) and the static inflate and bind entry points.
 * Each getter only returns its protected field, so values come only from the abstract setters that
 * a subclass implements. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the forms that call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id.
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
import com.pelnotra.bean.Song;

public abstract class ItemSongListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSinger;

  @Bindable
  protected Boolean mIsHistory;

  @Bindable
  protected Boolean mIsShow;

  @Bindable
  protected Song mSong;

  /**
   * Takes the views in the fields' declaration order. A subclass must cast its bindings slots into
   * this order.
   */
  protected ItemSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked, ImageView ivMore, ImageView ivSong, TextView tvSongName,
      TextView tvSongSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.ivMore = ivMore;
    this.ivSong = ivSong;
    this.tvSongName = tvSongName;
    this.tvSongSinger = tvSongSinger;
  }

  /**
   * Accepts null, in which case getIsHistory returns null rather than false.
   */
  public abstract void setIsHistory(@Nullable Boolean isHistory);

  @Nullable
  public Boolean getIsHistory() {
    return mIsHistory;
  }

  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  public abstract void setSong(@Nullable Song song);

  @Nullable
  public Song getSong() {
    return mSong;
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSongListBinding>inflateInternal(inflater, R.layout.item_song_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemSongListBinding>inflateInternal(inflater, R.layout.item_song_list, null, false, component);
  }

  public static ItemSongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_song_list layout.
    return (ItemSongListBinding)bind(component, view, R.layout.item_song_list);
  }
}
