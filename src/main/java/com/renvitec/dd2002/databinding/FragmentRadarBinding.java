/*
 * Holds typed references to the five id-bearing views of the radar screen's layout, so code can
 * reach them without lookups by id. The abstract class only stores what its constructor receives.
 * FragmentRadarBindingImpl finds the views in the inflated layout and passes them in.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.RadarView;

public abstract class FragmentRadarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView noSatelliteTip;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RelativeLayout rlRadar;

  @NonNull
  public final TextView tvDegree;

  /**
   * Arguments are positional and stored unchanged; FragmentRadarBindingImpl passes them from
   * binding slots 5, 3, 2, 1 and 4, so a caller must keep this order.
   */
  protected FragmentRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView noSatelliteTip,
      RadarView radarView,
      RelativeLayout rlRadar,
      TextView tvDegree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.noSatelliteTip = noSatelliteTip;
    this.radarView = radarView;
    this.rlRadar = rlRadar;
    this.tvDegree = tvDegree;
  }
}
