/*
 * Holds 27 views of one layout as final fields set once by the protected constructor: a
 * ViewPager2, five tabs each with a container, icon and text, a custom AroundCircleView, and
 * further music-named controls and containers. No behavior is added.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daemon.aroundcircleview.AroundCircleView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AroundCircleView musicProgress;

  @NonNull
  public final LinearLayout algin;

  @NonNull
  public final ImageView musicClose;

  @NonNull
  public final ImageView musicNext;

  @NonNull
  public final ImageView musicPlay;

  @NonNull
  public final ImageView tabMapIcon;

  @NonNull
  public final ImageView tab2Icon;

  @NonNull
  public final ImageView tabStreetIcon;

  @NonNull
  public final ImageView tabHistoryIcon;

  @NonNull
  public final ImageView tabMineIcon;

  @NonNull
  public final ImageView musicPrevious;

  @NonNull
  public final RelativeLayout musicBar;

  @NonNull
  public final LinearLayout tabMap;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tabStreet;

  @NonNull
  public final LinearLayout tabHistory;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final RelativeLayout relAlg3;

  @NonNull
  public final RelativeLayout localMusic;

  @NonNull
  public final LinearLayout tabLines;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView tabMapText;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final TextView tabStreetText;

  @NonNull
  public final TextView tabHistoryText;

  @NonNull
  public final TextView tabMineText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Fields are filled by position, not name, and almost every parameter is renamed; many
   * neighbours share a type, so reordering arguments still compiles but mislabels views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AroundCircleView acvicon,
      LinearLayout algin,
      ImageView imgClose,
      ImageView imgDown,
      ImageView imgPause,
      ImageView imgTab1,
      ImageView imgTab2,
      ImageView imgTab2new,
      ImageView imgTab3,
      ImageView imgTab4,
      ImageView imgUp,
      RelativeLayout linRootMusic,
      LinearLayout mainlinTab1,
      LinearLayout mainlinTab2,
      LinearLayout mainlinTab2new,
      LinearLayout mainlinTab3,
      LinearLayout mainlinTab4,
      RelativeLayout relAlg3,
      RelativeLayout relRootMusicClick,
      LinearLayout tabLines,
      TextView tvMusicName,
      TextView tvTab1,
      TextView tvTab2,
      TextView tvTab2new,
      TextView tvTab3,
      TextView tvTab4,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    // acvicon, the AroundCircleView, is stored as musicProgress.
    this.musicProgress = acvicon;
    this.algin = algin;
    this.musicClose = imgClose;
    // imgDown becomes musicNext, imgPause becomes musicPlay, and imgUp, further down, becomes
    // musicPrevious.
    this.musicNext = imgDown;
    this.musicPlay = imgPause;
    this.tabMapIcon = imgTab1;
    this.tab2Icon = imgTab2;
    // Tab numbering shifts here: imgTab2new is the street tab, imgTab3 the history tab and imgTab4
    // the mine tab, while imgTab2 stays tab2; the containers and texts below follow the same
    // mapping.
    this.tabStreetIcon = imgTab2new;
    this.tabHistoryIcon = imgTab3;
    this.tabMineIcon = imgTab4;
    this.musicPrevious = imgUp;
    // linRootMusic becomes musicBar; relRootMusicClick, another RelativeLayout, becomes localMusic
    // further down.
    this.musicBar = linRootMusic;
    // mainlinTab1 and, further down, tvTab1 are the map tab's container and text.
    this.tabMap = mainlinTab1;
    this.tab2 = mainlinTab2;
    this.tabStreet = mainlinTab2new;
    this.tabHistory = mainlinTab3;
    this.tabMine = mainlinTab4;
    this.relAlg3 = relAlg3;
    this.localMusic = relRootMusicClick;
    this.tabLines = tabLines;
    this.musicName = tvMusicName;
    this.tabMapText = tvTab1;
    this.tab2Text = tvTab2;
    this.tabStreetText = tvTab2new;
    this.tabHistoryText = tvTab3;
    this.tabMineText = tvTab4;
    // viewPager2 is stored as viewPager.
    this.viewPager = viewPager2;
  }
}
