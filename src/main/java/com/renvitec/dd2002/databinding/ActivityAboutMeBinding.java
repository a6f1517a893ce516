/*
 * Base binding for the about screen: five views as final public fields, set once by the
 * constructor that the generated subclass calls with views found by id. Parameters run in name
 * order, not in the layout's slot order.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvVersion;

  protected ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      ImageView ivIcon,
      TextView tvAppName,
      TextView tvKefu,
      TextView tvVersion) {
    // The parent keeps the component, the root and the count of observed fields, which the
    // subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvKefu = tvKefu;
    this.tvVersion = tvVersion;
  }
}
