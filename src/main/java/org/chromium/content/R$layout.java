/*
 * Holds a flat table of named int constants, one per layout name, that other code reads by field
 * name; nothing here computes anything or keeps state at run time. Each field is a public static
 * final int with a literal value, which makes it a compile-time constant. The compiler therefore
 * copies the number into every class that reads it, and a changed value reaches those classes only
 * when they are recompiled. The numbers do not follow declaration order, so no code may assume
 * that value order matches the alphabetical order of the names.
 */
package org.chromium.content;

/**
 * The '$' in the class name gives it the same binary name that a nested class layout inside a
 * class R would have. Class.forName("org.chromium.content.R$layout") therefore finds this class,
 * and a real nested R.layout in this package would clash with it. No constructor is declared, so
 * the compiler adds a public no-argument one, but an instance holds nothing because every member
 * is static.
 */
public final class R$layout {
    /**
     * The names are sorted alphabetically but the values are not. action_bar is 2130968733 and
     * activity_main is 2130968739, yet the next name, activity_opera_icon_settings_choice_group,
     * holds 2130968576, the smallest value in this class.
     */
    public static final int action_bar = 2130968733;
    public static final int activity_main = 2130968739;
    public static final int activity_opera_icon_settings_choice_group = 2130968576;
    public static final int activity_opera_icon_settings_choice_item = 2130968577;
    public static final int activity_opera_main = 2130968578;
    public static final int activity_opera_settings = 2130968579;
    public static final int activity_opera_settings_choice_group = 2130968580;
    public static final int activity_opera_settings_choice_item = 2130968581;
    public static final int activity_opera_settings_choice_separator = 2130968582;
    public static final int activity_opera_settings_main = 2130968583;
    public static final int activity_opera_settings_tablet = 2130968584;
    public static final int activity_opera_start = 2130968585;
    /**
     * activity_settings (2130968734) and activity_settings_tablet (2130968735) sit far from the
     * 2130968579 to 2130968585 run used by the activity_opera_ names. Readers look fields up by
     * name, so such jumps change nothing at run time.
     */
    public static final int activity_settings = 2130968734;
    public static final int activity_settings_tablet = 2130968735;
    public static final int authentication_dialog = 2130968586;
    public static final int bookmark_browser_entry = 2130968587;
    public static final int bookmark_folder_edit_table = 2130968588;
    public static final int bookmark_header = 2130968589;
    public static final int bookmark_item = 2130968590;
    public static final int bookmark_item_edit_table = 2130968591;
    public static final int bookmarks_cab_menu = 2130968592;
    public static final int bookmarks_main = 2130968593;
    public static final int bookmarks_menu = 2130968594;
    public static final int bottom_navigation_bar = 2130968595;
    public static final int browser_fragment = 2130968596;
    public static final int chromium_color_chooser = 2130968597;
    public static final int chromium_date_time_picker_dialog = 2130968598;
    public static final int chromium_month_picker = 2130968599;
    public static final int chromium_month_picker_dialog = 2130968600;
    public static final int chromium_tab_crash = 2130968601;
    public static final int clear_browsing_data_dialog_content = 2130968602;
    public static final int color_picker_advanced_component = 2130968603;
    public static final int color_picker_dialog_content = 2130968604;
    public static final int color_picker_dialog_title = 2130968605;
    public static final int data_savings_info_1 = 2130968606;
    public static final int data_savings_info_2 = 2130968607;
    public static final int data_savings_main = 2130968608;
    public static final int date_time_picker_dialog = 2130968609;
    public static final int date_time_suggestion = 2130968610;
    public static final int dialog_fragment_container = 2130968611;
    public static final int dialog_fragment_container_flat = 2130968612;
    public static final int dialog_fragment_container_tablet = 2130968613;
    public static final int dialog_fragment_container_tablet_inner = 2130968614;
    public static final int dialog_single_line_edit_field = 2130968615;
    public static final int discover_bar_menu = 2130968616;
    public static final int discover_interest_item = 2130968617;
    public static final int discover_page_view = 2130968618;
    public static final int discover_section_entry = 2130968619;
    public static final int discover_section_selected_entry = 2130968620;
    public static final int discover_settings_content = 2130968621;
    public static final int download_header = 2130968622;
    public static final int download_item = 2130968623;
    public static final int downloads_menu = 2130968624;
    public static final int downloads_settings = 2130968625;
    public static final int downloads_view = 2130968626;
    public static final int dropdown_item = 2130968627;
    public static final int favorite_add = 2130968628;
    public static final int favorite_edit = 2130968629;
    public static final int favorite_folder_fragment = 2130968630;
    public static final int favorites_view = 2130968631;
    public static final int find_in_page = 2130968632;
    public static final int folder_browser = 2130968633;
    public static final int folder_browser_entry = 2130968634;
    public static final int folder_browser_main = 2130968635;
    public static final int folder_browser_tablet = 2130968636;
    public static final int folder_name_input = 2130968637;
    public static final int fragment_action_bar = 2130968638;
    public static final int fragment_action_bar_action = 2130968639;
    public static final int fragment_action_bar_content = 2130968640;
    public static final int fragment_action_bar_dialog = 2130968641;
    public static final int fragment_action_bar_dialog_tablet = 2130968642;
    public static final int fragment_action_bar_flat = 2130968643;
    public static final int fragment_contextual_action_bar = 2130968644;
    public static final int fragment_contextual_action_bar_dialog_tablet = 2130968645;
    public static final int frameless_button = 2130968646;
    public static final int grid_folder_item = 2130968647;
    public static final int grid_iconed_folder_item = 2130968648;
    public static final int grid_item = 2130968649;
    public static final int guide = 2130968650;
    public static final int guide_page_1 = 2130968651;
    public static final int guide_page_2 = 2130968652;
    public static final int history_container = 2130968653;
    public static final int history_content_item = 2130968654;
    public static final int history_section_item = 2130968655;
    public static final int history_view = 2130968656;
    public static final int improved_offroad_dialog_content = 2130968657;
    /**
     * This is the largest value here, 2130968743, while the tablet variant on the next line is
     * 2130968658. A variant's number is not next to its base name's number, so code must never
     * compute one constant from another by adding or subtracting.
     */
    public static final int input_dialog_fragment_container = 2130968743;
    public static final int input_dialog_fragment_container_tablet = 2130968658;
    public static final int js_dialog_content = 2130968659;
    public static final int listview_empty = 2130968660;
    public static final int main_ui = 2130968661;
    public static final int mini_sw_view = 2130968662;
    public static final int multi_field_time_picker_dialog = 2130968663;
    public static final int multiple_choice_dialog = 2130968664;
    public static final int navstack_arrowed = 2130968665;
    public static final int navstack_following = 2130968666;
    public static final int navstack_following_decor = 2130968667;
    public static final int navstack_menu = 2130968668;
    public static final int navstack_previous = 2130968669;
    public static final int navstack_previous_decor = 2130968670;
    public static final int news_banner = 2130968671;
    public static final int news_flow_header = 2130968672;
    public static final int news_view = 2130968673;
    public static final int obml_popup_menu_text_selection = 2130968674;
    public static final int opera_action_bar = 2130968675;
    public static final int opera_dialog = 2130968676;
    public static final int opera_dialog_buttons = 2130968677;
    public static final int opera_dialog_no_scroll = 2130968678;
    public static final int opera_dialog_title = 2130968679;
    public static final int opera_menu = 2130968680;
    public static final int opera_menu_action_bar_specific = 2130968681;
    public static final int opera_menu_bottom_navigation_bar_specific = 2130968682;
    public static final int opera_menu_non_tablet_common = 2130968683;
    public static final int opera_menu_tablet_specific = 2130968684;
    public static final int opera_search_engine_menu = 2130968685;
    public static final int opera_search_suggestion_view = 2130968686;
    public static final int opera_settings_main = 2130968687;
    public static final int opera_start_eula_fragment = 2130968688;
    public static final int opera_start_welcome_fragment = 2130968689;
    public static final int opera_suggestion_container = 2130968690;
    public static final int outlined_menu_decor_bottom = 2130968691;
    public static final int outlined_menu_decor_top = 2130968692;
    public static final int popup_bubble_outlined = 2130968693;
    public static final int popup_bubble_wrapping = 2130968694;
    public static final int popup_menu_item = 2130968695;
    public static final int popup_menu_item_horizontal = 2130968696;
    public static final int popup_menu_separator = 2130968697;
    public static final int popup_menu_separator_horizontal = 2130968698;
    public static final int popup_menu_wrapping = 2130968699;
    public static final int pull_refresh = 2130968700;
    public static final int recently_closed_tab_item = 2130968701;
    public static final int recently_closed_tab_separator = 2130968702;
    public static final int recently_closed_tabs = 2130968703;
    public static final int search_engine_menu = 2130968741;
    public static final int search_engine_separator = 2130968704;
    public static final int search_engine_view = 2130968705;
    public static final int search_suggestion_view = 2130968737;
    public static final int security_warning_dialog = 2130968706;
    public static final int security_warning_dialog_error_info = 2130968707;
    public static final int settings_dialog = 2130968708;
    public static final int settings_main = 2130968732;
    public static final int settings_referrer = 2130968709;
    public static final int settings_status_button = 2130968710;
    public static final int share_dialog = 2130968711;
    public static final int share_dialog_item = 2130968712;
    public static final int show_certificate_dialog = 2130968713;
    public static final int splash_ui = 2130968714;
    public static final int start_page_layout = 2130968738;
    public static final int start_page_view = 2130968715;
    public static final int start_welcome_fragment = 2130968742;
    public static final int suggestion_container = 2130968740;
    public static final int tab_bar = 2130968716;
    public static final int tab_bar_tab = 2130968717;
    public static final int tab_menu = 2130968718;
    public static final int tab_menu_menu_frame = 2130968719;
    public static final int tab_menu_toolbar_bottom = 2130968720;
    public static final int tab_menu_toolbar_top = 2130968721;
    public static final int tab_view = 2130968722;
    public static final int tablet_search_engine_container = 2130968723;
    public static final int tablet_search_engine_item = 2130968724;
    public static final int toggle_switch = 2130968725;
    public static final int two_field_date_picker = 2130968726;
    public static final int undobar = 2130968727;
    public static final int upgrade_ui = 2130968728;
    public static final int url_suggestion_view = 2130968729;
    public static final int validation_message_bubble = 2130968730;
    public static final int webview_video_loading_progress = 2130968731;
    /**
     * This name breaks the alphabetical order at the end of the class. Because readers use the
     * field name and not its position, a new constant may be added anywhere in the list. Every
     * value shown, up to 2130968743, fits in an int, below Integer.MAX_VALUE of 2147483647.
     */
    public static final int function_menu = 2130968736;
}
