/*
 * Holds int identifiers for string resources, looked up by field name. Fields with a literal
 * initializer are compile-time constants, so the Java compiler copies their values into the
 * classes that use them. A change here therefore reaches those classes only when they are
 * recompiled. The three notification fields are assigned in the static initializer instead, so
 * they are not constants and are read from this class at run time.
 */
package unnamed;

public final class StringResourceIds {
    public static final int abc_action_bar_home_description = 2131820582;
    public static final int abc_action_bar_up_description = 2131820583;
    public static final int abc_action_menu_overflow_description = 2131820584;
    public static final int abc_action_mode_done = 2131820585;
    public static final int abc_activity_chooser_view_see_all = 2131820586;
    public static final int abc_activitychooserview_choose_application = 2131820587;
    public static final int abc_capital_off = 2131820588;
    public static final int abc_capital_on = 2131820589;
    public static final int abc_menu_alt_shortcut_label = 2131820590;
    public static final int abc_menu_ctrl_shortcut_label = 2131820591;
    public static final int abc_menu_delete_shortcut_label = 2131820592;
    public static final int abc_menu_enter_shortcut_label = 2131820593;
    public static final int abc_menu_function_shortcut_label = 2131820594;
    public static final int abc_menu_meta_shortcut_label = 2131820595;
    public static final int abc_menu_shift_shortcut_label = 2131820596;
    public static final int abc_menu_space_shortcut_label = 2131820597;
    public static final int abc_menu_sym_shortcut_label = 2131820598;
    public static final int abc_prepend_shortcut_label = 2131820599;
    public static final int abc_search_hint = 2131820600;
    public static final int abc_searchview_description_clear = 2131820601;
    public static final int abc_searchview_description_query = 2131820602;
    public static final int abc_searchview_description_search = 2131820603;
    public static final int abc_searchview_description_submit = 2131820604;
    public static final int abc_searchview_description_voice = 2131820605;
    public static final int abc_shareactionprovider_share_with = 2131820606;
    public static final int abc_shareactionprovider_share_with_application = 2131820607;
    public static final int abc_toolbar_collapse_description = 2131820608;
    public static final int accessibility_service_description = 2131820609;
    public static final int accessibility_service_label = 2131820610;
    public static final int copy = 2131820681;
    public static final int expand_button_title = 2131820750;
    public static final int not_set = 2131820976;
    /**
     * As blank finals, these three must be assigned exactly once, which the static block does.
     * They cannot appear in switch case labels.
     */
    public static final int notification_disconnect_action;
    public static final int notification_screen_sharing_desc;
    public static final int notification_screen_sharing_title;
    public static final int preference_copied = 2131820994;
    public static final int search_menu_title = 2131821008;
    public static final int status_bar_notification_info_overflow = 2131821037;
    public static final int summary_collapsed_preference_list = 2131821049;
    public static final int v7_preference_off = 2131821193;
    public static final int v7_preference_on = 2131821194;

    static {
        notification_disconnect_action = 2131820977;
        notification_screen_sharing_desc = 2131820978;
        notification_screen_sharing_title = 2131820979;
    }
}
