/*
 * Exposes six id'd views of a layout as final fields set once by the protected constructor: a
 * GPSSpeedView, three TextViews, an ImageView and a LinearLayout.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.GPSSpeedView;

public abstract class ActivityTextSpeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GPSSpeedView speedView;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedKmh;

  /**
   * Parameters follow field-name order. tvMaxSpeed, tvSpeed and tvSpeedKmh share the TextView
   * type, so a swap compiles yet points each field at the wrong view.
   */
  protected ActivityTextSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      ImageView ivBack,
      GPSSpeedView speedView,
      TextView tvMaxSpeed,
      TextView tvSpeed,
      TextView tvSpeedKmh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.speedView = speedView;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvSpeed = tvSpeed;
    this.tvSpeedKmh = tvSpeedKmh;
  }
}
