/*
 * Holds fixed integer ids, grouped by name as accessibility actions, view tag keys, notification
 * and action layout parts, text styles and one dialog button. All are public static final. Most
 * get literal initializers, so javac may inline them into code that reads them. Nine are blank
 * finals assigned in the static block, which Java requires to happen exactly once before class
 * initialization completes.
 */
package unnamed;

/**
 * Id Resources referred to in the code.
 */
public final class IdResources {

    /**
     * Blank final: its value comes only from the static block, so it is not a compile-time
     * constant. Unlike the literal-initialized fields, it cannot be used as a switch case label.
     */
    public static final int accessibility_action_clickable_span;

    /**
     * The 32 custom action ids are not in numeric order of their suffix. For example, _1 is
     * 2131230733, _10 is 2131230734 and _2 is 2131230744. An id can never be computed from an
     * index; map the index to the named constant instead.
     */
    public static final int accessibility_custom_action_0 = 2131230732;

    public static final int accessibility_custom_action_1 = 2131230733;

    public static final int accessibility_custom_action_2 = 2131230744;

    public static final int accessibility_custom_action_3 = 2131230755;

    public static final int accessibility_custom_action_4 = 2131230758;

    public static final int accessibility_custom_action_5 = 2131230759;

    public static final int accessibility_custom_action_6 = 2131230760;

    public static final int accessibility_custom_action_7 = 2131230761;

    public static final int accessibility_custom_action_8 = 2131230762;

    public static final int accessibility_custom_action_9 = 2131230763;

    /**
     * Suffixes 10 to 19 take the consecutive values 2131230734 to 2131230743, which sit
     * numerically between _1 and _2.
     */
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

    public static final int accessibility_custom_action_30 = 2131230756;

    public static final int accessibility_custom_action_31 = 2131230757;

    /**
     * Like the other tag_ fields, this is assigned only in the static block and is read after
     * class initialization rather than inlined.
     */
    public static final int tag_accessibility_actions;

    public static final int tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading;

    public static final int tag_accessibility_pane_title;

    public static final int tag_screen_reader_focusable;

    public static final int tag_transition_group;

    public static final int tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners;

    /**
     * Literal constants from here on may be copied into calling classes at compile time, so
     * changing a value means recompiling the code that reads it.
     */
    public static final int action_container = 2131230772;

    public static final int action_divider = 2131230774;

    public static final int action_image = 2131230775;

    public static final int action_text = 2131230781;

    public static final int actions = 2131230782;

    public static final int async = 2131230792;

    public static final int blocking = 2131230811;

    public static final int chronometer = 2131230864;

    public static final int forever = 2131230960;

    public static final int icon = 2131230984;

    public static final int icon_group = 2131230985;

    public static final int info = 2131230991;

    public static final int italic = 2131230993;

    public static final int line1 = 2131231003;

    public static final int line3 = 2131231004;

    public static final int normal = 2131231024;

    public static final int notification_background = 2131231025;

    public static final int notification_main_column = 2131231026;

    public static final int notification_main_column_container = 2131231027;

    public static final int right_icon = 2131231061;

    public static final int right_side = 2131231062;

    public static final int text = 2131231178;

    public static final int text2 = 2131231179;

    public static final int time = 2131231186;

    public static final int title = 2131231187;

    /**
     * Declared last but numerically below action_container; declaration order says nothing about
     * value.
     */
    public static final int dialog_button = 2131230935;

    static {
        // Each blank final above must be assigned here exactly once. Removing a line is a compile
        // error, and so is assigning one twice.
        accessibility_action_clickable_span = 2131230731;
        // The eight tag_ values run consecutively from 2131231170 to 2131231177, just below text
        // at 2131231178.
        tag_accessibility_actions = 2131231170;
        tag_accessibility_clickable_spans = 2131231171;
        tag_accessibility_heading = 2131231172;
        tag_accessibility_pane_title = 2131231173;
        tag_screen_reader_focusable = 2131231174;
        tag_transition_group = 2131231175;
        tag_unhandled_key_event_manager = 2131231176;
        tag_unhandled_key_listeners = 2131231177;
    }
}
