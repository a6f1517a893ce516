/*
 * Holds final references to the four views of one layout, each set exactly once through the
 * protected constructor by an implementing subclass.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Arguments arrive in alphabetical field order and are stored as given after the base binding
   * state is set up.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView btnSubmit,
      EditText etContent,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }
}
