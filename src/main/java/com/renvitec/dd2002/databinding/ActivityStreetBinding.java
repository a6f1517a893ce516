/*
 * Exposes eleven id'd views of a layout as final fields set once by the protected constructor.
 * They form three numbered groups (tab, tabText, indicator), plus a search ImageView and a
 * ViewPager2.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityStreetBinding extends ViewDataBinding {
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final ImageView search;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText2;

  @NonNull
  public final TextView tabText3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters arrive in field-name order. Several share a type (three View, three LinearLayout,
   * three TextView), so a subclass that passes two of them in swapped positions still compiles but
   * binds the wrong views.
   */
  protected ActivityStreetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator1,
      View indicator2,
      View indicator3,
      ImageView search,
      LinearLayout tab1,
      LinearLayout tab2,
      LinearLayout tab3,
      TextView tabText1,
      TextView tabText2,
      TextView tabText3,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.search = search;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.tabText3 = tabText3;
    this.viewPager = viewPager;
  }
}
