/*
 * Exposes eight id'd views of a layout as final fields, all set once by the protected constructor.
 * They are a SatelliteWeiXingView with its LinearLayout container, four TextViews, an ImageView
 * and another LinearLayout.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.SatelliteWeiXingView;

public abstract class ActivityWeixinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final LinearLayout satelliteContainer;

  @NonNull
  public final SatelliteWeiXingView satelliteView;

  @NonNull
  public final TextView tvFilter;

  /**
   * Arguments follow field-name order. Four share the TextView type (emptyView, loadingView,
   * permissionView, tvFilter) and two the LinearLayout type, so misplacing one compiles but points
   * a field at the wrong view.
   */
  protected ActivityWeixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView emptyView,
      ImageView ivBack,
      TextView loadingView,
      TextView permissionView,
      LinearLayout satelliteContainer,
      SatelliteWeiXingView satelliteView,
      TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.permissionView = permissionView;
    this.satelliteContainer = satelliteContainer;
    this.satelliteView = satelliteView;
    this.tvFilter = tvFilter;
  }
}
