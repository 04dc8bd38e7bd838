/*
 * Data-binding class for the activity_all_songs layout: it exposes the layout's bottom music view,
 * background image, tab layout, toolbar and view pager as final fields, and holds an
 * AllSongsActivity variable. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with the layout id, using the default binding component when none is
 * given. A concrete subclass supplies setActivity.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.R;
import com.pelnotra.modules.allsong.AllSongsActivity;
import com.pelnotra.widget.BottomMusicView;

public abstract class ActivityAllSongsBinding extends ViewDataBinding {
  @NonNull
  public final BottomMusicView bottomMusicView;

  @NonNull
  public final ImageView ivBgView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Bindable variable, written only through setActivity and null until then.
   */
  @Bindable
  protected AllSongsActivity mActivity;

  /**
   * _localFieldCount is how many observable fields the binding watches; the views arrive already
   * found by the subclass.
   */
  protected ActivityAllSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomMusicView bottomMusicView, ImageView ivBgView, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMusicView = bottomMusicView;
    this.ivBgView = ivBgView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable AllSongsActivity activity);

  @Nullable
  public AllSongsActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates activity_all_songs and adds it to root when attachToRoot is true; the returned
   * binding holds the inflated views.
   */
  @NonNull
  public static ActivityAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from activity_all_songs instead of inflating a new one.
   */
  public static ActivityAllSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllSongsBinding>inflateInternal(inflater, R.layout.activity_all_songs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view is returned detached for the caller to place.
    return ViewDataBinding.<ActivityAllSongsBinding>inflateInternal(inflater, R.layout.activity_all_songs, null, false, component);
  }

  @Deprecated
  public static ActivityAllSongsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllSongsBinding)bind(component, view, R.layout.activity_all_songs);
  }
}
