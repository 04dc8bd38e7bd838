/*
 * Declares the binding type for R.layout.item_bottom_list. It exposes four views: a TextView named
 * ivDelete, a now-playing ImageView and two text views, along with one bindable Song. Subclasses
 * implement setSong, and getSong returns the last stored value. The factory overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate or
 * bind against item_bottom_list.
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

/**
 * Base type for one row of the queue sheet: the song's title and artist.
 */
public abstract class ItemBottomListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final ImageView ivNowPlaying;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSinger;

  /**
   * Only the title and the artist of this song reach the views; a null song clears both texts.
   */
  @Bindable
  protected Song mSong;

  protected ItemBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivDelete, ImageView ivNowPlaying, TextView tvSongName, TextView tvSongSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivNowPlaying = ivNowPlaying;
    this.tvSongName = tvSongName;
    this.tvSongSinger = tvSongSinger;
  }

  public abstract void setSong(@Nullable Song song);

  @Nullable
  public Song getSong() {
    return mSong;
  }

  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding for R.layout.item_bottom_list, and the result is cast
    // to this type; when attachToRoot is true, the row is added to root.
    return ViewDataBinding.<ItemBottomListBinding>inflateInternal(inflater, R.layout.item_bottom_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row is returned detached.
    return ViewDataBinding.<ItemBottomListBinding>inflateInternal(inflater, R.layout.item_bottom_list, null, false, component);
  }

  public static ItemBottomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_bottom_list layout.
    return (ItemBottomListBinding)bind(component, view, R.layout.item_bottom_list);
  }
}
