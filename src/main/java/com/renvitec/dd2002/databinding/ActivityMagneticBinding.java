/*
 * Holds a DashboardView and nine TextView references from one layout as final fields, each
 * assigned once in the protected constructor under the same name as its parameter.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renvitec.dd2002.view.DashboardView;

public abstract class ActivityMagneticBinding extends ViewDataBinding {
  @NonNull
  public final DashboardView dialView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView tvZ;

  /**
   * View parameters run alphabetically; because the nine after dialView share the TextView type,
   * passing them in another order still compiles and shows values in the wrong view.
   */
  protected ActivityMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashboardView dialView,
      TextView tvCurrent,
      TextView tvLatitude,
      TextView tvLongitude,
      TextView tvMax,
      TextView tvMin,
      TextView tvStatus,
      TextView tvX,
      TextView tvY,
      TextView tvZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialView = dialView;
    this.tvCurrent = tvCurrent;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvStatus = tvStatus;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
  }
}
