/*
 * Holds nine views of one layout, among them a CompassView from an outside library, as final
 * fields set once by the protected constructor.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.CompassView;

public abstract class ActivityNorthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linToolbars;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final RelativeLayout toolbab;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvHorizontal;

  /**
   * Fields are filled by position and most parameters are renamed: banner becomes adLinearLayout,
   * imgClickFinish becomes ivBack, mCompassView becomes compassView, tvAngle becomes tvDegree,
   * tvTxtNorth becomes tvDirection and tvclicks becomes tvHorizontal; the four trailing TextView
   * arguments must keep this order.
   */
  protected ActivityNorthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout banner,
      ImageView imgClickFinish,
      LinearLayout linToolbars,
      CompassView mCompassView,
      RelativeLayout toolbab,
      TextView tvAngle,
      TextView tvLock,
      TextView tvTxtNorth,
      TextView tvclicks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = banner;
    this.ivBack = imgClickFinish;
    this.linToolbars = linToolbars;
    this.compassView = mCompassView;
    this.toolbab = toolbab;
    this.tvDegree = tvAngle;
    this.tvLock = tvLock;
    this.tvDirection = tvTxtNorth;
    this.tvHorizontal = tvclicks;
  }
}
