/*
 * Holds two id'd views of a layout, an ImageView and a LinearLayout, as final public fields; a
 * subclass supplies both once through the protected constructor after ViewDataBinding receives the
 * binding component, root and field count.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcons2;

  @NonNull
  public final LinearLayout splashContainer;

  protected ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcons2,
      LinearLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcons2 = imgIcons2;
    this.splashContainer = splashContainer;
  }
}
