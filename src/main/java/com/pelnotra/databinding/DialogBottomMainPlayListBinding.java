/*
 * Declares the view handles and the bindable BottomMainPlayListDialog variable for the
 * dialog_bottom_main_play_list layout, with static factories that inflate that layout or bind to
 * an already inflated root. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_bottom_main_play_list, using DataBindingUtil.getDefaultComponent() when no
 * component is given. Concrete subclasses supply the four views through the constructor and
 * implement setDialog, the only way mDialog gets set.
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
import com.pelnotra.modules.main.BottomMainPlayListDialog;

public abstract class DialogBottomMainPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeletePlaylist;

  @NonNull
  public final ImageView ivPlayAll;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass's setDialog stores a dialog; getDialog returns it unchanged.
   */
  @Bindable
  protected BottomMainPlayListDialog mDialog;

  /**
   * Views are stored in the order given; the component, root and observed-field count go to
   * ViewDataBinding.
   */
  protected DialogBottomMainPlayListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeletePlaylist, ImageView ivPlayAll, ImageView ivRename,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeletePlaylist = ivDeletePlaylist;
    this.ivPlayAll = ivPlayAll;
    this.ivRename = ivRename;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable BottomMainPlayListDialog dialog);

  @Nullable
  public BottomMainPlayListDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogBottomMainPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a null root attaches nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomMainPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null root and false, so the result is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMainPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomMainPlayListBinding>inflateInternal(inflater, R.layout.dialog_bottom_main_play_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomMainPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomMainPlayListBinding>inflateInternal(inflater, R.layout.dialog_bottom_main_play_list, null, false, component);
  }

  public static DialogBottomMainPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMainPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only when view is the root of an
    // inflated dialog_bottom_main_play_list layout.
    return (DialogBottomMainPlayListBinding)bind(component, view, R.layout.dialog_bottom_main_play_list);
  }
}
