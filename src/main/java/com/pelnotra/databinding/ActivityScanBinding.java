/*
 * Holds typed references to seven views of the activity_scan layout, including two check boxes and
 * a clickable text, plus a bindable ScanActivity. Static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_scan, and bind overloads end in
 * ViewDataBinding.bind. During its binding pass, the subclass turns the stored activity into
 * listeners for cbSize, cbTime and tvScan. setActivity must therefore run before those views react
 * to input.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.modules.scan.ScanActivity;

public abstract class ActivityScanBinding extends ViewDataBinding {
  /**
   * The subclass installs a checked-change listener here that calls the activity's
   * onSizeCheckedChanged.
   */
  @NonNull
  public final CheckBox cbSize;

  /**
   * The subclass routes checked changes on this box to the activity's onTimeCheckedChanged.
   */
  @NonNull
  public final CheckBox cbTime;

  @NonNull
  public final ImageView ivScanView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndSongs;

  /**
   * The subclass sends clicks on this view to the activity's clickScan.
   */
  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected ScanActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityScanBindingImpl passes 0.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSize, CheckBox cbTime, ImageView ivScanView, Toolbar toolbar, TextView tvEndSongs,
      TextView tvScan, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSize = cbSize;
    this.cbTime = cbTime;
    this.ivScanView = ivScanView;
    this.toolbar = toolbar;
    this.tvEndSongs = tvEndSongs;
    this.tvScan = tvScan;
    this.tvTip = tvTip;
  }

  public abstract void setActivity(@Nullable ScanActivity activity);

  @Nullable
  public ScanActivity getActivity() {
    // Null until setActivity has run.
    return mActivity;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
