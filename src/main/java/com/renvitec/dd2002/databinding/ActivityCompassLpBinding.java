/*
 * Base binding for the compass screen: eight views as final public fields, among them an AMap
 * MapView and a CompassSatelliteViewLP, assigned once by the constructor the generated subclass
 * calls. The binding only holds these views; fields and parameters run in name order, while the
 * subclass maps each one to its layout slot.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.kevin.viewtools.CompassSatelliteViewLP;

public abstract class ActivityCompassLpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CompassSatelliteViewLP compassView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only held here; no call in these binding classes reaches the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDeclination;

  @NonNull
  public final TextView tvInclination;

  @NonNull
  public final TextView tvMagneticStrength;

  @NonNull
  public final TextView tvVersion;

  protected ActivityCompassLpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      CompassSatelliteViewLP compassView,
      ImageView ivBack,
      MapView mapView,
      TextView tvDeclination,
      TextView tvInclination,
      TextView tvMagneticStrength,
      TextView tvVersion) {
    // The observed field count comes from the subclass as 0, since the layout has no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.compassView = compassView;
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.tvDeclination = tvDeclination;
    this.tvInclination = tvInclination;
    this.tvMagneticStrength = tvMagneticStrength;
    this.tvVersion = tvVersion;
  }
}
