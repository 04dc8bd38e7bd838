/*
 * Binds the skin list row layout, R.layout.item_skin_list, to four image views, one text view and
 * a nullable SkinBean variable. The static inflate and bind overloads all go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The ones without a
 * component use DataBindingUtil.getDefaultComponent(). The subclass supplies setSkinBean, which
 * must store into mSkinBean because getSkinBean returns only that field.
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
import com.pelnotra.modules.skin.SkinBean;

public abstract class ItemSkinListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageLight;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final TextView tvOther;

  @Bindable
  protected SkinBean mSkinBean;

  /**
   * Views arrive in the fields' declaration order. ItemSkinListBindingImpl fills them from slots
   * 5, 1, 2, 3 and 4 of its bindings array.
   */
  protected ItemSkinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivImage, ImageView ivImageLight, ImageView ivOther,
      TextView tvOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivImageLight = ivImageLight;
    this.ivOther = ivOther;
    this.tvOther = tvOther;
  }

  public abstract void setSkinBean(@Nullable SkinBean skinBean);

  @Nullable
  public SkinBean getSkinBean() {
    return mSkinBean;
  }

  @NonNull
  public static ItemSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the root view to root at once. False only uses root for layout
    // parameters and leaves adding the view to the caller.
    return ViewDataBinding.<ItemSkinListBinding>inflateInternal(inflater, R.layout.item_skin_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSkinListBinding>inflateInternal(inflater, R.layout.item_skin_list, null, false, component);
  }

  public static ItemSkinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkinListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_skin_list layout.
    return (ItemSkinListBinding)bind(component, view, R.layout.item_skin_list);
  }
}
