/*
 * Base binding for the device-setting screen: nine views, five LinearLayouts and four ImageViews,
 * held as final public fields that the constructor sets once. The generated subclass finds each by
 * id and passes it in parameter order, which here is the fields' name order rather than the order
 * of their slots in the layout.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout a,
      LinearLayout adLinearLayout,
      LinearLayout b,
      LinearLayout c,
      LinearLayout d,
      ImageView e,
      ImageView f,
      ImageView g,
      ImageView h) {
    // The observed field count is passed through; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.adLinearLayout = adLinearLayout;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
