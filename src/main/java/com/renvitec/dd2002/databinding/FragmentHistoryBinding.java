/*
 * Base binding for the fragment_history layout, holding twelve views as public final fields:
 * eleven TextViews and one RecyclerView, rvHistory. The constructor passes the component, the root
 * and the observable field count to ViewDataBinding and then stores the views in the order it
 * receives them. FragmentHistoryBindingImpl locates the views and calls this constructor.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBus;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnCompass;

  @NonNull
  public final TextView btnLevel;

  @NonNull
  public final TextView btnMeasureArea;

  @NonNull
  public final TextView btnMeasureDistance;

  @NonNull
  public final TextView btnMoon;

  @NonNull
  public final TextView btnRadar;

  @NonNull
  public final TextView btnSatellite;

  @NonNull
  public final TextView btnSubway;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * The parameters are in alphabetical order by field name, not in layout order. The subclass must
   * pass the view for each name in this position, and a swap would fail silently whenever both
   * parameters are TextViews.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBus,
      TextView btnClear,
      TextView btnCompass,
      TextView btnLevel,
      TextView btnMeasureArea,
      TextView btnMeasureDistance,
      TextView btnMoon,
      TextView btnRadar,
      TextView btnSatellite,
      TextView btnSubway,
      TextView emptyView,
      RecyclerView rvHistory) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBus = btnBus;
    this.btnClear = btnClear;
    this.btnCompass = btnCompass;
    this.btnLevel = btnLevel;
    this.btnMeasureArea = btnMeasureArea;
    this.btnMeasureDistance = btnMeasureDistance;
    this.btnMoon = btnMoon;
    this.btnRadar = btnRadar;
    this.btnSatellite = btnSatellite;
    this.btnSubway = btnSubway;
    this.emptyView = emptyView;
    this.rvHistory = rvHistory;
  }
}
