/*
 * Exposes the thirty parts of a layout built around a MapView as final typed fields. One of these
 * fields is itself the binding of an included layout rather than a view. A subclass finds
 * everything in the inflated tree and passes it through the protected constructor. That
 * constructor only sets up the base binding state and stores the references; rebinding and change
 * tracking live in the subclass.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityLineDetailsBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, so each part, the nested binding included, must be supplied
   * once at construction.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView backButton;

  /**
   * Container of the included layout; its inner views are reached through busDetails, not through
   * this field.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * A binding object, not a view: the included layout's views are reached through its own fields,
   * and its top view through busDetails.getRoot().
   */
  @NonNull
  public final BottomSheetNavigation2Binding busDetails;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView homeAddressText;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView layerButton;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final LinearLayout mapControlLayout;

  @NonNull
  public final TextView mapTipView;

  /**
   * Only a reference is kept; nothing in this class passes lifecycle calls to the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView poiAddressText;

  @NonNull
  public final LinearLayout poiLayout;

  @NonNull
  public final TextView poiNameText;

  /**
   * Several fields named as buttons are TextViews, and trafficButton is a LinearLayout, so their
   * types come from the layout elements, not from the names.
   */
  @NonNull
  public final TextView routeButton;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView setHomeText;

  @NonNull
  public final TextView startNaviButton;

  @NonNull
  public final TextView streetViewButton;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout trafficButton;

  @NonNull
  public final ImageView trafficImage;

  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ImageView zoomOutButton;

  /**
   * Parameters follow the alphabetical field order. _localFieldCount tells the base class how many
   * observed fields to track; the subclass passes 1, for busDetails.
   */
  protected ActivityLineDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout,
      LinearLayout adContainer,
      TextView appNameText,
      ImageView backButton,
      LinearLayout bottomSheet,
      BottomSheetNavigation2Binding busDetails,
      ImageView closeButton,
      ImageView collectImage,
      TextView homeAddressText,
      LinearLayout homeLayout,
      TextView homeNameText,
      LinearLayout infoLayout,
      ImageView layerButton,
      ImageView locateButton,
      LinearLayout mapControlLayout,
      TextView mapTipView,
      MapView mapView,
      TextView poiAddressText,
      LinearLayout poiLayout,
      TextView poiNameText,
      TextView routeButton,
      TextView searchText,
      TextView setHomeText,
      TextView startNaviButton,
      TextView streetViewButton,
      LinearLayout topLayout,
      LinearLayout trafficButton,
      ImageView trafficImage,
      ImageView zoomInButton,
      ImageView zoomOutButton) {
    // The base constructor runs first, so while it executes every field below is still unset.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.adContainer = adContainer;
    this.appNameText = appNameText;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.busDetails = busDetails;
    this.closeButton = closeButton;
    this.collectImage = collectImage;
    this.homeAddressText = homeAddressText;
    this.homeLayout = homeLayout;
    this.homeNameText = homeNameText;
    this.infoLayout = infoLayout;
    this.layerButton = layerButton;
    this.locateButton = locateButton;
    this.mapControlLayout = mapControlLayout;
    this.mapTipView = mapTipView;
    this.mapView = mapView;
    this.poiAddressText = poiAddressText;
    this.poiLayout = poiLayout;
    this.poiNameText = poiNameText;
    this.routeButton = routeButton;
    this.searchText = searchText;
    this.setHomeText = setHomeText;
    this.startNaviButton = startNaviButton;
    this.streetViewButton = streetViewButton;
    this.topLayout = topLayout;
    this.trafficButton = trafficButton;
    this.trafficImage = trafficImage;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }
}
