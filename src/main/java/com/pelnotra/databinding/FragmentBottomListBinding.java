/*
 * Exposes the bottom queue sheet's two text views, play-mode image and list as final fields, along
 * with a nullable BottomListFragment reference set through the abstract setFragment. The inflate
 * overloads load R.layout.fragment_bottom_list through inflateInternal, either into a given parent
 * or with no parent at all. The bind overloads wrap a view already built from that layout. When no
 * component is passed, DataBindingUtil's default component is used.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.modules.bottomlist.BottomListFragment;

/**
 * Base type for the queue sheet. The play mode and delete icons call the bound fragment.
 */
public abstract class FragmentBottomListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivDeleteAll;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPlayList;

  @Bindable
  protected BottomListFragment mFragment;

  /**
   * Takes the views in the subclass's argument order and stores each in a final field. ivDeleteAll
   * is typed as a TextView.
   */
  protected FragmentBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivDeleteAll, ImageView ivPlayMode, RecyclerView recyclerView, TextView tvPlayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteAll = ivDeleteAll;
    this.ivPlayMode = ivPlayMode;
    this.recyclerView = recyclerView;
    this.tvPlayList = tvPlayList;
  }

  public abstract void setFragment(@Nullable BottomListFragment fragment);

  @Nullable
  public BottomListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true, the new tree is added to root;
    // otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomListBinding>inflateInternal(inflater, R.layout.fragment_bottom_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomListBinding>inflateInternal(inflater, R.layout.fragment_bottom_list, null, false, component);
  }

  public static FragmentBottomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type. The layout id tells the library which binding class
    // to build for the view.
    return (FragmentBottomListBinding)bind(component, view, R.layout.fragment_bottom_list);
  }
}
