/*
 * Exposes six id'd views of a layout as final fields, each set once by a subclass through the
 * protected constructor: two LinearLayouts, a RecyclerView, a WarpLinearLayout and two TextViews.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.dd2002.view.WarpLinearLayout;

public abstract class BottomSheetNavigation2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WarpLinearLayout routeContainer;

  @NonNull
  public final TextView routeInfoText;

  @NonNull
  public final TextView walkDistanceText;

  /**
   * Parameters follow field-name order. bottomActionLayout and headerLayout share a type, as do
   * routeInfoText and walkDistanceText, so swapping either pair compiles but binds the wrong view.
   */
  protected BottomSheetNavigation2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomActionLayout,
      LinearLayout headerLayout,
      RecyclerView recyclerView,
      WarpLinearLayout routeContainer,
      TextView routeInfoText,
      TextView walkDistanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionLayout = bottomActionLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.routeContainer = routeContainer;
    this.routeInfoText = routeInfoText;
    this.walkDistanceText = walkDistanceText;
  }
}
