package com.kevin.viewtools;

/**
 * Holds one int resource id per drawable name and nothing else. Each field is a static final int
 * with a constant value, so Java copies the number into every class that reads it at compile time.
 * Changing a value here does not reach callers already compiled against the old one until they are
 * rebuilt too.
 */
public final class R$drawable {
  /**
   * Ids mostly rise by one per entry in name order, e.g. 2131165247, 2131165248, 2131165249. The
   * run is not contiguous, so never reach a neighbouring drawable by adding an offset to an id;
   * always use the named field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=2131165247;
  public static final int abc_action_bar_item_background_material=2131165248;
  public static final int abc_btn_borderless_material=2131165249;
  public static final int abc_btn_check_material=2131165250;
  public static final int abc_btn_check_material_anim=2131165251;
  public static final int abc_btn_check_to_on_mtrl_000=2131165252;
  public static final int abc_btn_check_to_on_mtrl_015=2131165253;
  public static final int abc_btn_colored_material=2131165254;
  public static final int abc_btn_default_mtrl_shape=2131165255;
  public static final int abc_btn_radio_material=2131165256;
  public static final int abc_btn_radio_material_anim=2131165257;
  public static final int abc_btn_radio_to_on_mtrl_000=2131165258;
  public static final int abc_btn_radio_to_on_mtrl_015=2131165259;
  public static final int abc_btn_switch_to_on_mtrl_00001=2131165260;
  public static final int abc_btn_switch_to_on_mtrl_00012=2131165261;
  public static final int abc_cab_background_internal_bg=2131165262;
  public static final int abc_cab_background_top_material=2131165263;
  public static final int abc_cab_background_top_mtrl_alpha=2131165264;
  public static final int abc_control_background_material=2131165265;
  public static final int abc_dialog_material_background=2131165266;
  public static final int abc_edit_text_material=2131165267;
  public static final int abc_ic_ab_back_material=2131165268;
  public static final int abc_ic_arrow_drop_right_black_24dp=2131165269;
  public static final int abc_ic_clear_material=2131165270;
  public static final int abc_ic_commit_search_api_mtrl_alpha=2131165271;
  public static final int abc_ic_go_search_api_material=2131165272;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=2131165273;
  public static final int abc_ic_menu_cut_mtrl_alpha=2131165274;
  public static final int abc_ic_menu_overflow_material=2131165275;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=2131165276;
  public static final int abc_ic_menu_selectall_mtrl_alpha=2131165277;
  public static final int abc_ic_menu_share_mtrl_alpha=2131165278;
  public static final int abc_ic_search_api_material=2131165279;
  public static final int abc_ic_voice_search_api_material=2131165280;
  public static final int abc_item_background_holo_dark=2131165281;
  public static final int abc_item_background_holo_light=2131165282;
  public static final int abc_list_divider_material=2131165283;
  public static final int abc_list_divider_mtrl_alpha=2131165284;
  public static final int abc_list_focused_holo=2131165285;
  public static final int abc_list_longpressed_holo=2131165286;
  public static final int abc_list_pressed_holo_dark=2131165287;
  public static final int abc_list_pressed_holo_light=2131165288;
  public static final int abc_list_selector_background_transition_holo_dark=2131165289;
  public static final int abc_list_selector_background_transition_holo_light=2131165290;
  public static final int abc_list_selector_disabled_holo_dark=2131165291;
  public static final int abc_list_selector_disabled_holo_light=2131165292;
  public static final int abc_list_selector_holo_dark=2131165293;
  public static final int abc_list_selector_holo_light=2131165294;
  public static final int abc_menu_hardkey_panel_mtrl_mult=2131165295;
  public static final int abc_popup_background_mtrl_mult=2131165296;
  public static final int abc_ratingbar_indicator_material=2131165297;
  public static final int abc_ratingbar_material=2131165298;
  public static final int abc_ratingbar_small_material=2131165299;
  public static final int abc_scrubber_control_off_mtrl_alpha=2131165300;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=2131165301;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=2131165302;
  public static final int abc_scrubber_primary_mtrl_alpha=2131165303;
  public static final int abc_scrubber_track_mtrl_alpha=2131165304;
  public static final int abc_seekbar_thumb_material=2131165305;
  public static final int abc_seekbar_tick_mark_material=2131165306;
  public static final int abc_seekbar_track_material=2131165307;
  public static final int abc_spinner_mtrl_am_alpha=2131165308;
  public static final int abc_spinner_textfield_background_material=2131165309;
  public static final int abc_star_black_48dp=2131165310;
  public static final int abc_star_half_black_48dp=2131165311;
  public static final int abc_switch_thumb_material=2131165312;
  public static final int abc_switch_track_mtrl_alpha=2131165313;
  public static final int abc_tab_indicator_material=2131165314;
  public static final int abc_tab_indicator_mtrl_alpha=2131165315;
  public static final int abc_text_cursor_material=2131165316;
  public static final int abc_text_select_handle_left_mtrl=2131165317;
  public static final int abc_text_select_handle_middle_mtrl=2131165318;
  public static final int abc_text_select_handle_right_mtrl=2131165319;
  public static final int abc_textfield_activated_mtrl_alpha=2131165320;
  public static final int abc_textfield_default_mtrl_alpha=2131165321;
  public static final int abc_textfield_search_activated_mtrl_alpha=2131165322;
  public static final int abc_textfield_search_default_mtrl_alpha=2131165323;
  public static final int abc_textfield_search_material=2131165324;
  public static final int abc_vector_test=2131165325;
  /**
   * Gap in the numbering: the id before this one is 2131165325 and this one is 2131165333, so
   * seven values in between belong to no field here.
   */
  public static final int avd_hide_password=2131165333;
  public static final int avd_show_password=2131165334;
  public static final int blue_bg_dialog_ok=2131165344;
  public static final int btn_checkbox_checked_mtrl=2131165348;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131165349;
  public static final int btn_checkbox_unchecked_mtrl=2131165350;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131165351;
  public static final int btn_radio_off_mtrl=2131165352;
  public static final int btn_radio_off_to_on_mtrl_animation=2131165353;
  public static final int btn_radio_on_mtrl=2131165354;
  public static final int btn_radio_on_to_off_mtrl_animation=2131165355;
  public static final int design_fab_background=2131165357;
  public static final int design_ic_visibility=2131165358;
  public static final int design_ic_visibility_off=2131165359;
  public static final int design_password_eye=2131165360;
  public static final int design_snackbar_background=2131165361;
  /**
   * Another gap: 2131165361 is followed by 2131165408 here. Comparisons or ranges over these ids
   * cannot assume every number in between is a drawable of this class.
   */
  public static final int ic_clock_black_24dp=2131165408;
  public static final int ic_keyboard_black_24dp=2131165409;
  public static final int ic_mtrl_checked_circle=2131165410;
  public static final int ic_mtrl_chip_checked_black=2131165411;
  public static final int ic_mtrl_chip_checked_circle=2131165412;
  public static final int ic_mtrl_chip_close_circle=2131165413;
  public static final int material_cursor_drawable=2131165420;
  public static final int material_ic_calendar_black_24dp=2131165421;
  public static final int material_ic_clear_black_24dp=2131165422;
  public static final int material_ic_edit_black_24dp=2131165423;
  public static final int material_ic_keyboard_arrow_left_black_24dp=2131165424;
  public static final int material_ic_keyboard_arrow_next_black_24dp=2131165425;
  public static final int material_ic_keyboard_arrow_previous_black_24dp=2131165426;
  public static final int material_ic_keyboard_arrow_right_black_24dp=2131165427;
  public static final int material_ic_menu_arrow_down_black_24dp=2131165428;
  public static final int material_ic_menu_arrow_up_black_24dp=2131165429;
  public static final int mtrl_dialog_background=2131165430;
  public static final int mtrl_dropdown_arrow=2131165431;
  public static final int mtrl_ic_arrow_drop_down=2131165432;
  public static final int mtrl_ic_arrow_drop_up=2131165433;
  public static final int mtrl_ic_cancel=2131165434;
  public static final int mtrl_ic_error=2131165435;
  public static final int mtrl_navigation_bar_item_background=2131165436;
  public static final int mtrl_popupmenu_background=2131165437;
  public static final int mtrl_popupmenu_background_dark=2131165438;
  public static final int mtrl_tabs_default_indicator=2131165439;
  public static final int navigation_empty_icon=2131165441;
  public static final int notification_action_background=2131165443;
  public static final int notification_bg=2131165444;
  public static final int notification_bg_low=2131165445;
  public static final int notification_bg_low_normal=2131165446;
  public static final int notification_bg_low_pressed=2131165447;
  public static final int notification_bg_normal=2131165448;
  public static final int notification_bg_normal_pressed=2131165449;
  public static final int notification_icon_background=2131165450;
  public static final int notification_template_icon_bg=2131165451;
  public static final int notification_template_icon_low_bg=2131165452;
  public static final int notification_tile_bg=2131165453;
  public static final int notify_panel_notification_icon_bg=2131165454;
  public static final int test_custom_background=2131165483;
  public static final int tooltip_frame_dark=2131165485;
  public static final int tooltip_frame_light=2131165486;
  /**
   * This entry breaks both the alphabetical and the numeric order. Its value 2131165381 falls
   * between design_snackbar_background (2131165361) and ic_clock_black_24dp (2131165408), so code
   * that expects the last field to hold the largest id would be wrong here.
   */
  public static final int fby=2131165381;

  /**
   * A private constructor, together with the final class, means the class is never instantiated or
   * subclassed; all access goes through the static fields.
   */
  private R$drawable() {
  }
}
