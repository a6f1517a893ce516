/*
 * Holds the panorama layout's two text views as fields. The constructor takes four views but keeps
 * only logoText, as tvAppInfo, and loadingText, as tvStatus, so container and webLayout are not
 * reachable from this binding.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPanoramaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvStatus;

  public ActivityPanoramaBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayout container,
      TextView logoText, TextView loadingText, LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppInfo = logoText;
    this.tvStatus = loadingText;
  }


}
