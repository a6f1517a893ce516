/*
 * Stores final references to the eleven views of one layout, including a map view, for callers to
 * use in place of id lookups. A subclass locates the views and passes them through the protected
 * constructor. This class does nothing with the MapView beyond keeping a reference to it.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityGetPositionBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null, so every view must be supplied exactly once at construction.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  /**
   * The three leading parameters go to the base binding; the views follow in alphabetical field
   * order, which a subclass must match.
   */
  protected ActivityGetPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      ImageView ivBack,
      ImageView ivLocate,
      ImageView ivZoomIn,
      ImageView ivZoomOut,
      MapView mapView,
      TextView tvAddress,
      TextView tvChannel,
      TextView tvCopy,
      TextView tvLatitude,
      TextView tvLongitude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.ivLocate = ivLocate;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvChannel = tvChannel;
    this.tvCopy = tvCopy;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
  }
}
