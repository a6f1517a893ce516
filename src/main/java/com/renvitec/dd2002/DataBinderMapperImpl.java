/*
 * Maps the app's layout resource ids to their binding classes for the data binding runtime, and
 * maps root-view tag strings back to layout ids. A static table turns each R.layout id into a
 * private index from 1 to 42. getDataBinder switches on that index, checks the view's tag, and
 * builds the matching binding over the view. getLayoutId reads a second static table keyed by tag
 * strings, convertBrIdToString reads a one-entry table of binding variable names, and
 * collectDependencies gives the caller one further mapper to consult. All tables are filled once
 * in static initialisers and only read afterwards, so instances carry no state of their own.
 */
package com.renvitec.dd2002;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityAboutMeBindingImpl;
import com.renvitec.dd2002.databinding.ActivityCollectBindingImpl;
import com.renvitec.dd2002.databinding.ActivityCompassLpBindingImpl;
import com.renvitec.dd2002.databinding.ActivityDeviceSettingBindingImpl;
import com.renvitec.dd2002.databinding.ActivityFbyBindingImpl;
import com.renvitec.dd2002.databinding.ActivityFeedBackBindingImpl;
import com.renvitec.dd2002.databinding.ActivityGetPositionBindingImpl;
import com.renvitec.dd2002.databinding.ActivityHbjwdBindingImpl;
import com.renvitec.dd2002.databinding.ActivityHorizontalBindingImpl;
import com.renvitec.dd2002.databinding.ActivityLineDetailsBindingImpl;
import com.renvitec.dd2002.databinding.ActivityLocalMusicBindingImpl;
import com.renvitec.dd2002.databinding.ActivityLoginDaohang19BindingImpl;
import com.renvitec.dd2002.databinding.ActivityMagneticBindingImpl;
import com.renvitec.dd2002.databinding.ActivityMainBindingImpl;
import com.renvitec.dd2002.databinding.ActivityMeasureBindingImpl;
import com.renvitec.dd2002.databinding.ActivityMineBindingImpl;
import com.renvitec.dd2002.databinding.ActivityNorthBindingImpl;
import com.renvitec.dd2002.databinding.ActivityPanoramaBindingImpl;
import com.renvitec.dd2002.databinding.ActivityPathLineBindingImpl;
import com.renvitec.dd2002.databinding.ActivityPrivacyBindingImpl;
import com.renvitec.dd2002.databinding.ActivityRegisterDaohang19BindingImpl;
import com.renvitec.dd2002.databinding.ActivitySeaAddLkBindingImpl;
import com.renvitec.dd2002.databinding.ActivitySearch3BindingImpl;
import com.renvitec.dd2002.databinding.ActivitySearchTwoBindingImpl;
import com.renvitec.dd2002.databinding.ActivityShareAppBindingImpl;
import com.renvitec.dd2002.databinding.ActivitySplLaunchBindingImpl;
import com.renvitec.dd2002.databinding.ActivityStreetBindingImpl;
import com.renvitec.dd2002.databinding.ActivityTextSpeedBindingImpl;
import com.renvitec.dd2002.databinding.ActivityToolsBindingImpl;
import com.renvitec.dd2002.databinding.ActivityWebBindingImpl;
import com.renvitec.dd2002.databinding.ActivityWebMoonBindingImpl;
import com.renvitec.dd2002.databinding.ActivityWeixinBindingImpl;
import com.renvitec.dd2002.databinding.BottomSheetNavigation2BindingImpl;
import com.renvitec.dd2002.databinding.BottomSheetNavigationBindingImpl;
import com.renvitec.dd2002.databinding.FragmentCollectBindingImpl;
import com.renvitec.dd2002.databinding.FragmentHistoryBindingImpl;
import com.renvitec.dd2002.databinding.FragmentItemListTransBindingImpl;
import com.renvitec.dd2002.databinding.FragmentMaptab2BindingImpl;
import com.renvitec.dd2002.databinding.FragmentMineBindingImpl;
import com.renvitec.dd2002.databinding.FragmentRadarBindingImpl;
import com.renvitec.dd2002.databinding.FragmentSearch4BindingImpl;
import com.renvitec.dd2002.databinding.FragmentTag2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so any number of instances behave the same. Every public
 * method answers from the static tables, and each lookup gives null or 0 for a layout or tag
 * outside the 42 listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes for the switch in getDataBinder, numbered 1 to 42 with no gaps or repeats.
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay
   * free to mean that a layout id does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYCOLLECT = 2;

  private static final int LAYOUT_ACTIVITYCOMPASSLP = 3;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 4;

  private static final int LAYOUT_ACTIVITYFBY = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYGETPOSITION = 7;

  private static final int LAYOUT_ACTIVITYHBJWD = 8;

  private static final int LAYOUT_ACTIVITYHORIZONTAL = 9;

  private static final int LAYOUT_ACTIVITYLINEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYLOCALMUSIC = 11;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 12;

  private static final int LAYOUT_ACTIVITYMAGNETIC = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMEASURE = 15;

  private static final int LAYOUT_ACTIVITYMINE = 16;

  private static final int LAYOUT_ACTIVITYNORTH = 17;

  private static final int LAYOUT_ACTIVITYPANORAMA = 18;

  private static final int LAYOUT_ACTIVITYPATHLINE = 19;

  private static final int LAYOUT_ACTIVITYPRIVACY = 20;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 21;

  private static final int LAYOUT_ACTIVITYSEAADDLK = 22;

  private static final int LAYOUT_ACTIVITYSEARCH3 = 23;

  private static final int LAYOUT_ACTIVITYSEARCHTWO = 24;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 25;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 26;

  private static final int LAYOUT_ACTIVITYSTREET = 27;

  private static final int LAYOUT_ACTIVITYTEXTSPEED = 28;

  private static final int LAYOUT_ACTIVITYTOOLS = 29;

  private static final int LAYOUT_ACTIVITYWEB = 30;

  private static final int LAYOUT_ACTIVITYWEBMOON = 31;

  private static final int LAYOUT_ACTIVITYWEIXIN = 32;

  /**
   * The bottom-sheet and fragment layouts continue the same sequence. A new layout needs four
   * matching entries: a fresh number here, a put in the static block, a case in the switch, and a
   * key in InnerLayoutIdLookup. Any layout missing one of them falls through to null or 0.
   */
  private static final int LAYOUT_BOTTOMSHEETNAVIGATION = 33;

  private static final int LAYOUT_BOTTOMSHEETNAVIGATION2 = 34;

  private static final int LAYOUT_FRAGMENTCOLLECT = 35;

  private static final int LAYOUT_FRAGMENTHISTORY = 36;

  private static final int LAYOUT_FRAGMENTITEMLISTTRANS = 37;

  private static final int LAYOUT_FRAGMENTMAPTAB2 = 38;

  private static final int LAYOUT_FRAGMENTMINE = 39;

  private static final int LAYOUT_FRAGMENTRADAR = 40;

  private static final int LAYOUT_FRAGMENTSEARCH4 = 41;

  /**
   * 42 is the largest index and equals the initial capacity given to both layout tables, so
   * neither has to grow while being filled.
   */
  private static final int LAYOUT_FRAGMENTTAG2 = 42;

  /**
   * Keyed by R.layout id and valued by the private index above. It is written only in the static
   * block below and read by both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each layout
    // id appears once. A second put for the same id would silently replace the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass_lp, LAYOUT_ACTIVITYCOMPASSLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fby, LAYOUT_ACTIVITYFBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_position, LAYOUT_ACTIVITYGETPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hbjwd, LAYOUT_ACTIVITYHBJWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horizontal, LAYOUT_ACTIVITYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_details, LAYOUT_ACTIVITYLINEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_music, LAYOUT_ACTIVITYLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnetic, LAYOUT_ACTIVITYMAGNETIC);
    // Example: R.layout.activity_main maps to 14, the index whose case builds
    // ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure, LAYOUT_ACTIVITYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_north, LAYOUT_ACTIVITYNORTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panorama, LAYOUT_ACTIVITYPANORAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_path_line, LAYOUT_ACTIVITYPATHLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_add_lk, LAYOUT_ACTIVITYSEAADDLK);
    // For resource names ending in a digit, such as activity_search_3, the underscore before the
    // digit stays in the resource name and tag string but is dropped from the constant name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_3, LAYOUT_ACTIVITYSEARCH3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_two, LAYOUT_ACTIVITYSEARCHTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_street, LAYOUT_ACTIVITYSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_speed, LAYOUT_ACTIVITYTEXTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tools, LAYOUT_ACTIVITYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_moon, LAYOUT_ACTIVITYWEBMOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weixin, LAYOUT_ACTIVITYWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_navigation, LAYOUT_BOTTOMSHEETNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_navigation2, LAYOUT_BOTTOMSHEETNAVIGATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_list_trans, LAYOUT_FRAGMENTITEMLISTTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maptab2, LAYOUT_FRAGMENTMAPTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radar, LAYOUT_FRAGMENTRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_4, LAYOUT_FRAGMENTSEARCH4);
    // All 42 indexes are now present. A layout left out of this block makes getDataBinder return
    // null for it even when its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag2, LAYOUT_FRAGMENTTAG2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss gives 0, which fails the test below and leads straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from layouts outside this table are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error rather than a miss, because
        // no binding can be matched to it.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string expected for its layout, then builds that
      // binding over the view with the given component. There is no default case, so an index
      // outside 1 to 42 would fall through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // equals is called on the literal, so a tag that is not a String fails the match instead
          // of throwing a ClassCastException. Example: a view inflated from activity_collect,
          // passed with R.layout.activity_about_me, has tag "layout/activity_collect_0" and lands
          // on the throw below.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The message names the expected layout and the received tag, which exposes a mismatch
          // between layoutId and the view passed in.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASSLP: {
          if ("layout/activity_compass_lp_0".equals(tag)) {
            return new ActivityCompassLpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass_lp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new ActivityDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFBY: {
          if ("layout/activity_fby_0".equals(tag)) {
            return new ActivityFbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETPOSITION: {
          if ("layout/activity_get_position_0".equals(tag)) {
            return new ActivityGetPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHBJWD: {
          if ("layout/activity_hbjwd_0".equals(tag)) {
            return new ActivityHbjwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hbjwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHORIZONTAL: {
          if ("layout/activity_horizontal_0".equals(tag)) {
            return new ActivityHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEDETAILS: {
          if ("layout/activity_line_details_0".equals(tag)) {
            return new ActivityLineDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALMUSIC: {
          if ("layout/activity_local_music_0".equals(tag)) {
            return new ActivityLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNETIC: {
          if ("layout/activity_magnetic_0".equals(tag)) {
            return new ActivityMagneticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnetic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Traced: layoutId R.layout.activity_main gives index 14, and a root tagged
          // "layout/activity_main_0" yields a new ActivityMainBindingImpl built over that root.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASURE: {
          if ("layout/activity_measure_0".equals(tag)) {
            return new ActivityMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORTH: {
          if ("layout/activity_north_0".equals(tag)) {
            return new ActivityNorthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_north is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANORAMA: {
          if ("layout/activity_panorama_0".equals(tag)) {
            return new ActivityPanoramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATHLINE: {
          if ("layout/activity_path_line_0".equals(tag)) {
            return new ActivityPathLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_path_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEAADDLK: {
          if ("layout/activity_sea_add_lk_0".equals(tag)) {
            return new ActivitySeaAddLkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sea_add_lk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH3: {
          if ("layout/activity_search_3_0".equals(tag)) {
            return new ActivitySearch3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTWO: {
          if ("layout/activity_search_two_0".equals(tag)) {
            return new ActivitySearchTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTREET: {
          if ("layout/activity_street_0".equals(tag)) {
            return new ActivityStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_street is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTSPEED: {
          if ("layout/activity_text_speed_0".equals(tag)) {
            return new ActivityTextSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLS: {
          if ("layout/activity_tools_0".equals(tag)) {
            return new ActivityToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBMOON: {
          if ("layout/activity_web_moon_0".equals(tag)) {
            return new ActivityWebMoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_moon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIXIN: {
          if ("layout/activity_weixin_0".equals(tag)) {
            return new ActivityWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weixin is invalid. Received: " + tag);
        }
        // The bottom-sheet and fragment cases follow the same pattern as the activity cases. Only
        // the tag string and the binding class differ from case to case.
        case  LAYOUT_BOTTOMSHEETNAVIGATION: {
          if ("layout/bottom_sheet_navigation_0".equals(tag)) {
            return new BottomSheetNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNAVIGATION2: {
          if ("layout/bottom_sheet_navigation2_0".equals(tag)) {
            return new BottomSheetNavigation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_navigation2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMLISTTRANS: {
          if ("layout/fragment_item_list_trans_0".equals(tag)) {
            return new FragmentItemListTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_list_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPTAB2: {
          if ("layout/fragment_maptab2_0".equals(tag)) {
            return new FragmentMaptab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maptab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADAR: {
          if ("layout/fragment_radar_0".equals(tag)) {
            return new FragmentRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH4: {
          if ("layout/fragment_search_4_0".equals(tag)) {
            return new FragmentSearch4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_4 is invalid. Received: " + tag);
        }
        // Last case, for index 42. Each of the 42 indexes has exactly one case in this switch.
        case  LAYOUT_FRAGMENTTAG2: {
          if ("layout/fragment_tag2_0".equals(tag)) {
            return new FragmentTag2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in this module's table, because every case either returns
    // or throws. The null tells the caller to try other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check runs before views[0] is read below, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. For the 42 layouts in this table, the result is
    // null once the first view has a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns early for null. The map holds no null key, so the result would be 0 either way; the
    // early return just avoids the lookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_radar_0" gives R.layout.fragment_radar, while
    // "layout/fragment_radar_1" gives 0 because each layout is stored only under its tag ending in
    // _0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers of the libraries whose layouts this module may also inflate. The caller asks them for
   * any layout id this mapper returns null for. The capacity of 1 matches the one entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is built on every call, so each returned list holds its own object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this table is built the first time its field is read, that is, on
   * the first call to convertBrIdToString, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry added below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString(0) gives "_all" and every other id gives
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, built the first time getLayoutId reads it. Its keys
   * are the same strings the cases in getDataBinder compare against, so both must change together
   * when a layout is renamed.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 42, HashMap starts with 64 buckets and a resize threshold of 48
     * at the default 0.75 load factor, so the 42 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is "layout/" plus the layout's resource name plus "_0". Each value is the same
      // R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so passing getLayoutId(tag) to
      // getDataBinder reaches the case that accepts that tag.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_compass_lp_0", R.layout.activity_compass_lp);
      sKeys.put("layout/activity_device_setting_0", R.layout.activity_device_setting);
      sKeys.put("layout/activity_fby_0", R.layout.activity_fby);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_get_position_0", R.layout.activity_get_position);
      sKeys.put("layout/activity_hbjwd_0", R.layout.activity_hbjwd);
      sKeys.put("layout/activity_horizontal_0", R.layout.activity_horizontal);
      sKeys.put("layout/activity_line_details_0", R.layout.activity_line_details);
      sKeys.put("layout/activity_local_music_0", R.layout.activity_local_music);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_magnetic_0", R.layout.activity_magnetic);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_measure_0", R.layout.activity_measure);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_north_0", R.layout.activity_north);
      sKeys.put("layout/activity_panorama_0", R.layout.activity_panorama);
      sKeys.put("layout/activity_path_line_0", R.layout.activity_path_line);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_sea_add_lk_0", R.layout.activity_sea_add_lk);
      sKeys.put("layout/activity_search_3_0", R.layout.activity_search_3);
      sKeys.put("layout/activity_search_two_0", R.layout.activity_search_two);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_street_0", R.layout.activity_street);
      sKeys.put("layout/activity_text_speed_0", R.layout.activity_text_speed);
      sKeys.put("layout/activity_tools_0", R.layout.activity_tools);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_moon_0", R.layout.activity_web_moon);
      sKeys.put("layout/activity_weixin_0", R.layout.activity_weixin);
      sKeys.put("layout/bottom_sheet_navigation_0", R.layout.bottom_sheet_navigation);
      sKeys.put("layout/bottom_sheet_navigation2_0", R.layout.bottom_sheet_navigation2);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_item_list_trans_0", R.layout.fragment_item_list_trans);
      sKeys.put("layout/fragment_maptab2_0", R.layout.fragment_maptab2);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_radar_0", R.layout.fragment_radar);
      sKeys.put("layout/fragment_search_4_0", R.layout.fragment_search_4);
      // Last of the 42 entries, one for each layout index in the outer class. A layout missing
      // here makes getLayoutId return 0 for its tag even though getDataBinder still accepts it.
      sKeys.put("layout/fragment_tag2_0", R.layout.fragment_tag2);
    }
  }
}
