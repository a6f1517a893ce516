/*
 * Exposes six id'd views of a layout as final fields that a subclass fills once through the
 * protected constructor: four LinearLayouts, a ProgressBar and a TextView.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retryView;

  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Four parameters share the LinearLayout type and follow name order (adContainer,
   * adLinearLayout, webContainer, webLayout), so swapping two still compiles but binds the wrong
   * views.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      LinearLayout adLinearLayout,
      ProgressBar progressBar,
      TextView retryView,
      LinearLayout webContainer,
      LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adLinearLayout = adLinearLayout;
    this.progressBar = progressBar;
    this.retryView = retryView;
    this.webContainer = webContainer;
    this.webLayout = webLayout;
  }
}
