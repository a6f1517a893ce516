/*
 * Holds final references to four views of one layout, among them a HorizonView, each set once by a
 * subclass through the protected constructor.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.HorizonView;

public abstract class ActivityHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final HorizonView gvHv;

  @NonNull
  public final ImageView imgClickFinish;

  @NonNull
  public final TextView tvAngle;

  /**
   * Views arrive in alphabetical field order after the base binding arguments and are stored as
   * given.
   */
  protected ActivityHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      HorizonView gvHv,
      ImageView imgClickFinish,
      TextView tvAngle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.gvHv = gvHv;
    this.imgClickFinish = imgClickFinish;
    this.tvAngle = tvAngle;
  }
}
