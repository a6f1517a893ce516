/*
 * Holds six views of one layout as final fields, filled once when the subclass constructor passes
 * up the views it resolved; nothing else is stored.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView btnClicks;

  @NonNull
  public final XEditText etUsername;

  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final TextView tvAgr;

  @NonNull
  public final TextView tvPri;

  /**
   * Parameter order must match the casts in the Impl constructor. imgClickFish and linClickRegister
   * are accepted but never stored; the screen finds them by id.
   */
  protected ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout adLinearLayout, TextView btnClicks, ImageView imgClickFish, LinearLayout linClickRegister
      , XEditText name, XEditText pass, TextView tvAgr, TextView tvPri) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.btnClicks = btnClicks;
    // Assignment goes by position: name becomes etUsername and pass becomes etPassword, and since
    // both are XEditText, as tvAgr and tvPri are both TextView, a swapped argument would compile
    // silently.
    this.etUsername = name;
    this.etPassword = pass;
    this.tvAgr = tvAgr;
    this.tvPri = tvPri;
  }
}
