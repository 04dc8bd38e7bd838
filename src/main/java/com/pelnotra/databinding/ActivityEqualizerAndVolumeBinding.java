/*
 * Gives typed access to the activity_equalizer_and_volume layout. It exposes the back icon, the
 * tab strip and the ViewPager2 as final fields, and it offers static ways to inflate the layout or
 * attach to a view that is already inflated. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and each bind overload ends in the
 * library's bind for that id, so callers get an instance of this type without naming a subclass.
 * Overloads that take no component argument pass DataBindingUtil.getDefaultComponent() through.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.R;

public abstract class ActivityEqualizerAndVolumeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views come in already located in the inflated tree; the subclass supplies them from
   * its slot array. _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  protected ActivityEqualizerAndVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityEqualizerAndVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEqualizerAndVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEqualizerAndVolumeBinding>inflateInternal(inflater, R.layout.activity_equalizer_and_volume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEqualizerAndVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEqualizerAndVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy and the caller must attach it.
    return ViewDataBinding.<ActivityEqualizerAndVolumeBinding>inflateInternal(inflater, R.layout.activity_equalizer_and_volume, null, false, component);
  }

  public static ActivityEqualizerAndVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEqualizerAndVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view is the root of an activity_equalizer_and_volume
    // hierarchy.
    return (ActivityEqualizerAndVolumeBinding)bind(component, view, R.layout.activity_equalizer_and_volume);
  }
}
