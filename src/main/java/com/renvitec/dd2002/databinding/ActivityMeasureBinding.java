/*
 * Holds 21 views of one layout, including an AMap MapView, as final fields set once by the
 * protected constructor from the views its subclass resolves; no behavior is added.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityMeasureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final RelativeLayout ivZoomIn;

  @NonNull
  public final RelativeLayout ivLocation;

  @NonNull
  public final RelativeLayout ivZoomOut;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ivDelete;

  @NonNull
  public final LinearLayout ivClear;

  @NonNull
  public final LinearLayout ivLayer;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout linRight2;

  @NonNull
  public final LinearLayout linRight5;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout toolbars2;

  @NonNull
  public final RelativeLayout topRel2;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvMu;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMapNo;

  /**
   * Fields are filled by position and many parameters are renamed, so callers must keep this
   * order; runs of LinearLayout and TextView arguments would accept a swap without a compile
   * error.
   */
  protected ActivityMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout,
      RelativeLayout cardAdd,
      RelativeLayout cardPosition,
      RelativeLayout cardSubstart,
      ImageView imgClickFinish,
      LinearLayout imgDelete,
      LinearLayout imgReturn,
      LinearLayout layers,
      LinearLayout linLineaLayout1,
      LinearLayout linRight2,
      LinearLayout linRight5,
      LinearLayout llArea,
      LinearLayout llMapNoContainer,
      MapView mMapView,
      TextView mTitle,
      RelativeLayout toolbars2,
      RelativeLayout topRel2,
      TextView tvArea,
      TextView tvArea2,
      TextView tvDistance,
      TextView tvMapNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adLayout;
    // cardAdd, cardPosition and cardSubstart become ivZoomIn, ivLocation and ivZoomOut; all three
    // are RelativeLayout.
    this.ivZoomIn = cardAdd;
    this.ivLocation = cardPosition;
    this.ivZoomOut = cardSubstart;
    this.ivBack = imgClickFinish;
    // imgDelete, imgReturn and layers, all LinearLayout, become ivDelete, ivClear and ivLayer.
    this.ivDelete = imgDelete;
    this.ivClear = imgReturn;
    this.ivLayer = layers;
    // linLineaLayout1 becomes llLine.
    this.llLine = linLineaLayout1;
    this.linRight2 = linRight2;
    this.linRight5 = linRight5;
    this.llArea = llArea;
    // llMapNoContainer is stored as featureLayout, while tvMapNo later keeps its own name.
    this.featureLayout = llMapNoContainer;
    // mMapView becomes mapView, and mTitle becomes tvTitle.
    this.mapView = mMapView;
    this.tvTitle = mTitle;
    this.toolbars2 = toolbars2;
    this.topRel2 = topRel2;
    this.tvArea = tvArea;
    // tvArea2 is stored as tvMu beside tvArea; both are TextView, so their order must match the
    // caller's.
    this.tvMu = tvArea2;
    this.tvDistance = tvDistance;
    this.tvMapNo = tvMapNo;
  }
}
