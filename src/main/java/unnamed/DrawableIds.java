/*
 * Holds one flat table of named int identifiers for other code to read by field name; there are no
 * methods, no mutable state and no call order to respect. Names run in lexicographic string order
 * and values rise strictly with them, so every number is distinct and a later name never has a
 * smaller one. Every field is a compile-time constant, so javac copies its number into each class
 * that reads it, and such a class keeps the old number until it is recompiled against a changed
 * table. The 653 values lie between 2131165184 and 2131165854, and 18 numbers in that span belong
 * to no field.
 */
package unnamed;

/**
 * Marked final so no subclass can add or shadow names; Java still supplies a default public
 * constructor, but every member is static, so an instance holds nothing and reads such as
 * DrawableIds.auto go through the class. Because the constants are distinct constant expressions,
 * any number of them may appear as case labels in one switch over an int without a duplicate-label
 * compile error.
 */
public final class DrawableIds {
    /**
     * Starts the first consecutive run, which ends at abc_vector_test: 86 fields whose values
     * climb by exactly one, so a field's value is 2131165184 plus its position in the run minus
     * one. For example abc_btn_check_material, fourth in the run, is 2131165184 + 3 = 2131165187.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    public static final int abc_btn_check_material_anim = 2131165188;
    /**
     * The _000 and _015 suffixes are compared as text, not as numbers; the zero padding makes text
     * order and numeric order agree here, so _000 gets 2131165189 and _015 gets 2131165190.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;
    public static final int abc_btn_colored_material = 2131165191;
    public static final int abc_btn_default_mtrl_shape = 2131165192;
    public static final int abc_btn_radio_material = 2131165193;
    public static final int abc_btn_radio_material_anim = 2131165194;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165196;
    /**
     * The same rule with five-digit padding: _00001 sorts before _00012 both as text and as
     * numbers, and their values 2131165197 and 2131165198 follow that order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165197;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165198;
    /**
     * The three cab_background names take 2131165199 to 2131165201; _top_material precedes
     * _top_mtrl_alpha because, right after the shared m, the character a sorts below t.
     */
    public static final int abc_cab_background_internal_bg = 2131165199;
    public static final int abc_cab_background_top_material = 2131165200;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165201;
    public static final int abc_control_background_material = 2131165202;
    public static final int abc_dialog_material_background = 2131165203;
    public static final int abc_edit_text_material = 2131165204;
    public static final int abc_ic_ab_back_material = 2131165205;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165206;
    public static final int abc_ic_clear_material = 2131165207;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165208;
    public static final int abc_ic_go_search_api_material = 2131165209;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165210;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165211;
    public static final int abc_ic_menu_overflow_material = 2131165212;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165213;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165214;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165215;
    public static final int abc_ic_search_api_material = 2131165216;
    public static final int abc_ic_star_black_16dp = 2131165217;
    public static final int abc_ic_star_black_36dp = 2131165218;
    public static final int abc_ic_star_black_48dp = 2131165219;
    /**
     * Size variants of one name stay together rather than interleaving: every abc_ic_star_black_
     * size (2131165217 to 2131165219) comes before any abc_ic_star_half_black_ size, because b of
     * black is lower than h of half.
     */
    public static final int abc_ic_star_half_black_16dp = 2131165220;
    public static final int abc_ic_star_half_black_36dp = 2131165221;
    public static final int abc_ic_star_half_black_48dp = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    /**
     * Even the longest names obey the ordering: each _holo_dark form precedes its _holo_light
     * partner because d is lower than l, so this pair holds 2131165232 and 2131165233 and the two
     * pairs below it follow the same pattern.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_switch_thumb_material = 2131165253;
    public static final int abc_switch_track_mtrl_alpha = 2131165254;
    public static final int abc_tab_indicator_material = 2131165255;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165256;
    public static final int abc_text_cursor_material = 2131165257;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165258;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165259;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165261;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165263;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165264;
    public static final int abc_textfield_default_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165267;
    public static final int abc_textfield_search_material = 2131165268;
    /**
     * Last value of the first run; the next field jumps from 2131165269 to 2131165271, so
     * 2131165270 belongs to no field here, and adding one to a value across a run boundary does
     * not reach the neighbouring name.
     */
    public static final int abc_vector_test = 2131165269;
    /**
     * auto sorts ahead of every auto_ name because a string that is a prefix of another comes
     * first; it opens a run of seven consecutive values, 2131165271 through 2131165277.
     */
    public static final int auto = 2131165271;
    public static final int auto_bg_navi_exit_num = 2131165272;
    public static final int auto_bg_navi_tmc = 2131165273;
    public static final int auto_bg_navi_tmc_afterfive = 2131165274;
    public static final int auto_bg_navi_tmc_shadow = 2131165275;
    public static final int auto_ic_navi_tmc_icon = 2131165276;
    public static final int auto_ic_navi_tmc_top = 2131165277;
    /**
     * A two-number gap precedes this field: auto_ic_navi_tmc_top is 2131165277 and this is
     * 2131165280, so 2131165278 and 2131165279 are held by no field; from here the run continues
     * unbroken up to btn_radio_on_to_off_mtrl_animation at 2131165338.
     */
    public static final int auto_widget_audio_btn_day_selector = 2131165280;
    public static final int auto_widget_audio_mute_btn_day_selector = 2131165281;
    public static final int auto_widget_audio_volume_off_normal = 2131165282;
    public static final int auto_widget_audio_volume_off_pressed = 2131165283;
    public static final int auto_widget_audio_volume_on_normal = 2131165284;
    public static final int auto_widget_audio_volume_on_pressed = 2131165285;
    public static final int auto_widget_background_weather_info = 2131165286;
    public static final int auto_widget_camera_backgroud = 2131165287;
    /**
     * State variants cluster: the day form, its _pressed form, then the night form and its
     * _pressed form take four consecutive values, 2131165288 to 2131165291, because _day sorts
     * before _night and a plain name before its longer _pressed extension.
     */
    public static final int auto_widget_close_navi_day = 2131165288;
    public static final int auto_widget_close_navi_day_pressed = 2131165289;
    public static final int auto_widget_close_navi_night = 2131165290;
    public static final int auto_widget_close_navi_night_pressed = 2131165291;
    public static final int auto_widget_closenavi_btn_day_selector = 2131165292;
    public static final int auto_widget_closenavi_btn_night_selector = 2131165293;
    public static final int auto_widget_common_item_backgroud_selector = 2131165294;
    public static final int auto_widget_curise_roadname_btn_selector = 2131165295;
    public static final int auto_widget_current_roadname_backgroud = 2131165296;
    public static final int auto_widget_daohang_eta_shadow_backgroud = 2131165297;
    public static final int auto_widget_daohang_guideinfo_shadow_backgroud = 2131165298;
    /**
     * Three forms of one base name sit side by side: the bare name (2131165299), then _pressed
     * (2131165300), then _selector (2131165301), since p sorts before s; the gohome trio repeats
     * the pattern at 2131165302 to 2131165304.
     */
    public static final int auto_widget_gocompany = 2131165299;
    public static final int auto_widget_gocompany_pressed = 2131165300;
    public static final int auto_widget_gocompany_selector = 2131165301;
    public static final int auto_widget_gohome = 2131165302;
    public static final int auto_widget_gohome_pressed = 2131165303;
    public static final int auto_widget_gohome_selector = 2131165304;
    /**
     * Disabled, normal and pressed forms follow alphabetical order d, n, p, so the enlarge set
     * takes 2131165305 to 2131165307 and the narrow set, placed after it because e precedes n,
     * takes 2131165308 to 2131165310.
     */
    public static final int auto_widget_icon_enlarge_disabled = 2131165305;
    public static final int auto_widget_icon_enlarge_normal = 2131165306;
    public static final int auto_widget_icon_enlarge_pressed = 2131165307;
    public static final int auto_widget_icon_narrow_disabled = 2131165308;
    public static final int auto_widget_icon_narrow_normal = 2131165309;
    public static final int auto_widget_icon_narrow_pressed = 2131165310;
    public static final int auto_widget_jingmo_close_btn_day_selector = 2131165311;
    public static final int auto_widget_left_backgroud = 2131165312;
    public static final int auto_widget_navi_pannel_bg = 2131165313;
    public static final int auto_widget_nogps_progressbar = 2131165314;
    public static final int auto_widget_roadline_landback_bg_left = 2131165315;
    public static final int auto_widget_roadline_landback_bg_mid = 2131165316;
    public static final int auto_widget_roadline_landback_bg_over = 2131165317;
    public static final int auto_widget_roadline_landback_bg_right = 2131165318;
    public static final int auto_widget_roadline_navi_arrow_leftline = 2131165319;
    public static final int auto_widget_roadline_navi_arrow_leftline_bg = 2131165320;
    public static final int auto_widget_set_destination_btn_day_selector = 2131165321;
    public static final int auto_widget_shadow_backgroud = 2131165322;
    public static final int auto_widget_whole_bg = 2131165323;
    public static final int auto_widget_whole_windows_backgroud = 2131165324;
    /**
     * _disable_selector precedes the plain _selector because d sorts below s, and every zoomin
     * name precedes every zoomout name because i sorts below o, giving 2131165325 to 2131165328 in
     * that order.
     */
    public static final int auto_widget_zoomin_btn_day_disable_selector = 2131165325;
    public static final int auto_widget_zoomin_btn_day_selector = 2131165326;
    public static final int auto_widget_zoomout_btn_day_disable_selector = 2131165327;
    public static final int auto_widget_zoomout_btn_day_selector = 2131165328;
    /**
     * The bg_ names follow every auto_ name because b is above a; the _night name sits right after
     * its day partner, so bg_common_toast is 2131165329 and bg_common_toast_night is 2131165330.
     */
    public static final int bg_common_toast = 2131165329;
    public static final int bg_common_toast_night = 2131165330;
    /**
     * Each static name precedes its _to_ animation name because m of mtrl sorts below t of to, so
     * the checked pair takes 2131165331 and 2131165332 and the unchecked pair 2131165333 and
     * 2131165334.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165331;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165332;
    public static final int btn_checkbox_unchecked_mtrl = 2131165333;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165334;
    public static final int btn_radio_off_mtrl = 2131165335;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165336;
    public static final int btn_radio_on_mtrl = 2131165337;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165338;
    /**
     * A one-number gap comes before this field: btn_radio_on_to_off_mtrl_animation holds
     * 2131165338, this holds 2131165340, and 2131165339 is held by no field; the custom_ac_layout_
     * run starting here is only four long.
     */
    public static final int custom_ac_layout_gps = 2131165340;
    public static final int custom_ac_layout_navidir = 2131165341;
    public static final int custom_ac_layout_status_traffic = 2131165342;
    public static final int custom_ac_layout_wifi = 2131165343;
    /**
     * The widest gap in the table precedes this field: custom_ac_layout_wifi ends at 2131165343
     * and this starts at 2131165350, leaving the six numbers 2131165344 to 2131165349 without a
     * field; a new run continues unbroken from here to 2131165386.
     */
    public static final int custom_card_suspension_card_nav_day = 2131165350;
    public static final int custom_card_suspension_card_nav_day_bg_selector = 2131165351;
    public static final int custom_card_suspension_card_nav_night = 2131165352;
    public static final int custom_card_suspension_card_nav_night_bg_selector = 2131165353;
    public static final int custom_card_suspension_card_nav_normal_day = 2131165354;
    public static final int custom_card_suspension_card_nav_normal_night = 2131165355;
    public static final int custom_cruise_traffic_lane_rectangle = 2131165356;
    public static final int custom_electroniceye_gaofa_day = 2131165357;
    /**
     * The bare grey_oval comes first, then every longer name extending it in character order of
     * the next segment: _day, _inner, _inner_night, _night, at 2131165358 to 2131165362; so a
     * night form is not always next to its day form.
     */
    public static final int custom_electroniceye_grey_oval = 2131165358;
    public static final int custom_electroniceye_grey_oval_day = 2131165359;
    public static final int custom_electroniceye_grey_oval_inner = 2131165360;
    public static final int custom_electroniceye_grey_oval_inner_night = 2131165361;
    public static final int custom_electroniceye_grey_oval_night = 2131165362;
    public static final int custom_electroniceye_new_day = 2131165363;
    public static final int custom_electroniceye_oval = 2131165364;
    public static final int custom_electroniceye_oval_day = 2131165365;
    public static final int custom_electroniceye_oval_day_afv = 2131165366;
    public static final int custom_electroniceye_oval_night = 2131165367;
    public static final int custom_horizional_tmc_bar_rect = 2131165368;
    public static final int custom_horizional_tmc_bar_rect_night = 2131165369;
    /**
     * The two _bg_selector names (2131165370, 2131165371) precede the list_pressed_ names because
     * d and n both sort below p; after them the focused, focused_pressed, normal and pressed forms
     * each occupy a day then night pair of adjacent values.
     */
    public static final int custom_list_pressed_list_day_bg_selector = 2131165370;
    public static final int custom_list_pressed_list_night_bg_selector = 2131165371;
    public static final int custom_list_pressed_list_pressed_focused_day = 2131165372;
    public static final int custom_list_pressed_list_pressed_focused_night = 2131165373;
    public static final int custom_list_pressed_list_pressed_focused_pressed_day = 2131165374;
    public static final int custom_list_pressed_list_pressed_focused_pressed_night = 2131165375;
    public static final int custom_list_pressed_list_pressed_normal_day = 2131165376;
    public static final int custom_list_pressed_list_pressed_normal_night = 2131165377;
    public static final int custom_list_pressed_list_pressed_pressed_day = 2131165378;
    public static final int custom_list_pressed_list_pressed_pressed_night = 2131165379;
    public static final int custom_loading_gpsloading = 2131165380;
    public static final int custom_loading_loading_annimation = 2131165381;
    public static final int custom_loading_loading_indeterminate_drawable = 2131165382;
    /**
     * Day and night forms alternate through the last four fields of this run, each day value one
     * below its night partner, ending at 2131165386.
     */
    public static final int custom_suspend_bg_bg_day = 2131165383;
    public static final int custom_suspend_bg_bg_night = 2131165384;
    public static final int custom_suspend_bottom_bottomcolor_day = 2131165385;
    /**
     * Last value of its run; the next field starts at 2131165388, so 2131165387 belongs to no
     * field here.
     */
    public static final int custom_suspend_bottom_bottomcolor_night = 2131165386;
    public static final int fy = 2131165388;
    /**
     * Opens a 25-field run, 2131165389 to 2131165413, whose suffixes are ordered as text: _0, _1,
     * _10 to _14, _149, _15, _150, _15_english, _17, then _2 to _9, then _a to _e. So _10
     * (2131165391) is smaller than _2 (2131165401), and a suffix cannot be turned into a value by
     * adding it to a base.
     */
    public static final int global_image_auto_landback_0 = 2131165389;
    public static final int global_image_auto_landback_1 = 2131165390;
    public static final int global_image_auto_landback_10 = 2131165391;
    public static final int global_image_auto_landback_11 = 2131165392;
    public static final int global_image_auto_landback_12 = 2131165393;
    public static final int global_image_auto_landback_13 = 2131165394;
    public static final int global_image_auto_landback_14 = 2131165395;
    public static final int global_image_auto_landback_149 = 2131165396;
    public static final int global_image_auto_landback_15 = 2131165397;
    public static final int global_image_auto_landback_150 = 2131165398;
    /**
     * _15_english follows _150 because, after the shared 15, 0 (code 48) sorts below the
     * underscore (code 95); it precedes _17 because 5 sorts below 7.
     */
    public static final int global_image_auto_landback_15_english = 2131165399;
    public static final int global_image_auto_landback_17 = 2131165400;
    public static final int global_image_auto_landback_2 = 2131165401;
    public static final int global_image_auto_landback_3 = 2131165402;
    public static final int global_image_auto_landback_4 = 2131165403;
    public static final int global_image_auto_landback_5 = 2131165404;
    public static final int global_image_auto_landback_6 = 2131165405;
    public static final int global_image_auto_landback_7 = 2131165406;
    public static final int global_image_auto_landback_8 = 2131165407;
    public static final int global_image_auto_landback_9 = 2131165408;
    /**
     * Letter suffixes come last because lowercase letters (codes 97 and up) sort above digits (48
     * to 57); _a to _e take 2131165409 to 2131165413.
     */
    public static final int global_image_auto_landback_a = 2131165409;
    public static final int global_image_auto_landback_b = 2131165410;
    public static final int global_image_auto_landback_c = 2131165411;
    public static final int global_image_auto_landback_d = 2131165412;
    public static final int global_image_auto_landback_e = 2131165413;
    public static final int global_image_carry_in_checkbox4_normal_day = 2131165414;
    public static final int global_image_carry_in_checkbox4_normal_night = 2131165415;
    public static final int global_image_electronic_bicycle_big = 2131165416;
    public static final int global_image_electronic_bus_big = 2131165417;
    public static final int global_image_electronic_camera_big = 2131165418;
    public static final int global_image_electronic_hov = 2131165419;
    public static final int global_image_electronic_illegal_big = 2131165420;
    /**
     * The electronic_item_ names form an unbroken block of eleven values, 2131165421 to
     * 2131165431, because they share that prefix and no other electronic_ name falls between them
     * alphabetically.
     */
    public static final int global_image_electronic_item_backup = 2131165421;
    public static final int global_image_electronic_item_bus = 2131165422;
    public static final int global_image_electronic_item_bycycle = 2131165423;
    public static final int global_image_electronic_item_byfoot = 2131165424;
    public static final int global_image_electronic_item_etc = 2131165425;
    public static final int global_image_electronic_item_light = 2131165426;
    public static final int global_image_electronic_item_park = 2131165427;
    public static final int global_image_electronic_item_phone = 2131165428;
    public static final int global_image_electronic_item_press = 2131165429;
    public static final int global_image_electronic_item_safe = 2131165430;
    public static final int global_image_electronic_item_sonar = 2131165431;
    public static final int global_image_electronic_lamp = 2131165432;
    public static final int global_image_electronic_light_big = 2131165433;
    public static final int global_image_electronic_railway = 2131165434;
    public static final int global_image_electronic_recycle = 2131165435;
    public static final int global_image_electronic_reverse = 2131165436;
    public static final int global_image_electronic_space = 2131165437;
    public static final int global_image_electronic_speed_big = 2131165438;
    public static final int global_image_electronic_speedsection = 2131165439;
    public static final int global_image_electronic_tail = 2131165440;
    public static final int global_image_electronic_urgen_big = 2131165441;
    public static final int global_image_etc = 2131165442;
    public static final int global_image_etc_fee_more = 2131165443;
    public static final int global_image_ext_left_bottom = 2131165444;
    public static final int global_image_ext_left_top = 2131165445;
    /**
     * Prefix-first order puts _left_top_bottom directly after _left_top and before _line, since e
     * of left sorts below i of line.
     */
    public static final int global_image_ext_left_top_bottom = 2131165446;
    public static final int global_image_ext_line = 2131165447;
    public static final int global_image_ext_right_bottom = 2131165448;
    public static final int global_image_ext_right_top = 2131165449;
    public static final int global_image_ext_right_top_bottom = 2131165450;
    public static final int global_image_fee = 2131165451;
    /**
     * The four float_highlight_ names precede global_image_highlight_none because f sorts below h,
     * so the unprefixed highlight name sits after them at 2131165456.
     */
    public static final int global_image_float_highlight_both = 2131165452;
    public static final int global_image_float_highlight_left = 2131165453;
    public static final int global_image_float_highlight_none = 2131165454;
    public static final int global_image_float_highlight_right = 2131165455;
    public static final int global_image_highlight_none = 2131165456;
    /**
     * The same 25 suffixes as the auto_landback run, in the same order, so each entry here is
     * exactly 68 above its counterpart there: global_image_auto_landback_e is 2131165413 and
     * global_image_landback_e is 2131165481. The offset holds only while both runs and the 43
     * fields between them stay as they are.
     */
    public static final int global_image_landback_0 = 2131165457;
    public static final int global_image_landback_1 = 2131165458;
    public static final int global_image_landback_10 = 2131165459;
    public static final int global_image_landback_11 = 2131165460;
    public static final int global_image_landback_12 = 2131165461;
    public static final int global_image_landback_13 = 2131165462;
    public static final int global_image_landback_14 = 2131165463;
    public static final int global_image_landback_149 = 2131165464;
    public static final int global_image_landback_15 = 2131165465;
    public static final int global_image_landback_150 = 2131165466;
    public static final int global_image_landback_15_english = 2131165467;
    public static final int global_image_landback_17 = 2131165468;
    public static final int global_image_landback_2 = 2131165469;
    public static final int global_image_landback_3 = 2131165470;
    public static final int global_image_landback_4 = 2131165471;
    public static final int global_image_landback_5 = 2131165472;
    public static final int global_image_landback_6 = 2131165473;
    public static final int global_image_landback_7 = 2131165474;
    public static final int global_image_landback_8 = 2131165475;
    public static final int global_image_landback_9 = 2131165476;
    public static final int global_image_landback_a = 2131165477;
    public static final int global_image_landback_b = 2131165478;
    public static final int global_image_landback_c = 2131165479;
    public static final int global_image_landback_d = 2131165480;
    public static final int global_image_landback_e = 2131165481;
    /**
     * A 43-field run, 2131165482 to 2131165524, mixing three-, two- and one-digit and letter-led
     * suffixes in text order, so _100 (2131165484) comes before _15 (2131165498) and _3
     * (2131165504), and the letter-led suffixes close the run.
     */
    public static final int global_image_landfront_0 = 2131165482;
    public static final int global_image_landfront_1 = 2131165483;
    public static final int global_image_landfront_100 = 2131165484;
    public static final int global_image_landfront_101 = 2131165485;
    public static final int global_image_landfront_105 = 2131165486;
    public static final int global_image_landfront_113 = 2131165487;
    public static final int global_image_landfront_115 = 2131165488;
    public static final int global_image_landfront_121 = 2131165489;
    public static final int global_image_landfront_123 = 2131165490;
    public static final int global_image_landfront_125 = 2131165491;
    public static final int global_image_landfront_130 = 2131165492;
    public static final int global_image_landfront_133 = 2131165493;
    public static final int global_image_landfront_135 = 2131165494;
    public static final int global_image_landfront_141 = 2131165495;
    public static final int global_image_landfront_148 = 2131165496;
    public static final int global_image_landfront_149 = 2131165497;
    public static final int global_image_landfront_15 = 2131165498;
    public static final int global_image_landfront_150 = 2131165499;
    public static final int global_image_landfront_15_english = 2131165500;
    public static final int global_image_landfront_17 = 2131165501;
    public static final int global_image_landfront_20 = 2131165502;
    public static final int global_image_landfront_21 = 2131165503;
    public static final int global_image_landfront_3 = 2131165504;
    public static final int global_image_landfront_40 = 2131165505;
    public static final int global_image_landfront_43 = 2131165506;
    public static final int global_image_landfront_5 = 2131165507;
    public static final int global_image_landfront_61 = 2131165508;
    public static final int global_image_landfront_63 = 2131165509;
    public static final int global_image_landfront_70 = 2131165510;
    public static final int global_image_landfront_71 = 2131165511;
    public static final int global_image_landfront_73 = 2131165512;
    public static final int global_image_landfront_8 = 2131165513;
    public static final int global_image_landfront_90 = 2131165514;
    public static final int global_image_landfront_95 = 2131165515;
    public static final int global_image_landfront_a0 = 2131165516;
    public static final int global_image_landfront_a8 = 2131165517;
    public static final int global_image_landfront_b1 = 2131165518;
    public static final int global_image_landfront_b5 = 2131165519;
    public static final int global_image_landfront_c3 = 2131165520;
    public static final int global_image_landfront_c8 = 2131165521;
    public static final int global_image_landfront_d = 2131165522;
    public static final int global_image_landfront_e1 = 2131165523;
    public static final int global_image_landfront_e5 = 2131165524;
    /**
     * The recommend run sorts after landfront_e5 because r is above e, and repeats the landfront
     * suffix order with 38 fields against 43: no recommend field exists for suffixes _149, _15,
     * _150, _15_english or _17, so inserting recommend_ into any of those five landfront names
     * matches no field.
     */
    public static final int global_image_landfront_recommend_0 = 2131165525;
    public static final int global_image_landfront_recommend_1 = 2131165526;
    public static final int global_image_landfront_recommend_100 = 2131165527;
    public static final int global_image_landfront_recommend_101 = 2131165528;
    public static final int global_image_landfront_recommend_105 = 2131165529;
    public static final int global_image_landfront_recommend_113 = 2131165530;
    public static final int global_image_landfront_recommend_115 = 2131165531;
    public static final int global_image_landfront_recommend_121 = 2131165532;
    public static final int global_image_landfront_recommend_123 = 2131165533;
    public static final int global_image_landfront_recommend_125 = 2131165534;
    public static final int global_image_landfront_recommend_130 = 2131165535;
    public static final int global_image_landfront_recommend_133 = 2131165536;
    public static final int global_image_landfront_recommend_135 = 2131165537;
    public static final int global_image_landfront_recommend_141 = 2131165538;
    public static final int global_image_landfront_recommend_148 = 2131165539;
    public static final int global_image_landfront_recommend_20 = 2131165540;
    public static final int global_image_landfront_recommend_21 = 2131165541;
    public static final int global_image_landfront_recommend_3 = 2131165542;
    public static final int global_image_landfront_recommend_40 = 2131165543;
    public static final int global_image_landfront_recommend_43 = 2131165544;
    public static final int global_image_landfront_recommend_5 = 2131165545;
    public static final int global_image_landfront_recommend_61 = 2131165546;
    public static final int global_image_landfront_recommend_63 = 2131165547;
    public static final int global_image_landfront_recommend_70 = 2131165548;
    public static final int global_image_landfront_recommend_71 = 2131165549;
    public static final int global_image_landfront_recommend_73 = 2131165550;
    public static final int global_image_landfront_recommend_8 = 2131165551;
    public static final int global_image_landfront_recommend_90 = 2131165552;
    public static final int global_image_landfront_recommend_95 = 2131165553;
    public static final int global_image_landfront_recommend_a0 = 2131165554;
    public static final int global_image_landfront_recommend_a8 = 2131165555;
    public static final int global_image_landfront_recommend_b1 = 2131165556;
    public static final int global_image_landfront_recommend_b5 = 2131165557;
    public static final int global_image_landfront_recommend_c3 = 2131165558;
    public static final int global_image_landfront_recommend_c8 = 2131165559;
    public static final int global_image_landfront_recommend_d = 2131165560;
    public static final int global_image_landfront_recommend_e1 = 2131165561;
    public static final int global_image_landfront_recommend_e5 = 2131165562;
    public static final int global_image_left_divider = 2131165563;
    public static final int global_image_right_divider = 2131165564;
    /**
     * Follows a one-number gap: global_image_right_divider holds 2131165564 and this holds
     * 2131165566. The bare name precedes its _left and _right forms because a prefix sorts first.
     */
    public static final int lane_divide_line = 2131165566;
    public static final int lane_divide_line_left = 2131165567;
    public static final int lane_divide_line_right = 2131165568;
    /**
     * The bare inside name is first, then _day, _grey_day, _grey_night, _night and _nogps, ordered
     * by the next character (d, g, n), with _night before _nogps because i sorts below o.
     */
    public static final int navi_direction_inside = 2131165569;
    public static final int navi_direction_inside_day = 2131165570;
    public static final int navi_direction_inside_grey_day = 2131165571;
    public static final int navi_direction_inside_grey_night = 2131165572;
    public static final int navi_direction_inside_night = 2131165573;
    public static final int navi_direction_inside_nogps = 2131165574;
    public static final int navi_direction_light = 2131165575;
    public static final int navi_direction_outside = 2131165576;
    public static final int navi_direction_outside_day = 2131165577;
    public static final int navi_direction_outside_night = 2131165578;
    /**
     * navigation_widget_ names follow every navi_direction_ name because, at the fifth character,
     * the underscore (95) sorts below g (103).
     */
    public static final int navigation_widget_close_day_bg_selector = 2131165579;
    public static final int navigation_widget_close_normal = 2131165580;
    public static final int navigation_widget_close_pressed = 2131165581;
    public static final int navigation_widget_etc_fee_bg = 2131165582;
    public static final int navigation_widget_etc_fee_bg_night = 2131165583;
    public static final int navigation_widget_icon_car_position_blue = 2131165584;
    public static final int navigation_widget_icon_car_position_grey = 2131165585;
    public static final int navigation_widget_image_destination_flag = 2131165586;
    public static final int navigation_widget_image_destination_flag_aftv = 2131165587;
    /**
     * Colour and night variants pair up: blue, blue_night, red, red_night take 2131165588 to
     * 2131165591, and the mask and oval pairs below follow the same day-then-night pattern.
     */
    public static final int navigation_widget_limit_speed_blue_bg = 2131165588;
    public static final int navigation_widget_limit_speed_blue_bg_night = 2131165589;
    public static final int navigation_widget_limit_speed_red_bg = 2131165590;
    public static final int navigation_widget_limit_speed_red_bg_night = 2131165591;
    public static final int navigation_widget_mask = 2131165592;
    public static final int navigation_widget_mask_night = 2131165593;
    public static final int navigation_widget_oval = 2131165594;
    public static final int navigation_widget_oval_night = 2131165595;
    public static final int navigation_widget_shape_plane = 2131165596;
    /**
     * The bare name comes first and its extensions follow by next segment, so _night (2131165601)
     * falls between _bottom_astv and _top_afv rather than next to the bare name.
     */
    public static final int navigation_widget_traffic_lane_bg = 2131165597;
    public static final int navigation_widget_traffic_lane_bg_all_afv = 2131165598;
    public static final int navigation_widget_traffic_lane_bg_bottom_afv = 2131165599;
    public static final int navigation_widget_traffic_lane_bg_bottom_astv = 2131165600;
    public static final int navigation_widget_traffic_lane_bg_night = 2131165601;
    public static final int navigation_widget_traffic_lane_bg_top_afv = 2131165602;
    public static final int navigation_widget_turn_by_turn_arrow = 2131165603;
    /**
     * navistate names follow every navigation_ name because s is above g at the fifth character.
     * This run has 22 fields, 2131165604 to 2131165625, with the global_image_auto_landback_
     * suffixes except _149, _150 and _15_english.
     */
    public static final int navistate_auto_landback_0 = 2131165604;
    public static final int navistate_auto_landback_1 = 2131165605;
    public static final int navistate_auto_landback_10 = 2131165606;
    public static final int navistate_auto_landback_11 = 2131165607;
    public static final int navistate_auto_landback_12 = 2131165608;
    public static final int navistate_auto_landback_13 = 2131165609;
    public static final int navistate_auto_landback_14 = 2131165610;
    public static final int navistate_auto_landback_15 = 2131165611;
    public static final int navistate_auto_landback_17 = 2131165612;
    public static final int navistate_auto_landback_2 = 2131165613;
    public static final int navistate_auto_landback_3 = 2131165614;
    public static final int navistate_auto_landback_4 = 2131165615;
    public static final int navistate_auto_landback_5 = 2131165616;
    public static final int navistate_auto_landback_6 = 2131165617;
    public static final int navistate_auto_landback_7 = 2131165618;
    public static final int navistate_auto_landback_8 = 2131165619;
    public static final int navistate_auto_landback_9 = 2131165620;
    public static final int navistate_auto_landback_a = 2131165621;
    public static final int navistate_auto_landback_b = 2131165622;
    public static final int navistate_auto_landback_c = 2131165623;
    public static final int navistate_auto_landback_d = 2131165624;
    public static final int navistate_auto_landback_e = 2131165625;
    /**
     * 22 fields, each exactly 22 above its navistate_auto_landback_ counterpart because the two
     * runs are back to back with the same suffixes: navistate_auto_landback_0 is 2131165604 and
     * navistate_landback_0 is 2131165626.
     */
    public static final int navistate_landback_0 = 2131165626;
    public static final int navistate_landback_1 = 2131165627;
    public static final int navistate_landback_10 = 2131165628;
    public static final int navistate_landback_11 = 2131165629;
    public static final int navistate_landback_12 = 2131165630;
    public static final int navistate_landback_13 = 2131165631;
    public static final int navistate_landback_14 = 2131165632;
    public static final int navistate_landback_15 = 2131165633;
    public static final int navistate_landback_17 = 2131165634;
    public static final int navistate_landback_2 = 2131165635;
    public static final int navistate_landback_3 = 2131165636;
    public static final int navistate_landback_4 = 2131165637;
    public static final int navistate_landback_5 = 2131165638;
    public static final int navistate_landback_6 = 2131165639;
    public static final int navistate_landback_7 = 2131165640;
    public static final int navistate_landback_8 = 2131165641;
    public static final int navistate_landback_9 = 2131165642;
    public static final int navistate_landback_a = 2131165643;
    public static final int navistate_landback_b = 2131165644;
    public static final int navistate_landback_c = 2131165645;
    public static final int navistate_landback_d = 2131165646;
    public static final int navistate_landback_e = 2131165647;
    /**
     * 40 fields, 2131165648 to 2131165687, in the global_image_landfront_ order but without _149,
     * _150 and _15_english; no navistate recommend run exists in this class.
     */
    public static final int navistate_landfront_0 = 2131165648;
    public static final int navistate_landfront_1 = 2131165649;
    public static final int navistate_landfront_100 = 2131165650;
    public static final int navistate_landfront_101 = 2131165651;
    public static final int navistate_landfront_105 = 2131165652;
    public static final int navistate_landfront_113 = 2131165653;
    public static final int navistate_landfront_115 = 2131165654;
    public static final int navistate_landfront_121 = 2131165655;
    public static final int navistate_landfront_123 = 2131165656;
    public static final int navistate_landfront_125 = 2131165657;
    public static final int navistate_landfront_130 = 2131165658;
    public static final int navistate_landfront_133 = 2131165659;
    public static final int navistate_landfront_135 = 2131165660;
    public static final int navistate_landfront_141 = 2131165661;
    public static final int navistate_landfront_148 = 2131165662;
    public static final int navistate_landfront_15 = 2131165663;
    public static final int navistate_landfront_17 = 2131165664;
    public static final int navistate_landfront_20 = 2131165665;
    public static final int navistate_landfront_21 = 2131165666;
    public static final int navistate_landfront_3 = 2131165667;
    public static final int navistate_landfront_40 = 2131165668;
    public static final int navistate_landfront_43 = 2131165669;
    public static final int navistate_landfront_5 = 2131165670;
    public static final int navistate_landfront_61 = 2131165671;
    public static final int navistate_landfront_63 = 2131165672;
    public static final int navistate_landfront_70 = 2131165673;
    public static final int navistate_landfront_71 = 2131165674;
    public static final int navistate_landfront_73 = 2131165675;
    public static final int navistate_landfront_8 = 2131165676;
    public static final int navistate_landfront_90 = 2131165677;
    public static final int navistate_landfront_95 = 2131165678;
    public static final int navistate_landfront_a0 = 2131165679;
    public static final int navistate_landfront_a8 = 2131165680;
    public static final int navistate_landfront_b1 = 2131165681;
    public static final int navistate_landfront_b5 = 2131165682;
    public static final int navistate_landfront_c3 = 2131165683;
    public static final int navistate_landfront_c8 = 2131165684;
    public static final int navistate_landfront_d = 2131165685;
    public static final int navistate_landfront_e1 = 2131165686;
    public static final int navistate_landfront_e5 = 2131165687;
    /**
     * A plain name sorts before its extensions, so notification_bg (2131165689) precedes the _low
     * and _normal groups, and each of those precedes its own _pressed form.
     */
    public static final int notification_action_background = 2131165688;
    public static final int notification_bg = 2131165689;
    public static final int notification_bg_low = 2131165690;
    public static final int notification_bg_low_normal = 2131165691;
    public static final int notification_bg_low_pressed = 2131165692;
    public static final int notification_bg_normal = 2131165693;
    public static final int notification_bg_normal_pressed = 2131165694;
    /**
     * 2131165695 belongs to no field: notification_bg_normal_pressed holds 2131165694 and this
     * holds 2131165696.
     */
    public static final int notification_icon_background = 2131165696;
    public static final int notification_template_icon_bg = 2131165697;
    public static final int notification_template_icon_low_bg = 2131165698;
    public static final int notification_tile_bg = 2131165699;
    public static final int notify_panel_notification_icon_bg = 2131165700;
    /**
     * Two numbers, 2131165701 and 2131165702, precede this run without a field. Each sou name is
     * followed by a longer partner that extends it, so a pair takes two consecutive values, here
     * 2131165703 and 2131165704. The number part is sorted as text: sou0, sou10 to sou19, sou20 to
     * sou28, then sou2.
     */
    public static final int sou0_night = 2131165703;
    public static final int sou0_night_a530 = 2131165704;
    public static final int sou10_night = 2131165705;
    public static final int sou10_night_a530 = 2131165706;
    public static final int sou11_night = 2131165707;
    public static final int sou11_night_a530 = 2131165708;
    public static final int sou12_night = 2131165709;
    public static final int sou12_night_a530 = 2131165710;
    public static final int sou13_night = 2131165711;
    public static final int sou13_night_a530 = 2131165712;
    public static final int sou14_night = 2131165713;
    public static final int sou14_night_a530 = 2131165714;
    public static final int sou15_night = 2131165715;
    public static final int sou15_night_a530 = 2131165716;
    public static final int sou16_night = 2131165717;
    public static final int sou16_night_a530 = 2131165718;
    public static final int sou17_night = 2131165719;
    public static final int sou17_night_a530 = 2131165720;
    public static final int sou18_night = 2131165721;
    public static final int sou18_night_a530 = 2131165722;
    public static final int sou19_night = 2131165723;
    public static final int sou19_night_a530 = 2131165724;
    public static final int sou20_night = 2131165725;
    public static final int sou20_night_a530 = 2131165726;
    public static final int sou21_night = 2131165727;
    public static final int sou21_night_a530 = 2131165728;
    public static final int sou22_night = 2131165729;
    public static final int sou22_night_a530 = 2131165730;
    public static final int sou23_night = 2131165731;
    public static final int sou23_night_a530 = 2131165732;
    public static final int sou24_night = 2131165733;
    public static final int sou24_night_a530 = 2131165734;
    public static final int sou25_night = 2131165735;
    public static final int sou25_night_a530 = 2131165736;
    public static final int sou26_night = 2131165737;
    public static final int sou26_night_a530 = 2131165738;
    public static final int sou27_night = 2131165739;
    public static final int sou27_night_a530 = 2131165740;
    public static final int sou28_night = 2131165741;
    public static final int sou28_night_a530 = 2131165742;
    /**
     * sou2_night (2131165743) follows the sou28 pair because after sou2 the 8 (code 56) sorts
     * below the underscore (code 95); sou3 and sou4 follow, then sou50 to sou59 come before sou5
     * for the same reason.
     */
    public static final int sou2_night = 2131165743;
    public static final int sou2_night_a530 = 2131165744;
    public static final int sou3_night = 2131165745;
    public static final int sou3_night_a530 = 2131165746;
    public static final int sou4_night = 2131165747;
    public static final int sou4_night_a530 = 2131165748;
    public static final int sou50_night = 2131165749;
    public static final int sou50_night_a530 = 2131165750;
    public static final int sou51_night = 2131165751;
    public static final int sou51_night_a530 = 2131165752;
    public static final int sou52_night = 2131165753;
    public static final int sou52_night_a530 = 2131165754;
    public static final int sou53_night = 2131165755;
    public static final int sou53_night_a530 = 2131165756;
    public static final int sou54_night = 2131165757;
    public static final int sou54_night_a530 = 2131165758;
    public static final int sou55_night = 2131165759;
    public static final int sou55_night_a530 = 2131165760;
    public static final int sou56_night = 2131165761;
    public static final int sou56_night_a530 = 2131165762;
    public static final int sou57_night = 2131165763;
    public static final int sou57_night_a530 = 2131165764;
    public static final int sou58_night = 2131165765;
    public static final int sou58_night_a530 = 2131165766;
    public static final int sou59_night = 2131165767;
    public static final int sou59_night_a530 = 2131165768;
    public static final int sou5_night = 2131165769;
    public static final int sou5_night_a530 = 2131165770;
    public static final int sou60_night = 2131165771;
    public static final int sou60_night_a530 = 2131165772;
    public static final int sou61_night = 2131165773;
    public static final int sou61_night_a530 = 2131165774;
    public static final int sou62_night = 2131165775;
    public static final int sou62_night_a530 = 2131165776;
    public static final int sou63_night = 2131165777;
    public static final int sou63_night_a530 = 2131165778;
    public static final int sou64_night = 2131165779;
    public static final int sou64_night_a530 = 2131165780;
    public static final int sou65_night = 2131165781;
    public static final int sou65_night_a530 = 2131165782;
    public static final int sou66_night = 2131165783;
    public static final int sou66_night_a530 = 2131165784;
    public static final int sou67_night = 2131165785;
    public static final int sou67_night_a530 = 2131165786;
    public static final int sou68_night = 2131165787;
    public static final int sou68_night_a530 = 2131165788;
    public static final int sou69_night = 2131165789;
    public static final int sou69_night_a530 = 2131165790;
    /**
     * The pattern repeats: sou6 follows sou69, and sou70 and sou71 come before sou7, sou8 and
     * sou9, which end the run.
     */
    public static final int sou6_night = 2131165791;
    public static final int sou6_night_a530 = 2131165792;
    public static final int sou70_night = 2131165793;
    public static final int sou70_night_a530 = 2131165794;
    public static final int sou71_night = 2131165795;
    public static final int sou71_night_a530 = 2131165796;
    public static final int sou7_night = 2131165797;
    public static final int sou7_night_a530 = 2131165798;
    public static final int sou8_night = 2131165799;
    public static final int sou8_night_a530 = 2131165800;
    /**
     * Last pair of the run, 2131165801 and 2131165802; the next field starts at 2131165805, so
     * 2131165803 and 2131165804 have no field.
     */
    public static final int sou9_night = 2131165801;
    public static final int sou9_night_a530 = 2131165802;
    public static final int tooltip_frame_dark = 2131165805;
    public static final int tooltip_frame_light = 2131165806;
    /**
     * Follows a one-number gap after tooltip_frame_light (2131165806); from here every value is
     * consecutive up to the end of the class, 47 fields from 2131165808 to 2131165854.
     */
    public static final int widget_drawable_auto_ic_edog_bicycle_lane_loading = 2131165808;
    public static final int widget_drawable_auto_ic_edog_bus_loading = 2131165809;
    public static final int widget_drawable_auto_ic_edog_camera_loading = 2131165810;
    public static final int widget_drawable_auto_ic_edog_emergency_line_loading = 2131165811;
    /**
     * Names without the _loading ending sit among those with it, since order comes from the whole
     * name: _hov (2131165812) sorts between _emergency_line_loading and _lamp.
     */
    public static final int widget_drawable_auto_ic_edog_hov = 2131165812;
    public static final int widget_drawable_auto_ic_edog_lamp = 2131165813;
    public static final int widget_drawable_auto_ic_edog_limit_speed_loading = 2131165814;
    public static final int widget_drawable_auto_ic_edog_line_loading = 2131165815;
    public static final int widget_drawable_auto_ic_edog_measure_speed_loading = 2131165816;
    public static final int widget_drawable_auto_ic_edog_parking_loading = 2131165817;
    public static final int widget_drawable_auto_ic_edog_phone_loading = 2131165818;
    public static final int widget_drawable_auto_ic_edog_railway = 2131165819;
    public static final int widget_drawable_auto_ic_edog_recycle = 2131165820;
    public static final int widget_drawable_auto_ic_edog_reverse = 2131165821;
    public static final int widget_drawable_auto_ic_edog_seatbelt_loading = 2131165822;
    public static final int widget_drawable_auto_ic_edog_sidewalk_loading = 2131165823;
    public static final int widget_drawable_auto_ic_edog_space = 2131165824;
    public static final int widget_drawable_auto_ic_edog_speaker_loading = 2131165825;
    public static final int widget_drawable_auto_ic_edog_speed_etc_loading = 2131165826;
    public static final int widget_drawable_auto_ic_edog_speedsection_loading = 2131165827;
    public static final int widget_drawable_auto_ic_edog_tail = 2131165828;
    public static final int widget_drawable_auto_ic_edog_traffic_loading = 2131165829;
    /**
     * The bare name again precedes its _pressed form, giving 2131165830 and 2131165831.
     */
    public static final int widget_drawable_curise_roadname = 2131165830;
    public static final int widget_drawable_curise_roadname_pressed = 2131165831;
    public static final int widget_drawable_gaode_logo = 2131165832;
    public static final int widget_drawable_go_company_icon = 2131165833;
    public static final int widget_drawable_go_home_icon = 2131165834;
    public static final int widget_drawable_jingmo_close = 2131165835;
    public static final int widget_drawable_jingmo_close_pressed = 2131165836;
    public static final int widget_drawable_logo = 2131165837;
    public static final int widget_drawable_nogps_loading = 2131165838;
    public static final int widget_drawable_oil_icon = 2131165839;
    public static final int widget_drawable_park_icon = 2131165840;
    public static final int widget_drawable_set_destination_icon = 2131165841;
    public static final int widget_drawable_set_destination_icon_pressed = 2131165842;
    public static final int widget_drawable_twoxthree_xunhang_background = 2131165843;
    /**
     * Weather names follow text order: overcast, rain, sonw, sun, where sonw precedes sun because
     * o sorts below u.
     */
    public static final int widget_drawable_weather_overcast = 2131165844;
    public static final int widget_drawable_weather_rain = 2131165845;
    public static final int widget_drawable_weather_sonw = 2131165846;
    public static final int widget_drawable_weather_sun = 2131165847;
    public static final int widget_drawable_whole_backgroud = 2131165848;
    /**
     * widget_icon_ follows every widget_drawable_ name because i is above d, and the widget_shape_
     * names after it follow because s is above i.
     */
    public static final int widget_icon_turninfo_default_day = 2131165849;
    public static final int widget_shape_common_item_background = 2131165850;
    public static final int widget_shape_guide_background = 2131165851;
    public static final int widget_shape_jingmo_background = 2131165852;
    public static final int widget_shape_noalpha_background = 2131165853;
    /**
     * Largest value: 2131165854 is 670 above the first value 2131165184, so 671 numbers span 653
     * fields and exactly 18 of them are held by no field. It is still 16317793 below
     * Integer.MAX_VALUE (2147483647), so every value stays positive as an int.
     */
    public static final int widget_shape_pressed_item_background = 2131165854;
}
