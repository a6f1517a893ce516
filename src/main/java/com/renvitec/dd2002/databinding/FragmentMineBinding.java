/*
 * Base binding for the fragment_mine layout, holding sixteen views as public final fields: twelve
 * LinearLayouts, two ImageViews and two TextViews. The constructor passes the component, the root
 * and the observable field count to ViewDataBinding and stores each view in its field.
 * FragmentMineBindingImpl collects the views from the inflated tree and calls it.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout click1;

  @NonNull
  public final LinearLayout click2;

  @NonNull
  public final LinearLayout click3;

  @NonNull
  public final LinearLayout click4;

  @NonNull
  public final LinearLayout clickOption;

  @NonNull
  public final LinearLayout clicksc;

  @NonNull
  public final ImageView imgHeaders2;

  @NonNull
  public final ImageView imgSets;

  @NonNull
  public final LinearLayout linTabConection;

  @NonNull
  public final LinearLayout loginOut;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout vipBg;

  @NonNull
  public final LinearLayout vipBgvisible;

  /**
   * The parameters are sorted alphabetically by field name; for example, click4 comes before
   * clickOption, which comes before clicksc. With twelve LinearLayout parameters, only the names
   * keep them apart, so the caller must follow this exact order.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      LinearLayout cancel,
      LinearLayout click1,
      LinearLayout click2,
      LinearLayout click3,
      LinearLayout click4,
      LinearLayout clickOption,
      LinearLayout clicksc,
      ImageView imgHeaders2,
      ImageView imgSets,
      LinearLayout linTabConection,
      LinearLayout loginOut,
      TextView tvStatue,
      TextView username,
      LinearLayout vipBg,
      LinearLayout vipBgvisible) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.cancel = cancel;
    this.click1 = click1;
    this.click2 = click2;
    this.click3 = click3;
    this.click4 = click4;
    this.clickOption = clickOption;
    this.clicksc = clicksc;
    this.imgHeaders2 = imgHeaders2;
    this.imgSets = imgSets;
    this.linTabConection = linTabConection;
    this.loginOut = loginOut;
    this.tvStatue = tvStatue;
    this.username = username;
    this.vipBg = vipBg;
    this.vipBgvisible = vipBgvisible;
  }
}
