/*
 * Holds 46 references from one layout as final fields set once by the protected constructor. Among
 * them are an AMap MapView, two AppCompatEditText inputs, two ListViews and a LoadMoreListView, a
 * CoordinatorLayout root, many containers, icons and labels, and a nested
 * BottomSheetNavigationBinding. No behavior is added.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.renvitec.dd2002.view.LoadMoreListView;

public abstract class ActivityPathLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final LinearLayout layoutBusRoute;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final AppCompatEditText etStart;

  @NonNull
  public final AppCompatEditText etEnd;

  @NonNull
  public final RelativeLayout historyRelHeader;

  @NonNull
  public final LinearLayout layoutQuickEntry;

  @NonNull
  public final ImageView ivTabDrive;

  @NonNull
  public final ImageView ivTabBus;

  @NonNull
  public final ImageView ivTabWalk;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final ImageView imgHOme;

  @NonNull
  public final ImageView ivClearStart;

  @NonNull
  public final ImageView ivClearEnd;

  @NonNull
  public final LinearLayout tvClearHistory;

  @NonNull
  public final FrameLayout layoutBottomSheet;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTabWalk;

  @NonNull
  public final LinearLayout layoutTabBus;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout linSearHistoryRoot;

  @NonNull
  public final LinearLayout layoutTabDrive;

  @NonNull
  public final ListView rvBusRoute;

  @NonNull
  public final ListView lvHistory;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final LinearLayout tvNoHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LoadMoreListView lvSearchResult;

  @NonNull
  public final ImageView ivEditCompany;

  @NonNull
  public final ImageView ivEditHome;

  @NonNull
  public final ImageView tip1;

  @NonNull
  public final TextView tvTabDrive;

  @NonNull
  public final TextView tvTabBus;

  @NonNull
  public final TextView tvTabWalk;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BottomSheetNavigationBinding layoutRouteDetail;

  @NonNull
  public final View layoutBottomPlaceholder;

  /**
   * Fields are filled by position and most parameters are renamed; long runs of LinearLayout,
   * ImageView and TextView arguments mean a reordered call still compiles, so the order must match
   * the caller exactly.
   */
  protected ActivityPathLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardResult,
      LinearLayout cardlistBusRoute,
      LinearLayout clickCompanys,
      LinearLayout clickHomes,
      AppCompatEditText etAddress1,
      AppCompatEditText etAddress2,
      RelativeLayout historyRelHeader,
      LinearLayout homeSetLine,
      ImageView i1,
      ImageView i2,
      ImageView i3,
      ImageView imgChange,
      ImageView imgCompany,
      ImageView imgHOme,
      ImageView ivClear,
      ImageView ivClear2,
      LinearLayout ivDeleteAllHistory,
      FrameLayout layoutBottomSheet,
      LinearLayout linBgBody,
      LinearLayout linBuXing,
      LinearLayout linGongJiao,
      LinearLayout linNotDatas,
      LinearLayout linRequestFocus,
      LinearLayout linRequestFocus2,
      RelativeLayout linSearHistoryRoot,
      LinearLayout linZiJia,
      ListView listBusRoute,
      ListView listHistory,
      LinearLayout llHistory,
      LinearLayout llMapNoContainer,
      LinearLayout notHistorysLins,
      ImageView returnFinish3,
      CoordinatorLayout rootLayout,
      MapView routeMap,
      LoadMoreListView searListView,
      ImageView setCompanyHasDataDot,
      ImageView setHomeDot,
      ImageView tip1,
      TextView tv1,
      TextView tv2,
      TextView tv3,
      TextView tvCompany,
      TextView tvHome,
      TextView tvMapNo,
      BottomSheetNavigationBinding bottomSheetNavigation,
      View viewWhiteBg) {
    super(_bindingComponent, _root, _localFieldCount);
    // cardResult and cardlistBusRoute become layoutSearchResult and layoutBusRoute; clickCompanys
    // and clickHomes become layoutCompany and layoutHome.
    this.layoutSearchResult = cardResult;
    this.layoutBusRoute = cardlistBusRoute;
    this.layoutCompany = clickCompanys;
    this.layoutHome = clickHomes;
    // etAddress1 becomes etStart, and etAddress2 becomes etEnd.
    this.etStart = etAddress1;
    this.etEnd = etAddress2;
    this.historyRelHeader = historyRelHeader;
    // homeSetLine is stored as layoutQuickEntry.
    this.layoutQuickEntry = homeSetLine;
    // i1, i2 and i3 become the drive, bus and walk tab icons; tv1 to tv3 below map to the tab
    // texts in the same order.
    this.ivTabDrive = i1;
    this.ivTabBus = i2;
    this.ivTabWalk = i3;
    // imgChange becomes ivSwitch.
    this.ivSwitch = imgChange;
    this.imgCompany = imgCompany;
    this.imgHOme = imgHOme;
    // ivClear and ivClear2 become ivClearStart and ivClearEnd.
    this.ivClearStart = ivClear;
    this.ivClearEnd = ivClear2;
    // ivDeleteAllHistory is a LinearLayout stored as tvClearHistory; tvNoHistory, further down, is
    // likewise a LinearLayout, not a TextView.
    this.tvClearHistory = ivDeleteAllHistory;
    this.layoutBottomSheet = layoutBottomSheet;
    // linBgBody becomes layoutContent.
    this.layoutContent = linBgBody;
    // Tab containers do not follow the icon order: linBuXing goes to layoutTabWalk and linGongJiao
    // to layoutTabBus, while linZiJia, further down, goes to layoutTabDrive.
    this.layoutTabWalk = linBuXing;
    this.layoutTabBus = linGongJiao;
    this.layoutNoData = linNotDatas;
    // linRequestFocus and linRequestFocus2 become layoutInputs and layoutHeader.
    this.layoutInputs = linRequestFocus;
    this.layoutHeader = linRequestFocus2;
    this.linSearHistoryRoot = linSearHistoryRoot;
    this.layoutTabDrive = linZiJia;
    // rvBusRoute and lvHistory both hold ListView instances.
    this.rvBusRoute = listBusRoute;
    this.lvHistory = listHistory;
    this.layoutHistory = llHistory;
    // llMapNoContainer becomes layoutNavigation, and tvMapNo, further down, becomes tvTitle.
    this.layoutNavigation = llMapNoContainer;
    this.tvNoHistory = notHistorysLins;
    // returnFinish3 becomes ivBack.
    this.ivBack = returnFinish3;
    this.rootLayout = rootLayout;
    // routeMap is the MapView, and searListView, a LoadMoreListView, becomes lvSearchResult.
    this.mapView = routeMap;
    this.lvSearchResult = searListView;
    // setCompanyHasDataDot and setHomeDot become ivEditCompany and ivEditHome.
    this.ivEditCompany = setCompanyHasDataDot;
    this.ivEditHome = setHomeDot;
    this.tip1 = tip1;
    this.tvTabDrive = tv1;
    this.tvTabBus = tv2;
    this.tvTabWalk = tv3;
    this.tvCompany = tvCompany;
    this.tvHome = tvHome;
    this.tvTitle = tvMapNo;
    // This field holds a nested binding, not a view, so its views are reached through that object.
    this.layoutRouteDetail = bottomSheetNavigation;
    // viewWhiteBg is kept as a plain View.
    this.layoutBottomPlaceholder = viewWhiteBg;
  }
}
