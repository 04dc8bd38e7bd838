/*
 * Abstract binding for the song details dialog. It holds the thirteen views it is given and the
 * song variable. It also offers static factories that inflate R.layout.song_details_dialog or bind
 * an existing view through ViewDataBinding, using the default component unless one is passed.
 * Subclasses supply setSong and the binding logic.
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

public abstract class SongDetailsDialogBinding extends ViewDataBinding {
  protected SongDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSongPic, View line, TextView tvAlbum, TextView tvAlbumOp, TextView tvArtist,
      TextView tvArtistOp, TextView tvPath, TextView tvPathOp, TextView tvSize, TextView tvSizeOp,
      TextView tvSongName, TextView tvTime, TextView tvTimeOp) {
    // Each view argument is stored in its public final field, and _localFieldCount passes straight
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSongPic = ivSongPic;
    this.line = line;
    this.tvAlbum = tvAlbum;
    this.tvAlbumOp = tvAlbumOp;
    this.tvArtist = tvArtist;
    this.tvArtistOp = tvArtistOp;
    this.tvPath = tvPath;
    this.tvPathOp = tvPathOp;
    this.tvSize = tvSize;
    this.tvSizeOp = tvSizeOp;
    this.tvSongName = tvSongName;
    this.tvTime = tvTime;
    this.tvTimeOp = tvTimeOp;
  }

  @Bindable
  protected Song mSong;

  public abstract void setSong(@Nullable Song Song);

  @Nullable
  public Song getSong() {
    return mSong;
  }

  @NonNull
  public final ImageView ivSongPic;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbumOp;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvArtistOp;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPathOp;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeOp;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOp;

  @NonNull
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component to the deprecated
    // variants, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SongDetailsDialogBinding>inflateInternal(inflater, R.layout.song_details_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SongDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left unattached for the
    // caller to place.
    return ViewDataBinding.<SongDetailsDialogBinding>inflateInternal(inflater, R.layout.song_details_dialog, null, false, component);
  }

  public static SongDetailsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SongDetailsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the dialog layout, since the lookup is made by that
    // layout id.
    return (SongDetailsDialogBinding)bind(component, view, R.layout.song_details_dialog);
  }
}
