/*
 * Gives typed, final access to the nine views of one layout, so callers use these fields instead
 * of looking views up by id. An implementing subclass finds the views in the inflated tree and
 * passes them in through the protected constructor. This class only stores them beside the base
 * binding state.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renvitec.dd2002.view.DashboardView;
import com.yyddjifejinzg344.jinzg344.view.RecordWaveView;

public abstract class ActivityFbyBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so a subclass must hand over a real view for
   * each constructor parameter.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final DashboardView dashboardView;

  @NonNull
  public final LinearLayout idleLayout;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final RecordWaveView waveView;

  /**
   * Parameters follow the field names in alphabetical order, not their order in the layout, so a
   * subclass must match that order when it passes views in.
   */
  protected ActivityFbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      ImageView backView,
      TextView currentText,
      DashboardView dashboardView,
      LinearLayout idleLayout,
      TextView maxText,
      TextView minText,
      TextView switchText,
      RecordWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backView = backView;
    this.currentText = currentText;
    this.dashboardView = dashboardView;
    this.idleLayout = idleLayout;
    this.maxText = maxText;
    this.minText = minText;
    this.switchText = switchText;
    this.waveView = waveView;
  }
}
