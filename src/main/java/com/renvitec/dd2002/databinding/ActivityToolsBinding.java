/*
 * Base binding for a layout with no id'd views; its constructor passes every argument straight to
 * ViewDataBinding.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityToolsBinding extends ViewDataBinding {
  protected ActivityToolsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
