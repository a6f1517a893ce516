/*
 * Exposes two LinearLayout views of a layout as final fields set once by the protected
 * constructor; because both share a type, argument order alone decides which field gets which
 * view.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebMoonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final LinearLayout webview;

  protected ActivityWebMoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      LinearLayout webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.webview = webview;
  }
}
