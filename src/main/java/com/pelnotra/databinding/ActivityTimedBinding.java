/*
 * Gives typed access to the activity_timed layout: a toolbar, two title TextViews, two RadioGroups
 * and eight RadioButtons, plus a bindable TimedActivity variable whose handlers the subclass wires
 * to the radio controls. The static inflate and bind methods are the entry points. The overloads
 * without a component fill in DataBindingUtil's default and forward to deprecated versions, which
 * pass R.layout.activity_timed to ViewDataBinding. The subclass supplies the views through the
 * constructor and implements setActivity, while getActivity returns the shared mActivity field.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;
import com.pelnotra.modules.timed.TimedActivity;

public abstract class ActivityTimedBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbPlayingStop;

  @NonNull
  public final RadioButton rbStop;

  @NonNull
  public final RadioButton rbTime15;

  @NonNull
  public final RadioButton rbTime30;

  @NonNull
  public final RadioButton rbTime45;

  @NonNull
  public final RadioButton rbTime60;

  @NonNull
  public final RadioButton rbTimeDiy;

  @NonNull
  public final RadioGroup rgTimed;

  @NonNull
  public final RadioGroup rgTimedMode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Set by the subclass's setActivity, which also schedules a rebind; getActivity returns it as
   * is.
   */
  @Bindable
  protected TimedActivity mActivity;

  /**
   * All thirteen views come from the subclass's lookup, and as final fields they stay fixed
   * afterwards.
   */
  protected ActivityTimedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbClose, RadioButton rbPlayingStop, RadioButton rbStop, RadioButton rbTime15,
      RadioButton rbTime30, RadioButton rbTime45, RadioButton rbTime60, RadioButton rbTimeDiy,
      RadioGroup rgTimed, RadioGroup rgTimedMode, Toolbar toolbar, TextView tvTitle1,
      TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbClose = rbClose;
    this.rbPlayingStop = rbPlayingStop;
    this.rbStop = rbStop;
    this.rbTime15 = rbTime15;
    this.rbTime30 = rbTime30;
    this.rbTime45 = rbTime45;
    this.rbTime60 = rbTime60;
    this.rbTimeDiy = rbTimeDiy;
    this.rgTimed = rgTimed;
    this.rgTimedMode = rgTimedMode;
    this.toolbar = toolbar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setActivity(@Nullable TimedActivity activity);

  @Nullable
  public TimedActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTimedBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_timed instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_timed layout id.
    return ViewDataBinding.<ActivityTimedBinding>inflateInternal(inflater, R.layout.activity_timed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimedBinding>inflateInternal(inflater, R.layout.activity_timed, null, false, component);
  }

  @Deprecated
  public static ActivityTimedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching binding before the cast.
    return (ActivityTimedBinding)bind(component, view, R.layout.activity_timed);
  }
}
