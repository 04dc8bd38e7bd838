/*
 * Declares the typed view handles and the single bindable MainActivity variable for the
 * content_main layout, plus static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.content_main, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ContentMainBindingImpl supplies the views to the
 * constructor and implements setActivity, which is how mActivity gets set and the screen's click
 * handlers get attached.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnotra.R;
import com.pelnotra.modules.main.MainActivity;
import com.pelnotra.widget.BottomMusicView;

public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final BottomMusicView bottomMusicView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBgView;

  @NonNull
  public final ImageView ivPlayListAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlayList;

  /**
   * The five View fields from viewAllSongs to viewRecentlyPlay are only given click listeners by
   * the binding, so they are typed as plain View.
   */
  @NonNull
  public final View viewAllSongs;

  @NonNull
  public final View viewFavorite;

  @NonNull
  public final View viewFolders;

  @NonNull
  public final View viewGift;

  @NonNull
  public final View viewRecentlyPlay;

  /**
   * Stays null until setActivity stores an activity; getActivity returns it unchanged.
   */
  @Bindable
  protected MainActivity mActivity;

  /**
   * The subclass passes the views in exactly this parameter order, and passes 0 as the
   * observed-field count since nothing here is observed.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, BottomMusicView bottomMusicView,
      CoordinatorLayout coordinatorLayout, ImageView ivBgView, ImageView ivPlayListAdd,
      RecyclerView recyclerView, Toolbar toolbar, TextView tvPlayList, View viewAllSongs,
      View viewFavorite, View viewFolders, View viewGift, View viewRecentlyPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.bottomMusicView = bottomMusicView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBgView = ivBgView;
    this.ivPlayListAdd = ivPlayListAdd;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvPlayList = tvPlayList;
    this.viewAllSongs = viewAllSongs;
    this.viewFavorite = viewFavorite;
    this.viewFolders = viewFolders;
    this.viewGift = viewGift;
    this.viewRecentlyPlay = viewRecentlyPlay;
  }

  /**
   * ContentMainBindingImpl stores the activity, sets a dirty bit and requests a rebind; null is
   * accepted and removes all six click listeners on the next bind.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null root and false, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only when view is the root of an
    // inflated content_main layout.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
