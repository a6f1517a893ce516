/*
 * Exposes twelve id'd views of a layout as final fields. They are three numbered route rows
 * (layoutRoute, tvDistance and tvTime for First, Second, Third), the btnStartNavi TextView, the
 * ivExpand ImageView and a RecyclerView. A subclass supplies each view once through the protected
 * constructor, after ViewDataBinding receives the binding component, root and observable-field
 * count.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetNavigationBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor, so a binding's views never change
   * after creation.
   */
  @NonNull
  public final TextView btnStartNavi;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layoutRouteFirst;

  @NonNull
  public final LinearLayout layoutRouteSecond;

  @NonNull
  public final LinearLayout layoutRouteThird;

  @NonNull
  public final RecyclerView rvRouteDetail;

  @NonNull
  public final TextView tvDistanceFirst;

  @NonNull
  public final TextView tvDistanceSecond;

  @NonNull
  public final TextView tvDistanceThird;

  @NonNull
  public final TextView tvTimeFirst;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTimeThird;

  /**
   * Parameters follow field-name order, so the route rows are not grouped: all layoutRoute views
   * come before rvRouteDetail, then all tvDistance, then all tvTime. Seven TextViews share a type,
   * so a misplaced one still compiles.
   */
  protected BottomSheetNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartNavi,
      ImageView ivExpand,
      LinearLayout layoutRouteFirst,
      LinearLayout layoutRouteSecond,
      LinearLayout layoutRouteThird,
      RecyclerView rvRouteDetail,
      TextView tvDistanceFirst,
      TextView tvDistanceSecond,
      TextView tvDistanceThird,
      TextView tvTimeFirst,
      TextView tvTimeSecond,
      TextView tvTimeThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartNavi = btnStartNavi;
    this.ivExpand = ivExpand;
    this.layoutRouteFirst = layoutRouteFirst;
    this.layoutRouteSecond = layoutRouteSecond;
    this.layoutRouteThird = layoutRouteThird;
    this.rvRouteDetail = rvRouteDetail;
    this.tvDistanceFirst = tvDistanceFirst;
    this.tvDistanceSecond = tvDistanceSecond;
    this.tvDistanceThird = tvDistanceThird;
    this.tvTimeFirst = tvTimeFirst;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTimeThird = tvTimeThird;
  }
}
