/*
 * Declares the binding base for the list-details layout, exposing its toolbar, cover image,
 * RecyclerView, BottomMusicView, a constraint Group, a divider View and three action buttons. Each
 * action is an ImageView paired with a TextView label: add to queue, add to playlist and delete.
 * Static bind and inflate methods attach these fields to R.layout.activity_list_details, sending
 * DataBindingUtil's default component through the deprecated overloads. The ListDetailsActivity
 * variable is @Bindable, and the subclass implementation decides what setting it does.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.modules.listdetails.ListDetailsActivity;
import com.pelnotra.widget.BottomMusicView;

public abstract class ActivityListDetailsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, which lets the bottom views it references be shown or hidden
   * together.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final BottomMusicView bottomMusicView;

  /**
   * ivAddPlaylist, ivAddQueue and ivDelete are the three views that the subclass gives the
   * activity's click handler.
   */
  @NonNull
  public final ImageView ivAddPlaylist;

  @NonNull
  public final ImageView ivAddQueue;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivListCover;

  /**
   * Declared as a plain View because only its position and visibility in the layout matter to the
   * fields here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddPlaylist;

  @NonNull
  public final TextView tvAddQueue;

  @NonNull
  public final TextView tvDelete;

  /**
   * Set through setActivity in the subclass and returned by getActivity; it may be null.
   */
  @Bindable
  protected ListDetailsActivity mActivity;

  /**
   * The order of the parameters must match the casts in the subclass constructor, because each
   * argument is taken from a fixed slot in the bindings array.
   */
  protected ActivityListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomGroup, BottomMusicView bottomMusicView, ImageView ivAddPlaylist,
      ImageView ivAddQueue, ImageView ivDelete, ImageView ivListCover, View line,
      RecyclerView recyclerView, Toolbar toolbar, TextView tvAddPlaylist, TextView tvAddQueue,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.bottomMusicView = bottomMusicView;
    this.ivAddPlaylist = ivAddPlaylist;
    this.ivAddQueue = ivAddQueue;
    this.ivDelete = ivDelete;
    this.ivListCover = ivListCover;
    this.line = line;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddPlaylist = tvAddPlaylist;
    this.tvAddQueue = tvAddQueue;
    this.tvDelete = tvDelete;
  }

  public abstract void setActivity(@Nullable ListDetailsActivity activity);

  @Nullable
  public ListDetailsActivity getActivity() {
    return mActivity;
  }

  /**
   * Binds an existing view using the default component. The cast below fails if the view was not
   * inflated from R.layout.activity_list_details.
   */
  public static ActivityListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to find the binding for this layout.
    return (ActivityListDetailsBinding)bind(component, view, R.layout.activity_list_details);
  }

  @NonNull
  public static ActivityListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given layout
    // parameters from it.
    return (ActivityListDetailsBinding)inflateInternal(inflater, R.layout.activity_list_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return (ActivityListDetailsBinding)inflateInternal(inflater, R.layout.activity_list_details, null, false, component);
  }
}
