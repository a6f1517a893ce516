/*
 * Holds 17 views of one layout as final fields, assigned once in the protected constructor from
 * views supplied by its subclass; no other state or behavior is added.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMineBinding extends ViewDataBinding {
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
  public final RelativeLayout headerRootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeaders;

  @NonNull
  public final LinearLayout vipBgvisible;

  @NonNull
  public final LinearLayout loginOut;

  @NonNull
  public final TextView tvClickPuy;

  @NonNull
  public final TextView tvSetViptext;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout vipBg;

  /**
   * Assignment is positional: the first seven parameters are all LinearLayout, so the compiler
   * cannot check their order and it must match the caller exactly.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      LinearLayout cancel,
      LinearLayout click1,
      LinearLayout click2,
      LinearLayout click3,
      LinearLayout click4,
      LinearLayout clickOption,
      RelativeLayout headerRootLayout,
      ImageView imgClickFish,
      ImageView imgHeaders2,
      LinearLayout linAdd,
      LinearLayout loginOut,
      TextView tvClickPuy,
      TextView tvSetViptext,
      TextView tvStatue,
      TextView username,
      LinearLayout vipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.cancel = cancel;
    this.click1 = click1;
    this.click2 = click2;
    this.click3 = click3;
    this.click4 = click4;
    this.clickOption = clickOption;
    this.headerRootLayout = headerRootLayout;
    // imgClickFish is stored as imgBack, and imgHeaders2 as imgHeaders.
    this.imgBack = imgClickFish;
    this.imgHeaders = imgHeaders2;
    // linAdd becomes vipBgvisible, a field separate from vipBg, which comes from the last
    // parameter.
    this.vipBgvisible = linAdd;
    this.loginOut = loginOut;
    // The four TextView parameters that follow keep their names but share a type, so their order
    // also matters.
    this.tvClickPuy = tvClickPuy;
    this.tvSetViptext = tvSetViptext;
    this.tvStatue = tvStatue;
    this.username = username;
    this.vipBg = vipBg;
  }
}
