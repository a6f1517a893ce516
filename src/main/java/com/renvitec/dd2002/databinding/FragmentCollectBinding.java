/*
 * Base binding for the fragment_collect layout, with one public final field for each view that has
 * an id, so callers reach them without lookups. The constructor passes the component, the root and
 * the observable field count to ViewDataBinding and stores the views it receives.
 * FragmentCollectBindingImpl finds those views in the inflated tree and calls it.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView addCard;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dataDivider;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView editHint;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final LinearLayout visibleTitles;

  /**
   * The parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass passes the matching bindings slot for each one.
   */
  protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView addCard,
      LinearLayout bottomLayout,
      TextView cancelText,
      View dataDivider,
      LinearLayout deleteLayout,
      TextView editHint,
      LinearLayout noDataLayout,
      RecyclerView recyclerView,
      LinearLayout selectAllLayout,
      LinearLayout visibleTitles) {
    // _localFieldCount is how many observable fields ViewDataBinding tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.addCard = addCard;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.dataDivider = dataDivider;
    this.deleteLayout = deleteLayout;
    this.editHint = editHint;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.selectAllLayout = selectAllLayout;
    this.visibleTitles = visibleTitles;
  }
}
