package unnamed;

/**
 * Holds only static int ids. Values rise in step with the names' string sort order, and no two
 * fields share a value.
 */
public final class ViewIds {
    /**
     * Names sort as strings, so accessibility_custom_action_ runs 0, 1, 10–19, 2, 20–29, 3, 30,
     * 31, 4–9. That maps onto 2131230732 through 2131230763, 32 consecutive values. A field with
     * an initializer is a compile-time constant, so other classes copy its value when they
     * compile. Changing one requires rebuilding those classes.
     */
    public static final int accessibility_action_clickable_span = 2131230731;
    public static final int accessibility_custom_action_0 = 2131230732;
    public static final int accessibility_custom_action_1 = 2131230733;
    public static final int accessibility_custom_action_10 = 2131230734;
    public static final int accessibility_custom_action_11 = 2131230735;
    public static final int accessibility_custom_action_12 = 2131230736;
    public static final int accessibility_custom_action_13 = 2131230737;
    public static final int accessibility_custom_action_14 = 2131230738;
    public static final int accessibility_custom_action_15 = 2131230739;
    public static final int accessibility_custom_action_16 = 2131230740;
    public static final int accessibility_custom_action_17 = 2131230741;
    public static final int accessibility_custom_action_18 = 2131230742;
    public static final int accessibility_custom_action_19 = 2131230743;
    public static final int accessibility_custom_action_2 = 2131230744;
    public static final int accessibility_custom_action_20 = 2131230745;
    public static final int accessibility_custom_action_21 = 2131230746;
    public static final int accessibility_custom_action_22 = 2131230747;
    public static final int accessibility_custom_action_23 = 2131230748;
    public static final int accessibility_custom_action_24 = 2131230749;
    public static final int accessibility_custom_action_25 = 2131230750;
    public static final int accessibility_custom_action_26 = 2131230751;
    public static final int accessibility_custom_action_27 = 2131230752;
    public static final int accessibility_custom_action_28 = 2131230753;
    public static final int accessibility_custom_action_29 = 2131230754;
    public static final int accessibility_custom_action_3 = 2131230755;
    public static final int accessibility_custom_action_30 = 2131230756;
    public static final int accessibility_custom_action_31 = 2131230757;
    public static final int accessibility_custom_action_4 = 2131230758;
    public static final int accessibility_custom_action_5 = 2131230759;
    public static final int accessibility_custom_action_6 = 2131230760;
    public static final int accessibility_custom_action_7 = 2131230761;
    public static final int accessibility_custom_action_8 = 2131230762;
    public static final int accessibility_custom_action_9 = 2131230763;
    /**
     * A blank final has no initializer here and must be assigned exactly once in the static block
     * below, or the class will not compile. Such fields are not compile-time constants, so other
     * classes read them at run time and cannot use them as switch case labels.
     */
    public static final int action_bar;
    public static final int action_bar_activity_content;
    public static final int action_bar_container;
    public static final int action_bar_root = 2131230768;
    public static final int action_bar_spinner = 2131230769;
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_container = 2131230772;
    public static final int action_context_bar;
    public static final int action_divider = 2131230774;
    public static final int action_image = 2131230775;
    public static final int action_menu_divider = 2131230776;
    public static final int action_menu_presenter;
    public static final int action_mode_bar = 2131230778;
    public static final int action_mode_bar_stub;
    public static final int action_mode_close_button;
    public static final int action_text = 2131230781;
    public static final int actions = 2131230782;
    public static final int activity_chooser_view_content = 2131230783;
    public static final int add = 2131230784;
    public static final int alertTitle;
    public static final int async = 2131230792;
    public static final int blocking = 2131230811;
    public static final int buttonPanel;
    public static final int checkbox = 2131230862;
    public static final int checked = 2131230863;
    public static final int chronometer = 2131230864;
    public static final int content;
    public static final int contentPanel;
    public static final int custom;
    public static final int customPanel;
    public static final int decor_content_parent;
    public static final int default_activity_button = 2131230932;
    public static final int dialog_button = 2131230935;
    public static final int edit_query;
    public static final int expand_activities_button = 2131230954;
    public static final int expanded_menu = 2131230955;
    public static final int forever = 2131230960;
    public static final int group_divider;
    public static final int home = 2131230975;
    public static final int icon = 2131230984;
    public static final int icon_group = 2131230985;
    public static final int image = 2131230989;
    public static final int info = 2131230991;
    public static final int italic = 2131230993;
    public static final int line1 = 2131231003;
    public static final int line3 = 2131231004;
    public static final int listMode = 2131231006;
    public static final int list_item = 2131231007;
    public static final int message;
    public static final int multiply = 2131231015;
    public static final int none = 2131231023;
    public static final int normal = 2131231024;
    public static final int notification_background = 2131231025;
    public static final int notification_main_column = 2131231026;
    public static final int notification_main_column_container = 2131231027;
    public static final int off = 2131231028;
    public static final int on = 2131231033;
    public static final int parentPanel;
    public static final int progress_circular = 2131231048;
    public static final int progress_horizontal = 2131231049;
    public static final int radio = 2131231050;
    public static final int right_icon = 2131231061;
    public static final int right_side = 2131231062;
    public static final int screen = 2131231075;
    public static final int scrollIndicatorDown;
    public static final int scrollIndicatorUp;
    public static final int scrollView;
    public static final int search_badge = 2131231079;
    public static final int search_bar = 2131231080;
    public static final int search_button;
    public static final int search_close_btn;
    public static final int search_edit_frame;
    public static final int search_go_btn;
    public static final int search_mag_icon;
    public static final int search_plate;
    public static final int search_src_text;
    public static final int search_voice_btn;
    public static final int select_dialog_listview = 2131231089;
    public static final int shortcut;
    public static final int spacer;
    public static final int split_action_bar;
    public static final int src_atop = 2131231130;
    public static final int src_in = 2131231131;
    public static final int src_over = 2131231132;
    public static final int submenuarrow;
    public static final int submit_area;
    public static final int tabMode = 2131231169;
    public static final int tag_accessibility_actions = 2131231170;
    public static final int tag_accessibility_clickable_spans = 2131231171;
    public static final int tag_accessibility_heading = 2131231172;
    public static final int tag_accessibility_pane_title = 2131231173;
    public static final int tag_screen_reader_focusable = 2131231174;
    public static final int tag_transition_group = 2131231175;
    public static final int tag_unhandled_key_event_manager = 2131231176;
    public static final int tag_unhandled_key_listeners = 2131231177;
    public static final int text = 2131231178;
    public static final int text2 = 2131231179;
    public static final int textSpacerNoButtons;
    public static final int textSpacerNoTitle;
    public static final int time = 2131231186;
    public static final int title;
    public static final int titleDividerNoCustom;
    public static final int title_template;
    public static final int topPanel;
    public static final int unchecked = 2131231200;
    public static final int uniform = 2131231201;
    public static final int up = 2131231202;
    public static final int wrap_content = 2131231342;

