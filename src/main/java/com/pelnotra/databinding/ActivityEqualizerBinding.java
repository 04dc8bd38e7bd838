/*
 * Data-binding class for the activity_equalizer layout. It exposes each identified view of the
 * layout as a final field and holds an EqualizerActivity variable; a subclass finds the views,
 * passes them to the protected constructor and implements setActivity. The static inflate and bind
 * methods resolve to ViewDataBinding's inflateInternal or bind with the activity_equalizer layout
 * id, using the default binding component when the caller gives none.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pelnotra.R;
import com.pelnotra.modules.equalizer.EqualizerActivity;
import com.pelnotra.widget.EqualizerSeekBar;
import com.pelnotra.widget.RotateView;

public abstract class ActivityEqualizerBinding extends ViewDataBinding {
  /**
   * The bass and virtualizer sections each get a CircleProgressBar, an ImageView background, a
   * TextView title and a RotateView, held in the matching fields below.
   */
  @NonNull
  public final CircleProgressBar circleBassProgressbar;

  @NonNull
  public final CircleProgressBar circleVirtualizerProgressbar;

  /**
   * Five EqualizerSeekBar fields numbered 1 to 5; each number pairs with the tvTopSeekBar and
   * tvBottomSeekBar TextViews of the same number.
   */
  @NonNull
  public final EqualizerSeekBar equalizerSeekBar1;

  @NonNull
  public final EqualizerSeekBar equalizerSeekBar2;

  @NonNull
  public final EqualizerSeekBar equalizerSeekBar3;

  @NonNull
  public final EqualizerSeekBar equalizerSeekBar4;

  @NonNull
  public final EqualizerSeekBar equalizerSeekBar5;

  @NonNull
  public final ImageView ivBassBg;

  /**
   * Despite the iv prefix, ivBassTitle and ivVirtualizerTitle are TextViews, unlike ivBassBg and
   * ivVirtualizerBg.
   */
  @NonNull
  public final TextView ivBassTitle;

  @NonNull
  public final ImageView ivEqSelect;

  @NonNull
  public final ImageView ivVirtualizerBg;

  @NonNull
  public final TextView ivVirtualizerTitle;

  /**
   * presetIv is an ImageView and presetTv its TextView counterpart.
   */
  @NonNull
  public final ImageView presetIv;

  @NonNull
  public final TextView presetTv;

  @NonNull
  public final RotateView rotateBassView;

  @NonNull
  public final RotateView rotateVirtualizerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomSeekBar1;

  @NonNull
  public final TextView tvBottomSeekBar2;

  @NonNull
  public final TextView tvBottomSeekBar3;

  @NonNull
  public final TextView tvBottomSeekBar4;

  @NonNull
  public final TextView tvBottomSeekBar5;

  @NonNull
  public final TextView tvTopSeekBar1;

  @NonNull
  public final TextView tvTopSeekBar2;

  @NonNull
  public final TextView tvTopSeekBar3;

  @NonNull
  public final TextView tvTopSeekBar4;

  @NonNull
  public final TextView tvTopSeekBar5;

  /**
   * Bindable variable returned by getActivity; null until setActivity stores one.
   */
  @Bindable
  protected EqualizerActivity mActivity;

  /**
   * Parameters follow the fields in alphabetical order and are copied one to one, so the subclass
   * must pass views in exactly this order; swapping two of the same type would compile but wire
   * the wrong view.
   */
  protected ActivityEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar circleBassProgressbar, CircleProgressBar circleVirtualizerProgressbar,
      EqualizerSeekBar equalizerSeekBar1, EqualizerSeekBar equalizerSeekBar2,
      EqualizerSeekBar equalizerSeekBar3, EqualizerSeekBar equalizerSeekBar4,
      EqualizerSeekBar equalizerSeekBar5, ImageView ivBassBg, TextView ivBassTitle,
      ImageView ivEqSelect, ImageView ivVirtualizerBg, TextView ivVirtualizerTitle,
      ImageView presetIv, TextView presetTv, RotateView rotateBassView,
      RotateView rotateVirtualizerView, Toolbar toolbar, TextView tvBottomSeekBar1,
      TextView tvBottomSeekBar2, TextView tvBottomSeekBar3, TextView tvBottomSeekBar4,
      TextView tvBottomSeekBar5, TextView tvTopSeekBar1, TextView tvTopSeekBar2,
      TextView tvTopSeekBar3, TextView tvTopSeekBar4, TextView tvTopSeekBar5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBassProgressbar = circleBassProgressbar;
    this.circleVirtualizerProgressbar = circleVirtualizerProgressbar;
    this.equalizerSeekBar1 = equalizerSeekBar1;
    this.equalizerSeekBar2 = equalizerSeekBar2;
    this.equalizerSeekBar3 = equalizerSeekBar3;
    this.equalizerSeekBar4 = equalizerSeekBar4;
    this.equalizerSeekBar5 = equalizerSeekBar5;
    this.ivBassBg = ivBassBg;
    this.ivBassTitle = ivBassTitle;
    this.ivEqSelect = ivEqSelect;
    this.ivVirtualizerBg = ivVirtualizerBg;
    this.ivVirtualizerTitle = ivVirtualizerTitle;
    this.presetIv = presetIv;
    this.presetTv = presetTv;
    this.rotateBassView = rotateBassView;
    this.rotateVirtualizerView = rotateVirtualizerView;
    this.toolbar = toolbar;
    this.tvBottomSeekBar1 = tvBottomSeekBar1;
    this.tvBottomSeekBar2 = tvBottomSeekBar2;
    this.tvBottomSeekBar3 = tvBottomSeekBar3;
    this.tvBottomSeekBar4 = tvBottomSeekBar4;
    this.tvBottomSeekBar5 = tvBottomSeekBar5;
    this.tvTopSeekBar1 = tvTopSeekBar1;
    this.tvTopSeekBar2 = tvTopSeekBar2;
    this.tvTopSeekBar3 = tvTopSeekBar3;
    this.tvTopSeekBar4 = tvTopSeekBar4;
    this.tvTopSeekBar5 = tvTopSeekBar5;
  }

  /**
   * The implementing subclass decides whether setting the activity triggers a rebind.
   */
  public abstract void setActivity(@Nullable EqualizerActivity activity);

  @Nullable
  public EqualizerActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_equalizer instead of creating one.
   */
  public static ActivityEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads taking an explicit component; the non-deprecated inflate methods call these.
   */
  @Deprecated
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEqualizerBinding>inflateInternal(inflater, R.layout.activity_equalizer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEqualizerBinding>inflateInternal(inflater, R.layout.activity_equalizer, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind for the activity_equalizer layout id to this type.
   */
  @Deprecated
  public static ActivityEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEqualizerBinding)bind(component, view, R.layout.activity_equalizer);
  }
}
