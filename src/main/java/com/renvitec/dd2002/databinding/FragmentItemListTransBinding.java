/*
 * Base binding for the fragment_item_list_trans layout, holding six views as public final fields,
 * among them two RecyclerViews and a SmartRefreshLayout from the com.scwang.smart.refresh.layout
 * package. The constructor passes the component, the root and the observable field count to
 * ViewDataBinding and stores the views. FragmentItemListTransBindingImpl finds the views and
 * supplies them.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentItemListTransBinding extends ViewDataBinding {
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searLineClick;

  @NonNull
  public final RelativeLayout tabGwRelRoot;

  /**
   * The parameters are alphabetical by field name. The two RecyclerViews come second and third, so
   * the caller must keep recyclerView and recyclerViewTab in the right order.
   */
  protected FragmentItemListTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etAddress,
      RecyclerView recyclerView,
      RecyclerView recyclerViewTab,
      SmartRefreshLayout refreshLayout,
      LinearLayout searLineClick,
      RelativeLayout tabGwRelRoot) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.recyclerView = recyclerView;
    this.recyclerViewTab = recyclerViewTab;
    this.refreshLayout = refreshLayout;
    this.searLineClick = searLineClick;
    this.tabGwRelRoot = tabGwRelRoot;
  }
}
