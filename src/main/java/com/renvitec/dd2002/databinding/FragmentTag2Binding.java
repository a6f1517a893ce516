/*
 * Holds typed references to 45 views of one layout: linear and relative layouts, image and text
 * views, three RecyclerViews and 14 keyword text views. The abstract class only stores what its
 * constructor receives, so a concrete subclass must find the views and pass them in. Each
 * constructor parameter is copied into one final field, often under a different name, so only the
 * assignment lines tell which view a field holds.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTag2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  /**
   * The four route-type buttons come from iconlinclickZj (0), iconlinclickbx (2), iconlinclickdt
   * (1Alt) and iconlinclickgj (1); the declaration order here is not the numeric order.
   */
  @NonNull
  public final LinearLayout btnRouteType0;

  @NonNull
  public final LinearLayout btnRouteType2;

  @NonNull
  public final LinearLayout btnRouteType1Alt;

  @NonNull
  public final LinearLayout btnRouteType1;

  @NonNull
  public final ImageView btnSetCompany;

  @NonNull
  public final ImageView btnSetHome;

  @NonNull
  public final LinearLayout linJd1;

  @NonNull
  public final LinearLayout linJd2;

  /**
   * layoutSection1 to layoutSection3 come from recView1 to recView3 and are LinearLayouts; the
   * lists themselves are the rvList fields.
   */
  @NonNull
  public final LinearLayout layoutSection1;

  @NonNull
  public final LinearLayout layoutSection2;

  @NonNull
  public final LinearLayout layoutSection3;

  @NonNull
  public final RelativeLayout layoutCompany;

  /**
   * rvList1, rvList2 and rvList3 are set from relDates, relDatesGjz and relDatesJd, in that order.
   */
  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final LinearLayout searchBox;

  /**
   * tvScenic, tvFood and tvHotel are ImageViews, set from tvClickGjz, tvClickJd and tvClickTc,
   * while btnSearch is a TextView; the declared type, not the prefix, says what each view is.
   */
  @NonNull
  public final ImageView tvScenic;

  @NonNull
  public final ImageView tvFood;

  @NonNull
  public final ImageView tvHotel;

  @NonNull
  public final TextView tvCompany;

  /**
   * The section titles are set out of number order: section1Title from tvNumber, section2Title
   * from tvGjz and section3Title from tvJd.
   */
  @NonNull
  public final TextView section2Title;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView section3Title;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView section1Title;

  /**
   * The keyword fields are declared out of numeric order, and each number is fixed by its
   * assignment, for example tvKeyword1 from tvts and tvKeyword14 from tvmsnew.
   */
  @NonNull
  public final TextView tvKeyword5;

  @NonNull
  public final TextView tvKeyword13;

  @NonNull
  public final TextView tvKeyword11;

  @NonNull
  public final TextView tvKeyword8;

  @NonNull
  public final TextView tvKeyword6;

  @NonNull
  public final TextView tvKeyword4;

  @NonNull
  public final TextView tvKeyword10;

  @NonNull
  public final TextView tvKeyword7;

  @NonNull
  public final TextView tvKeyword14;

  @NonNull
  public final TextView tvKeyword1;

  @NonNull
  public final TextView tvKeyword9;

  @NonNull
  public final TextView tvKeyword12;

  @NonNull
  public final TextView tvKeyword2;

  @NonNull
  public final TextView tvKeyword3;

  protected FragmentTag2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      ImageView arrow1,
      ImageView arrow2,
      ImageView arrow3,
      LinearLayout iconlinclickZj,
      LinearLayout iconlinclickbx,
      LinearLayout iconlinclickdt,
      LinearLayout iconlinclickgj,
      ImageView imgClickCompany,
      ImageView imgClickHome,
      LinearLayout linJd1,
      LinearLayout linJd2,
      LinearLayout recView1,
      LinearLayout recView2,
      LinearLayout recView3,
      RelativeLayout relCompany,
      RecyclerView relDates,
      RecyclerView relDatesGjz,
      RecyclerView relDatesJd,
      RelativeLayout relHome,
      LinearLayout tcClickCity,
      ImageView tvClickGjz,
      ImageView tvClickJd,
      ImageView tvClickTc,
      TextView tvCompany,
      TextView tvGjz,
      TextView tvHome,
      TextView tvJd,
      TextView tvMores,
      TextView tvName,
      TextView tvNumber,
      TextView tvcsc,
      TextView tvcw,
      TextView tvhg,
      TextView tvjingdian,
      TextView tvjiudian,
      TextView tvjsf,
      TextView tvmg,
      TextView tvms,
      TextView tvmsnew,
      TextView tvts,
      TextView tvyake,
      TextView tvyc,
      TextView tvyd,
      TextView tvyjd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = adLinearLayout;
    this.ivArrow1 = arrow1;
    this.ivArrow2 = arrow2;
    this.ivArrow3 = arrow3;
    this.btnRouteType0 = iconlinclickZj;
    this.btnRouteType2 = iconlinclickbx;
    this.btnRouteType1Alt = iconlinclickdt;
    this.btnRouteType1 = iconlinclickgj;
    this.btnSetCompany = imgClickCompany;
    this.btnSetHome = imgClickHome;
    this.linJd1 = linJd1;
    this.linJd2 = linJd2;
    this.layoutSection1 = recView1;
    this.layoutSection2 = recView2;
    this.layoutSection3 = recView3;
    this.layoutCompany = relCompany;
    this.rvList1 = relDates;
    this.rvList2 = relDatesGjz;
    this.rvList3 = relDatesJd;
    this.layoutHome = relHome;
    this.searchBox = tcClickCity;
    this.tvScenic = tvClickGjz;
    this.tvFood = tvClickJd;
    this.tvHotel = tvClickTc;
    this.tvCompany = tvCompany;
    this.section2Title = tvGjz;
    this.tvHome = tvHome;
    this.section3Title = tvJd;
    this.btnSearch = tvMores;
    this.tvCity = tvName;
    this.section1Title = tvNumber;
    this.tvKeyword5 = tvcsc;
    this.tvKeyword13 = tvcw;
    this.tvKeyword11 = tvhg;
    this.tvKeyword8 = tvjingdian;
    this.tvKeyword6 = tvjiudian;
    this.tvKeyword4 = tvjsf;
    this.tvKeyword10 = tvmg;
    this.tvKeyword7 = tvms;
    this.tvKeyword14 = tvmsnew;
    this.tvKeyword1 = tvts;
    this.tvKeyword9 = tvyake;
    this.tvKeyword12 = tvyc;
    this.tvKeyword2 = tvyd;
    this.tvKeyword3 = tvyjd;
  }
}
