/*
 * Keeps final references to eight views of one layout, two of them containers, and the rest text
 * views. An implementing subclass finds them and passes them through the protected constructor,
 * which stores them after the base binding is set up.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHbjwdBinding extends ViewDataBinding {
  /**
   * All fields are final and non-null; each must be supplied once at construction.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout layoutAltitude;

  @NonNull
  public final LinearLayout layoutPressure;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvPressure;

  /**
   * The views follow the alphabetical order of the field names; a subclass has to pass them in
   * exactly that order.
   */
  protected ActivityHbjwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      LinearLayout layoutAltitude,
      LinearLayout layoutPressure,
      TextView tvAddress,
      TextView tvAltitude,
      TextView tvLatitude,
      TextView tvLongitude,
      TextView tvPressure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.layoutAltitude = layoutAltitude;
    this.layoutPressure = layoutPressure;
    this.tvAddress = tvAddress;
    this.tvAltitude = tvAltitude;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvPressure = tvPressure;
  }
}
