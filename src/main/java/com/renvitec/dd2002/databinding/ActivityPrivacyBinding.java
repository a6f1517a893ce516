/*
 * Holds the privacy screen's ad container as this binding's only view field. The constructor
 * passes the binding component, root and local field count up to ViewDataBinding and then stores
 * adContainer.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renvitec.dd2002.view.LollipopFixedWebView;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  /**
   * webLayout is accepted but not kept, so only adContainer becomes a field.
   */
  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayout adContainer,
                                    LollipopFixedWebView webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;


  }


}
