/*
 * Base binding for the fragment_maptab2 layout, holding twelve views as public final fields. They
 * include a MapView from the com.amap.api.maps package, two ImageViews, one TextView and eight
 * LinearLayouts. The constructor passes the component, the root and the observable field count to
 * ViewDataBinding and stores the views. FragmentMaptab2BindingImpl finds them and calls it.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class FragmentMaptab2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardAdd;

  @NonNull
  public final LinearLayout cardPosition;

  @NonNull
  public final LinearLayout cardReduce;

  @NonNull
  public final LinearLayout cardSet;

  @NonNull
  public final LinearLayout cardSubstart;

  @NonNull
  public final ImageView iconsSets;

  @NonNull
  public final LinearLayout layers;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout searLineClick;

  @NonNull
  public final ImageView traffic;

  @NonNull
  public final LinearLayout trafficClick;

  @NonNull
  public final TextView tvMapNo;

  /**
   * The parameters are alphabetical by field name, and eight of them are LinearLayouts. The caller
   * must match each one by name, because the types alone do not catch a swap.
   */
  protected FragmentMaptab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardAdd,
      LinearLayout cardPosition,
      LinearLayout cardReduce,
      LinearLayout cardSet,
      LinearLayout cardSubstart,
      ImageView iconsSets,
      LinearLayout layers,
      MapView map,
      LinearLayout searLineClick,
      ImageView traffic,
      LinearLayout trafficClick,
      TextView tvMapNo) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdd = cardAdd;
    this.cardPosition = cardPosition;
    this.cardReduce = cardReduce;
    this.cardSet = cardSet;
    this.cardSubstart = cardSubstart;
    this.iconsSets = iconsSets;
    this.layers = layers;
    this.map = map;
    this.searLineClick = searLineClick;
    this.traffic = traffic;
    this.trafficClick = trafficClick;
    this.tvMapNo = tvMapNo;
  }
}
