/*
 * Declares the folder screen's binding base, with public fields for its toolbar, RecyclerView and
 * BottomMusicView plus a @Bindable FolderActivity variable. The static factories bind an existing
 * view or inflate R.layout.activity_folder. The non-deprecated overloads forward DataBindingUtil's
 * default component to the deprecated ones, which call the ViewDataBinding helpers and cast the
 * result. The concrete subclass decides how setActivity behaves.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.modules.folder.FolderActivity;
import com.pelnotra.widget.BottomMusicView;

public abstract class ActivityFolderBinding extends ViewDataBinding {
  @NonNull
  public final BottomMusicView bottomMusicView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the variable that subclasses set in setActivity and that getActivity returns; it may be
   * null.
   */
  @Bindable
  protected FolderActivity mActivity;

  /**
   * The views come in already cast by the subclass, which reads them out of its mapped bindings
   * array.
   */
  protected ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomMusicView bottomMusicView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMusicView = bottomMusicView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable FolderActivity activity);

  @Nullable
  public FolderActivity getActivity() {
    return mActivity;
  }

  /**
   * Binds an inflated view with the default component. The cast below fails if the view came from
   * a different layout.
   */
  public static ActivityFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses R.layout.activity_folder so the library can pick the binding for this layout.
    return (ActivityFolderBinding)bind(component, view, R.layout.activity_folder);
  }

  /**
   * Passing attachToRoot as false still uses root for layout parameters, but does not add the view
   * to it.
   */
  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityFolderBinding)inflateInternal(inflater, R.layout.activity_folder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return (ActivityFolderBinding)inflateInternal(inflater, R.layout.activity_folder, null, false, component);
  }
}
