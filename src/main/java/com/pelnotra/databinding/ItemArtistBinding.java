/*
 * Declares the binding type for one artist row in R.layout.item_artist. It has four views (a more
 * icon, an image and two text lines) and two bindable inputs, a PlayList and an Integer drawable
 * id. Subclasses implement both setters, and the getters return the last stored values. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which inflate or bind against item_artist.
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

public abstract class ItemArtistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final TextView tvPlayListName;

  @NonNull
  public final TextView tvPlayListSinger;

  /**
   * Boxed so it may be null; the concrete binding unboxes it with safeUnbox, which turns null into
   * 0.
   */
  @Bindable
  protected Integer mPlaceDrawableId;

  /**
   * Supplies the name, the song count and the image for the row; a null value gives no name and a
   * count of 0.
   */
  @Bindable
  protected PlayList mPlayList;

  protected ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, ImageView ivPlayList, TextView tvPlayListName,
      TextView tvPlayListSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivPlayList = ivPlayList;
    this.tvPlayListName = tvPlayListName;
    this.tvPlayListSinger = tvPlayListSinger;
  }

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
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library picks the concrete binding for R.layout.item_artist, and this method casts the
    // result to ItemArtistBinding.
    return ViewDataBinding.<ItemArtistBinding>inflateInternal(inflater, R.layout.item_artist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row comes back detached and the caller
    // has to attach it.
    return ViewDataBinding.<ItemArtistBinding>inflateInternal(inflater, R.layout.item_artist, null, false, component);
  }

  public static ItemArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArtistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_artist layout.
    return (ItemArtistBinding)bind(component, view, R.layout.item_artist);
  }
}
