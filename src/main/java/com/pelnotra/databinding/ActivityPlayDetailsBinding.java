/*
 * Holds nineteen final view references for activity_play_details and one bindable
 * PlayDetailsActivity. The subclass's setActivity sets the activity, and getActivity reads it back
 * from mActivity. Callers should note the declared types: ivLast, ivNext, ivPlayList,
 * ivAddPlayList and ivShare are TextViews despite the iv prefix, while ivPlayMode, ivTogglePlay,
 * ivFavorite, ivAlbum, ivPhoto and ivLrc are ImageViews. Lyrics go to an LrcView. All inflate and
 * bind overloads route to ViewDataBinding with R.layout.activity_play_details, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.modules.playdetails.PlayDetailsActivity;
import me.wcy.lrcview.LrcView;

/**
 * Base type for the now-playing screen: the cover and lyrics pages, the song texts, the seek bar
 * and the transport buttons, each of which calls the bound activity.
 */
public abstract class ActivityPlayDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLrc;

  /**
   * Declared as TextView, so ImageView-only calls such as setImageResource will not compile
   * against it.
   */
  @NonNull
  public final TextView ivAddPlayList;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView ivLast;

  @NonNull
  public final ImageView ivLrc;

  @NonNull
  public final TextView ivNext;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView ivPlayList;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final ImageView ivTogglePlay;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  /**
   * Written only through the subclass setter; getActivity returns null until a value is set.
   */
  @Bindable
  protected PlayDetailsActivity mActivity;

  /**
   * The view parameters follow the field declaration order, which is alphabetical, not the slot
   * order of the view tree. The subclass casts each view from its own slot to match this order.
   */
  protected ActivityPlayDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLrc, TextView ivAddPlayList, ImageView ivAlbum, ImageView ivFavorite,
      TextView ivLast, ImageView ivLrc, TextView ivNext, ImageView ivPhoto, TextView ivPlayList,
      ImageView ivPlayMode, TextView ivShare, ImageView ivTogglePlay, LrcView lrcView,
      SeekBar seekBar, Toolbar toolbar, TextView tvAllTime, TextView tvProgressTime,
      TextView tvSinger, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLrc = flLrc;
    this.ivAddPlayList = ivAddPlayList;
    this.ivAlbum = ivAlbum;
    this.ivFavorite = ivFavorite;
    this.ivLast = ivLast;
    this.ivLrc = ivLrc;
    this.ivNext = ivNext;
    this.ivPhoto = ivPhoto;
    this.ivPlayList = ivPlayList;
    this.ivPlayMode = ivPlayMode;
    this.ivShare = ivShare;
    this.ivTogglePlay = ivTogglePlay;
    this.lrcView = lrcView;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvAllTime = tvAllTime;
    this.tvProgressTime = tvProgressTime;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  public abstract void setActivity(@Nullable PlayDetailsActivity activity);

  @Nullable
  public PlayDetailsActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPlayDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayDetailsBinding>inflateInternal(inflater, R.layout.activity_play_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller attaches the returned root itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityPlayDetailsBinding>inflateInternal(inflater, R.layout.activity_play_details, null, false, component);
  }

  public static ActivityPlayDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_play_details hierarchy.
    return (ActivityPlayDetailsBinding)bind(component, view, R.layout.activity_play_details);
  }
}
