/*
 * Exposes typed references to the activity_skin layout's views (a toolbar, a RecyclerView and
 * three ImageViews) along with a bindable SkinActivity variable. The static inflate and bind
 * methods are the entry points. The shorter overloads add DataBindingUtil's default component and
 * forward to the deprecated ones, which pass R.layout.activity_skin to ViewDataBinding. A concrete
 * subclass supplies the views through the constructor and implements setActivity, while
 * getActivity reads the shared mActivity field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.modules.skin.SkinActivity;

public abstract class ActivitySkinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgLight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until the subclass's setActivity runs; getActivity returns it unchanged.
   */
  @Bindable
  protected SkinActivity mActivity;

  /**
   * The subclass looks up each view in the inflated hierarchy; as final fields they are fixed from
   * here on.
   */
  protected ActivitySkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivBgLight, ImageView ivTop, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBgLight = ivBgLight;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable SkinActivity activity);

  @Nullable
  public SkinActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySkinBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_skin rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinBinding>inflateInternal(inflater, R.layout.activity_skin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path ends with the activity_skin layout id.
    return ViewDataBinding.<ActivitySkinBinding>inflateInternal(inflater, R.layout.activity_skin, null, false, component);
  }

  @Deprecated
  public static ActivitySkinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the matching binding before the cast.
    return (ActivitySkinBinding)bind(component, view, R.layout.activity_skin);
  }
}
