/*
 * Holds typed references to eight views of the activity_search_lyrics layout: a WebView, a
 * ProgressBar, a message TextView, a confirm Button, a FrameLayout, two LinearLayouts and a
 * Toolbar. Unlike the other screen bindings it declares no bindable variable, so there is no
 * setter or getter, and callers drive these views directly. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_search_lyrics, and bind overloads end in
 * ViewDataBinding.bind.
 */
package com.pelnotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.R;

public abstract class ActivitySearchLyricsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final WebView webView;

  /**
   * Each view field is final, so these references are set once here and stay fixed for the
   * binding's life.
   */
  protected ActivitySearchLyricsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, FrameLayout contentLayout, LinearLayout layoutActions, LinearLayout layoutConfirm, ProgressBar progressBar, Toolbar toolbar, TextView tvMessage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.layoutActions = layoutActions;
    this.layoutConfirm = layoutConfirm;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySearchLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ActivitySearchLyricsBinding>inflateInternal(inflater, R.layout.activity_search_lyrics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivitySearchLyricsBinding>inflateInternal(inflater, R.layout.activity_search_lyrics, null, false, component);
  }

  public static ActivitySearchLyricsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchLyricsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_search_lyrics layout.
    return (ActivitySearchLyricsBinding)bind(component, view, R.layout.activity_search_lyrics);
  }
}