    static {
        // These assignments fill the gaps in the ascending run. For example, action_bar 2131230765
        // sits between accessibility_custom_action_9 2131230763 and action_bar_root 2131230768. A
        // new blank final needs its assignment added here.
        action_bar = 2131230765;
        action_bar_activity_content = 2131230766;
        action_bar_container = 2131230767;
        action_bar_subtitle = 2131230770;
        action_bar_title = 2131230771;
        action_context_bar = 2131230773;
        action_menu_presenter = 2131230777;
        action_mode_bar_stub = 2131230779;
        action_mode_close_button = 2131230780;
        alertTitle = 2131230785;
        buttonPanel = 2131230834;
        content = 2131230905;
        contentPanel = 2131230906;
        custom = 2131230924;
        customPanel = 2131230925;
        decor_content_parent = 2131230931;
        edit_query = 2131230950;
        group_divider = 2131230972;
        message = 2131231012;
        parentPanel = 2131231036;
        scrollIndicatorDown = 2131231076;
        scrollIndicatorUp = 2131231077;
        scrollView = 2131231078;
        search_button = 2131231081;
        search_close_btn = 2131231082;
        search_edit_frame = 2131231083;
        search_go_btn = 2131231084;
        search_mag_icon = 2131231085;
        search_plate = 2131231086;
        search_src_text = 2131231087;
        search_voice_btn = 2131231088;
        shortcut = 2131231093;
        spacer = 2131231124;
        split_action_bar = 2131231126;
        submenuarrow = 2131231166;
        submit_area = 2131231167;
        textSpacerNoButtons = 2131231181;
        textSpacerNoTitle = 2131231182;
        title = 2131231187;
        titleDividerNoCustom = 2131231188;
        title_template = 2131231189;
        topPanel = 2131231194;
    }
}
