/*
 * Declares the view fields and the activity variable for the favorites layout, which holds a
 * toolbar, a RecyclerView and a BottomMusicView. Static bind and inflate methods tie these fields
 * to R.layout.activity_favorite. The overloads without a component pass DataBindingUtil's default
 * component into the deprecated overloads, and those cast the library's result to this type. How
 * setActivity is handled is left to the subclass.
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
import com.pelnotra.modules.favorite.FavoriteActivity;
import com.pelnotra.widget.BottomMusicView;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final BottomMusicView bottomMusicView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FavoriteActivity mActivity;

  protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomMusicView bottomMusicView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMusicView = bottomMusicView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable FavoriteActivity activity);

  @Nullable
  public FavoriteActivity getActivity() {
    return mActivity;
  }

  /**
   * Binds a view that is already inflated, using the default component. The cast in the overload
   * below fails if the view was not inflated from R.layout.activity_favorite.
   */
  public static ActivityFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is an untyped Object and goes unchecked to the library's bind together with this
   * layout's id.
   */
  @Deprecated
  public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFavoriteBinding)bind(component, view, R.layout.activity_favorite);
  }

  /**
   * Inflates under an optional parent; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below do the actual inflation with the explicit layout id. The
    // single-argument form passes a null parent and no attachment.
    return (ActivityFavoriteBinding)inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityFavoriteBinding)inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
  }
}
