/*
 * Exposes the artist layout's list view, plus a nullable ArtistFragment reference that subclasses
 * fill through setFragment and that getFragment returns. Inflate overloads build a new tree from
 * R.layout.fragment_artist through inflateInternal. Bind overloads attach to an existing tree
 * using that same layout id, and the component-less forms use DataBindingUtil's default component.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.modules.artist.ArtistFragment;

public abstract class FragmentArtistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ArtistFragment mFragment;

  protected FragmentArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so the storage rule is left to the subclass.
   */
  public abstract void setFragment(@Nullable ArtistFragment fragment);

  @Nullable
  public ArtistFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArtistBinding>inflateInternal(inflater, R.layout.fragment_artist, null, false, component);
  }

  public static FragmentArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArtistBinding)bind(component, view, R.layout.fragment_artist);
  }
}
