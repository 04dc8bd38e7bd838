/*
 * Holds typed references to the views of the activity_setting layout (a toolbar, three TextViews,
 * six SwitchCompats and three headset ImageViews) and a bindable SettingActivity variable. Callers
 * get instances only through the static inflate and bind methods. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.activity_setting to ViewDataBinding. A concrete subclass supplies the views
 * through the constructor and implements setActivity, while getActivity reads the shared mActivity
 * field.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.modules.setting.SettingActivity;

/**
 * Abstract, so callers obtain instances from the static factories below rather than by
 * construction.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadsetControl;

  @NonNull
  public final ImageView ivHeadsetDown;

  @NonNull
  public final ImageView ivHeadsetUp;

  @NonNull
  public final SwitchCompat switchHeadsetControl;

  @NonNull
  public final SwitchCompat switchHeadsetDown;

  @NonNull
  public final SwitchCompat switchHeadsetUp;

  @NonNull
  public final SwitchCompat switchLockScreen;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final SwitchCompat switchShakeSong;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSettingLock;

  @NonNull
  public final TextView tvSettingNotification;

  @NonNull
  public final TextView tvSettingShake;

  /**
   * Bound variable slot written by the subclass's setActivity and read by getActivity; it stays
   * null until an activity is set.
   */
  @Bindable
  protected SettingActivity mActivity;

  /**
   * The subclass pulls each view argument from the inflated hierarchy, and because the fields are
   * final they cannot change afterwards. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadsetControl, ImageView ivHeadsetDown, ImageView ivHeadsetUp,
      SwitchCompat switchHeadsetControl, SwitchCompat switchHeadsetDown,
      SwitchCompat switchHeadsetUp, SwitchCompat switchLockScreen, SwitchCompat switchNotification,
      SwitchCompat switchShakeSong, Toolbar toolbar, TextView tvSettingLock,
      TextView tvSettingNotification, TextView tvSettingShake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadsetControl = ivHeadsetControl;
    this.ivHeadsetDown = ivHeadsetDown;
    this.ivHeadsetUp = ivHeadsetUp;
    this.switchHeadsetControl = switchHeadsetControl;
    this.switchHeadsetDown = switchHeadsetDown;
    this.switchHeadsetUp = switchHeadsetUp;
    this.switchLockScreen = switchLockScreen;
    this.switchNotification = switchNotification;
    this.switchShakeSong = switchShakeSong;
    this.toolbar = toolbar;
    this.tvSettingLock = tvSettingLock;
    this.tvSettingNotification = tvSettingNotification;
    this.tvSettingShake = tvSettingShake;
  }

  public abstract void setActivity(@Nullable SettingActivity activity);

  @Nullable
  public SettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_setting instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id ties this binding to activity_setting.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching binding before the cast; the view is
    // expected to come from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
