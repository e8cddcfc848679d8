/*
 * Holds a set of named integer identifiers as public static final int constants in one final
 * class, with no methods besides an empty constructor. Other code reads them by name, for example
 * R$id.accept_button. Every field is a constant fixed at compile time, so there is no shared
 * mutable state and no call order to respect. All 454 values begin with 0x7f0d and vary only in
 * the low 16 bits, which run from 0x0000 to 0x01c5.
 */
package org.chromium.content;

/**
 * Declared final so nothing can extend it, while the public constructor at the end still allows
 * instances that carry no state. Each field is a constant variable in the Java language sense. So
 * reading one from another class does not run this class's initialization, and the number is
 * copied into the reading class when that class is compiled.
 */
public final class R$id {
    /**
     * Because the number is copied into each class that names it, a change here reaches another
     * class only after that class is compiled again; until then it keeps the old value. As a
     * worked number, 0x7f0d0164 is 0x7f0d0000 plus 0x164, that is 2131558400 plus 356, giving
     * 2131558756, the form Integer.toString prints.
     */
    public static final int accept_button = 0x7f0d0164;
    /**
     * The file lists names alphabetically, not by value. action_bar holds 0x7f0d00f7, which is
     * 0x6d (109) smaller than accept_button's 0x7f0d0164 on the line above. Code must not rely on
     * the order of declarations to compare or range-check these numbers.
     */
    public static final int action_bar = 0x7f0d00f7;
    /**
     * Every literal here starts with 0x7f, below 0x80, so each value is positive as a signed Java
     * int. Plain int comparisons and sorting therefore order these values the same way an unsigned
     * comparison would.
     */
    public static final int action_bar_left_container = 0x7f0d011d;
    public static final int action_bar_right_container = 0x7f0d0129;
    public static final int action_button = 0x7f0d00a2;
    public static final int action_container = 0x7f0d00a1;
    /**
     * actionbar and action_bar are separate identifiers that differ only by the underscore, and
     * they hold different numbers (0x7f0d00c4 here, 0x7f0d00f7 above). Picking the wrong one still
     * compiles and silently yields the other value.
     */
    public static final int actionbar = 0x7f0d00c4;
    public static final int actionbar_actions = 0x7f0d00c8;
    public static final int actionbar_cab_icon = 0x7f0d00c5;
    public static final int actionbar_cab_icon_divider = 0x7f0d00c6;
    public static final int actionbar_contextual = 0x7f0d00ca;
    public static final int actionbar_menu_button = 0x7f0d00c9;
    public static final int actionbar_title = 0x7f0d00c7;
    public static final int ampm = 0x7f0d0109;
    public static final int arrow_image = 0x7f0d01bb;
    public static final int authentication_host = 0x7f0d004b;
    public static final int authentication_password = 0x7f0d004e;
    public static final int authentication_realm = 0x7f0d004c;
    public static final int authentication_save_password = 0x7f0d004f;
    public static final int authentication_username = 0x7f0d004d;
    public static final int back_button = 0x7f0d011e;
    public static final int background_placeholder = 0x7f0d0069;
    public static final int bookmark_cancel = 0x7f0d0053;
    public static final int bookmark_edit_action = 0x7f0d0023;
    public static final int bookmark_header = 0x7f0d0055;
    public static final int bookmark_list_view = 0x7f0d005b;
    public static final int bookmark_parent_folder = 0x7f0d0052;
    public static final int bookmark_parent_folder_inputs = 0x7f0d0051;
    public static final int bookmark_remove_action = 0x7f0d0024;
    public static final int bookmark_save = 0x7f0d0054;
    public static final int bookmark_tag_key = 0x7f0d0025;
    public static final int bookmark_title = 0x7f0d0050;
    public static final int bookmark_url = 0x7f0d0056;
    public static final int bookmarks_menu = 0x7f0d0057;
    public static final int bookmarks_menu_manage = 0x7f0d005e;
    public static final int bookmarks_menu_new_folder = 0x7f0d005c;
    public static final int bookmarks_menu_new_item = 0x7f0d005d;
    public static final int bookmarks_menu_open = 0x7f0d0058;
    public static final int bookmarks_menu_open_privately = 0x7f0d0059;
    public static final int bookmarks_menu_select_all = 0x7f0d005a;
    public static final int bottom = 0x7f0d0011;
    public static final int bottom_navigation_bar = 0x7f0d00ef;
    public static final int bottom_navigation_bar_back_button = 0x7f0d005f;
    public static final int bottom_navigation_bar_favorites_button = 0x7f0d0061;
    public static final int bottom_navigation_bar_forward_button = 0x7f0d0060;
    public static final int bottom_navigation_bar_fullscreen_button = 0x7f0d0067;
    public static final int bottom_navigation_bar_fullscreen_separator = 0x7f0d0066;
    public static final int bottom_navigation_bar_opera_menu_button = 0x7f0d0065;
    public static final int bottom_navigation_bar_tab_count_button = 0x7f0d0063;
    public static final int bottom_navigation_bar_tab_glow = 0x7f0d0064;
    public static final int bottom_navigation_bar_tab_layout = 0x7f0d0062;
    public static final int browser_fragment = 0x7f0d00eb;
    public static final int browser_fragment_view = 0x7f0d0068;
    public static final int button = 0x7f0d01b5;
    public static final int caption = 0x7f0d0171;
    public static final int caption_text = 0x7f0d010b;
    public static final int check = 0x7f0d002c;
    public static final int chromium_color_chooser_color = 0x7f0d006a;
    public static final int chromium_color_chooser_color_text = 0x7f0d006b;
    /**
     * Alphabetical order puts blue first, but the values run the other way: red is 0x7f0d006c,
     * green 0x7f0d006d and blue 0x7f0d006e. Adding one to red's value gives green's only because
     * of these particular numbers, not because of any rule in this class.
     */
    public static final int chromium_color_seek_bar_blue = 0x7f0d006e;
    public static final int chromium_color_seek_bar_green = 0x7f0d006d;
    public static final int chromium_color_seek_bar_red = 0x7f0d006c;
    public static final int chromium_container = 0x7f0d01a4;
    public static final int chromium_date_picker = 0x7f0d006f;
    public static final int chromium_month_picker = 0x7f0d0072;
    public static final int chromium_month_year_pickers_container = 0x7f0d0071;
    public static final int chromium_time_picker = 0x7f0d0070;
    public static final int chromium_year_picker = 0x7f0d0073;
    public static final int clear_cookies_and_data_button = 0x7f0d0076;
    public static final int clear_history_button = 0x7f0d0075;
    public static final int clear_saved_passwords_button = 0x7f0d0074;
    public static final int color_button_swatch = 0x7f0d01bf;
    public static final int color_picker_advanced = 0x7f0d007b;
    public static final int color_picker_simple = 0x7f0d007c;
    public static final int compression_percentage = 0x7f0d0149;
    public static final int compression_percentage_text = 0x7f0d014a;
    public static final int compression_switch = 0x7f0d0148;
    public static final int container = 0x7f0d008c;
    public static final int contentview_holder = 0x7f0d01a5;
    public static final int continue_button = 0x7f0d0020;
    public static final int continue_stub = 0x7f0d00d3;
    public static final int data_savings_count = 0x7f0d0081;
    public static final int data_savings_history_view = 0x7f0d0084;
    public static final int data_savings_info_container = 0x7f0d0086;
    public static final int data_savings_last_days = 0x7f0d0085;
    public static final int data_savings_reset_button = 0x7f0d0082;
    public static final int data_savings_total = 0x7f0d0083;
    public static final int date_picker = 0x7f0d0087;
    public static final int date_time_suggestion = 0x7f0d0089;
    public static final int date_time_suggestion_label = 0x7f0d008b;
    public static final int date_time_suggestion_value = 0x7f0d008a;
    public static final int delete_button = 0x7f0d00a3;
    public static final int description = 0x7f0d002b;
    public static final int discover_error_text = 0x7f0d0118;
    public static final int discover_fast_scroll_button = 0x7f0d0119;
    public static final int discover_interest_icon = 0x7f0d008f;
    public static final int discover_interest_title = 0x7f0d0090;
    public static final int discover_page_main = 0x7f0d0092;
    public static final int discover_page_root = 0x7f0d0091;
    public static final int discover_pager = 0x7f0d0093;
    public static final int discover_preview_menu = 0x7f0d00f2;
    public static final int discover_preview_menu_stub = 0x7f0d00f1;
    public static final int discover_refresh_progress = 0x7f0d0117;
    public static final int discover_settings_language = 0x7f0d0098;
    public static final int discover_settings_ticker = 0x7f0d009a;
    public static final int discover_settings_ticker_separator = 0x7f0d0099;
    public static final int discover_stub = 0x7f0d0130;
    public static final int discover_wait_spinner = 0x7f0d0094;
    public static final int discover_webview = 0x7f0d0095;
    public static final int download_item = 0x7f0d009c;
    public static final int downloads_clear_all = 0x7f0d00a6;
    public static final int downloads_disposition = 0x7f0d00a7;
    public static final int downloads_list_view = 0x7f0d00a9;
    public static final int downloads_location = 0x7f0d00a8;
    public static final int downloads_menu = 0x7f0d00a4;
    public static final int downloads_show_settings = 0x7f0d00a5;
    public static final int drag_area = 0x7f0d002d;
    public static final int drag_area_drop_buttons = 0x7f0d00ff;
    public static final int drag_area_drop_buttons_divider = 0x7f0d0101;
    public static final int drag_area_pen = 0x7f0d0102;
    public static final int drag_area_trash_can = 0x7f0d0100;
    public static final int dropdown_label = 0x7f0d00ab;
    public static final int dropdown_menu_text = 0x7f0d00aa;
    /**
     * Its low half is 0x0000, the lowest possible. Since every field shares the same high half,
     * 0x7f0d0000 (2131558400) is the smallest value in the class, and ltr follows at 0x7f0d0001.
     */
    public static final int dropdown_popup_window = 0x7f0d0000;
    public static final int dropdown_sublabel = 0x7f0d00ac;
    public static final int end = 0x7f0d0013;
    public static final int entry_icon = 0x7f0d0096;
    public static final int entry_title = 0x7f0d0097;
    public static final int eula = 0x7f0d0163;
    public static final int exit_fullscreen_button = 0x7f0d00f8;
    public static final int fast_scroll_buttons = 0x7f0d00f9;
    public static final int favorite_cancel = 0x7f0d00b0;
    public static final int favorite_folder_popup = 0x7f0d018d;
    public static final int favorite_match_input = 0x7f0d00ad;
    public static final int favorite_save = 0x7f0d00b1;
    public static final int favorite_title = 0x7f0d00ae;
    public static final int favorite_url = 0x7f0d00af;
    public static final int favorites_button = 0x7f0d0152;
    /**
     * Because these fields are constant expressions, they can serve as case labels in a switch on
     * an int. If a switch names two fields that hold the same number, it fails to compile with a
     * duplicate label. The find_ group here runs in value order find_layout 0xb7, previous 0xb8,
     * next 0xb9, field_container 0xba, field 0xbb, count 0xbc, close 0xbd.
     */
    public static final int find_close_button = 0x7f0d00bd;
    public static final int find_count = 0x7f0d00bc;
    public static final int find_field = 0x7f0d00bb;
    public static final int find_field_container = 0x7f0d00ba;
    public static final int find_in_page = 0x7f0d012f;
    public static final int find_in_page_button = 0x7f0d014d;
    public static final int find_in_page_stub = 0x7f0d012e;
    public static final int find_layout = 0x7f0d00b7;
    public static final int find_next_button = 0x7f0d00b9;
    public static final int find_previous_button = 0x7f0d00b8;
    public static final int folder_bg_image = 0x7f0d00cc;
    public static final int folder_browser_button_container = 0x7f0d00c1;
    public static final int folder_browser_cancel = 0x7f0d00c2;
    public static final int folder_browser_container = 0x7f0d00be;
    public static final int folder_browser_content = 0x7f0d00bf;
    public static final int folder_browser_select_folder = 0x7f0d00c3;
    public static final int folder_grid = 0x7f0d00b5;
    public static final int folder_icon = 0x7f0d00cd;
    public static final int folder_list_view = 0x7f0d00c0;
    public static final int folder_name = 0x7f0d00b3;
    public static final int folder_popup_dimmer = 0x7f0d018c;
    public static final int forward_button = 0x7f0d011f;
    public static final int fragment_container = 0x7f0d004a;
    public static final int gradient = 0x7f0d0079;
    public static final int gradient_border = 0x7f0d0078;
    public static final int gravity = 0x7f0d0005;
    public static final int grid = 0x7f0d00b6;
    public static final int grid_image = 0x7f0d00cf;
    public static final int grid_image_folder = 0x7f0d00ce;
    public static final int grid_view_data_tag_key = 0x7f0d0014;
    public static final int grid_view_hover_animator_tag = 0x7f0d0015;
    public static final int guide_container = 0x7f0d0030;
    public static final int guide_finish_button = 0x7f0d00d5;
    public static final int guide_progress = 0x7f0d00d4;
    public static final int guide_view_pager = 0x7f0d00d0;
    public static final int header = 0x7f0d00d2;
    public static final int history_button = 0x7f0d0151;
    public static final int history_clear_button = 0x7f0d00df;
    public static final int history_container = 0x7f0d00d6;
    /**
     * history_entry, history_entry_group_position, history_entry_position and
     * history_entry_force_measure take the consecutive low halves 0x18, 0x19, 0x1a and 0x1b. The
     * other history_ names sit far away, from 0xd6 (history_container) to 0xdf
     * (history_clear_button). A shared name prefix does not put values close together.
     */
    public static final int history_entry = 0x7f0d0018;
    public static final int history_entry_force_measure = 0x7f0d001b;
    public static final int history_entry_group_position = 0x7f0d0019;
    public static final int history_entry_position = 0x7f0d001a;
    public static final int history_group_count = 0x7f0d00d9;
    public static final int history_list_container = 0x7f0d00de;
    public static final int history_section = 0x7f0d00dc;
    public static final int history_text = 0x7f0d00db;
    public static final int history_time = 0x7f0d00d8;
    public static final int history_time_container = 0x7f0d00d7;
    public static final int history_title = 0x7f0d00da;
    public static final int history_view = 0x7f0d00dd;
    public static final int home_button = 0x7f0d0153;
    /**
     * In value order, hour 0x103, minute 0x104, second_colon 0x105, second 0x106, second_dot
     * 0x107, milli 0x108 and ampm 0x109 form an unbroken run. Alphabetical order scatters them
     * through the file. For example, ampm minus hour is 0x109 − 0x103 = 6.
     */
    public static final int hour = 0x7f0d0103;
    public static final int icon = 0x7f0d0029;
    public static final int icon_view = 0x7f0d01b9;
    public static final int iconed = 0x7f0d000b;
    public static final int image = 0x7f0d00cb;
    public static final int info_text = 0x7f0d001f;
    public static final int inherit = 0x7f0d0003;
    public static final int interests_grid = 0x7f0d009b;
    public static final int item_container = 0x7f0d010d;
    public static final int item_root = 0x7f0d0028;
    public static final int js_dialog_checkbox_suppress_dialogs = 0x7f0d00e3;
    public static final int js_dialog_text_message = 0x7f0d00e1;
    public static final int js_dialog_text_prompt = 0x7f0d00e2;
    public static final int knob = 0x7f0d01ad;
    public static final int label_filename = 0x7f0d009d;
    public static final int label_progress = 0x7f0d009f;
    public static final int label_status = 0x7f0d00a0;
    /**
     * left, top, right, bottom, start and end take consecutive values. left is 0x7f0d000e, then
     * top 0x0f, right 0x10, bottom 0x11, start 0x12 and end 0x13. They sit under the same 0x7f0d
     * high half as the view identifiers, so the number alone does not tell these apart from a view
     * id.
     */
    public static final int left = 0x7f0d000e;
    public static final int listview_divider_after = 0x7f0d0022;
    public static final int listview_divider_before = 0x7f0d0021;
    public static final int listview_empty_container = 0x7f0d00e4;
    public static final int listview_empty_icon = 0x7f0d00e5;
    public static final int listview_empty_title = 0x7f0d00e6;
    public static final int locale = 0x7f0d0004;
    /**
     * ltr 0x01, rtl 0x02, inherit 0x03, locale 0x04, gravity 0x05, text_start 0x06, text_end 0x07,
     * view_start 0x08 and view_end 0x09 fill the lowest low halves after dropdown_popup_window's
     * 0x0000. normal 0x0a, iconed 0x0b, match_parent 0x0c and wrap_content 0x0d continue that run.
     */
    public static final int ltr = 0x7f0d0001;
    public static final int main_fragment_container = 0x7f0d00fa;
    public static final int main_frame = 0x7f0d00ea;
    public static final int main_frame_dimmer = 0x7f0d00ec;
    public static final int main_text = 0x7f0d01bc;
    public static final int main_ui = 0x7f0d002f;
    public static final int match_parent = 0x7f0d000c;
    public static final int menu_button_bar2 = 0x7f0d0150;
    public static final int menu_downloads = 0x7f0d0157;
    public static final int menu_exit = 0x7f0d0145;
    public static final int menu_find_in_page = 0x7f0d0155;
    public static final int menu_find_in_page_divider = 0x7f0d0154;
    public static final int menu_new_private_tab = 0x7f0d015c;
    public static final int menu_new_private_tab_divider = 0x7f0d015b;
    public static final int menu_settings = 0x7f0d0159;
    public static final int message = 0x7f0d01b4;
    public static final int milli = 0x7f0d0108;
    public static final int minute = 0x7f0d0104;
    public static final int mode_button = 0x7f0d0128;
    public static final int more_colors_button = 0x7f0d007e;
    public static final int more_colors_button_border = 0x7f0d007d;
    public static final int multiple_choice_dialog_radio_group = 0x7f0d010a;
    public static final int navstack_button_divider = 0x7f0d010f;
    public static final int navstack_content = 0x7f0d010c;
    public static final int navstack_exit_button = 0x7f0d0110;
    public static final int navstack_full_history_button = 0x7f0d010e;
    public static final int news_banner = 0x7f0d0111;
    public static final int news_banner_text_1 = 0x7f0d0112;
    public static final int news_banner_text_2 = 0x7f0d0113;
    public static final int newsflow_section_button = 0x7f0d0114;
    public static final int newsflow_settings_button = 0x7f0d0115;
    public static final int normal = 0x7f0d000a;
    public static final int obml_edit_field = 0x7f0d00e7;
    public static final int offroad_indicator = 0x7f0d0131;
    public static final int ok_button = 0x7f0d00e0;
    public static final int omni_bar = 0x7f0d0121;
    public static final int omni_bar_left_container = 0x7f0d0122;
    public static final int omnibar_layout = 0x7f0d011c;
    public static final int opera_dialog_button_negative = 0x7f0d0137;
    public static final int opera_dialog_button_neutral = 0x7f0d0138;
    public static final int opera_dialog_button_positive = 0x7f0d0139;
    public static final int opera_dialog_content_container = 0x7f0d0133;
    public static final int opera_dialog_footer_container = 0x7f0d0136;
    public static final int opera_dialog_invisble_focus = 0x7f0d013c;
    public static final int opera_dialog_message = 0x7f0d0134;
    public static final int opera_dialog_remember_choice = 0x7f0d0135;
    public static final int opera_dialog_title = 0x7f0d013a;
    public static final int opera_dialog_title_separator = 0x7f0d013b;
    public static final int opera_menu = 0x7f0d00ee;
    public static final int opera_menu_action_bar_specific = 0x7f0d0141;
    public static final int opera_menu_bottom_navigation_bar_specific = 0x7f0d0142;
    public static final int opera_menu_button = 0x7f0d012b;
    public static final int opera_menu_button_bar = 0x7f0d014c;
    public static final int opera_menu_button_divider = 0x7f0d014f;
    public static final int opera_menu_compression = 0x7f0d0147;
    public static final int opera_menu_compression_landscape_container = 0x7f0d013e;
    public static final int opera_menu_compression_portrait_container_bottom = 0x7f0d0146;
    public static final int opera_menu_compression_portrait_container_top = 0x7f0d0140;
    public static final int opera_menu_downloads_divider = 0x7f0d0156;
    public static final int opera_menu_exit_divider = 0x7f0d0144;
    public static final int opera_menu_outer_layout = 0x7f0d013d;
    public static final int opera_menu_settings_divider = 0x7f0d0158;
    public static final int opera_menu_stub = 0x7f0d00ed;
    public static final int opera_menu_tablet_specific = 0x7f0d0143;
    public static final int opera_menu_vertical_divider = 0x7f0d013f;
    public static final int opera_newsview_layout = 0x7f0d0116;
    public static final int padlock_button = 0x7f0d0127;
    public static final int page_indicator = 0x7f0d00d1;
    public static final int pickers = 0x7f0d01b0;
    public static final int plus_button = 0x7f0d0123;
    public static final int popup_content = 0x7f0d00b2;
    public static final int popup_menu_separator = 0x7f0d0168;
    public static final int position_in_year = 0x7f0d01b1;
    public static final int progress_indicator = 0x7f0d01be;
    public static final int progress_spinner = 0x7f0d0124;
    public static final int progressbar = 0x7f0d009e;
    public static final int pull_refresh_progress = 0x7f0d0169;
    public static final int pull_refresh_text = 0x7f0d016b;
    public static final int pull_refresh_updating = 0x7f0d016a;
    public static final int resource_package_name_retriever = 0x7f0d001c;
    public static final int right = 0x7f0d0010;
    public static final int rtl = 0x7f0d0002;
    public static final int scroll_view = 0x7f0d00b4;
    public static final int search_category_label = 0x7f0d0125;
    public static final int search_engine_action_bar_placeholder = 0x7f0d01a7;
    public static final int search_engine_button = 0x7f0d012c;
    public static final int search_engine_check = 0x7f0d01ab;
    public static final int search_engine_container = 0x7f0d015e;
    public static final int search_engine_icon = 0x7f0d012d;
    public static final int search_engine_icon_holder = 0x7f0d01aa;
    public static final int search_engine_item = 0x7f0d01a9;
    public static final int search_engine_item_container = 0x7f0d01a8;
    public static final int search_engine_menu = 0x7f0d015d;
    public static final int search_engine_tab_bar_placeholder = 0x7f0d01a6;
    public static final int search_engine_title = 0x7f0d016c;
    public static final int second = 0x7f0d0106;
    public static final int second_colon = 0x7f0d0105;
    public static final int second_dot = 0x7f0d0107;
    public static final int seek_bar = 0x7f0d007a;
    public static final int select_action_menu_copy = 0x7f0d01c2;
    public static final int select_action_menu_cut = 0x7f0d01c1;
    public static final int select_action_menu_paste = 0x7f0d01c3;
    public static final int select_action_menu_select_all = 0x7f0d01c0;
    public static final int select_action_menu_share = 0x7f0d01c4;
    public static final int select_action_menu_web_search = 0x7f0d01c5;
    public static final int selected_color_view = 0x7f0d0080;
    public static final int selected_color_view_border = 0x7f0d007f;
    public static final int separator = 0x7f0d0033;
    public static final int settings_access_opera_link = 0x7f0d003e;
    public static final int settings_app_layout = 0x7f0d0034;
    public static final int settings_block_popups = 0x7f0d0039;
    public static final int settings_branding = 0x7f0d016e;
    public static final int settings_button = 0x7f0d015a;
    public static final int settings_channel_id = 0x7f0d0170;
    public static final int settings_clear_browsing_data = 0x7f0d0036;
    public static final int settings_content = 0x7f0d0162;
    public static final int settings_cookies = 0x7f0d0038;
    public static final int settings_eula = 0x7f0d0046;
    public static final int settings_eula_separator = 0x7f0d0045;
    public static final int settings_faq = 0x7f0d0042;
    public static final int settings_ga_separator = 0x7f0d003f;
    public static final int settings_ga_usage_statistics = 0x7f0d0040;
    public static final int settings_images = 0x7f0d0037;
    public static final int settings_installation_id = 0x7f0d0048;
    /**
     * settings_radio_group holds 0x7f0d0027, apart from the long settings_ run. That run covers
     * every low half from settings_app_layout at 0x34 to settings_installation_id at 0x48, which
     * is 21 consecutive values. Later settings_ names such as settings_content (0x162) and
     * settings_branding (0x16e) fall outside it.
     */
    public static final int settings_radio_group = 0x7f0d0027;
    public static final int settings_report_problem = 0x7f0d0043;
    public static final int settings_reset_data_counter = 0x7f0d003a;
    public static final int settings_separator_branding = 0x7f0d016d;
    public static final int settings_separator_channel_id = 0x7f0d016f;
    public static final int settings_tab_disposition = 0x7f0d0035;
    public static final int settings_text_wrap = 0x7f0d003b;
    public static final int settings_text_wrap_separator = 0x7f0d003c;
    public static final int settings_third_party = 0x7f0d0047;
    public static final int settings_tour = 0x7f0d0041;
    public static final int settings_user_agent = 0x7f0d003d;
    public static final int settings_version = 0x7f0d0044;
    public static final int share = 0x7f0d008e;
    public static final int share_button = 0x7f0d014e;
    public static final int share_dialog_grid = 0x7f0d0173;
    public static final int share_dialog_item_icon = 0x7f0d0174;
    public static final int share_dialog_item_title = 0x7f0d0175;
    public static final int show_certificate_dialog_issued_by = 0x7f0d0177;
    public static final int show_certificate_dialog_issued_to = 0x7f0d0176;
    public static final int show_certificate_dialog_validity = 0x7f0d0178;
    public static final int speed_dial_button = 0x7f0d0120;
    public static final int splash_action_bar = 0x7f0d017c;
    public static final int splash_back_button = 0x7f0d017d;
    public static final int splash_bottom_navigation_bar = 0x7f0d0184;
    public static final int splash_bottom_navigation_bar_back_button = 0x7f0d0185;
    public static final int splash_bottom_navigation_bar_forward_button = 0x7f0d0186;
    public static final int splash_bottom_navigation_bar_fullscreen_button = 0x7f0d0188;
    public static final int splash_bottom_navigation_bar_fullscreen_separator = 0x7f0d0187;
    public static final int splash_forward_button = 0x7f0d017e;
    public static final int splash_main_frame = 0x7f0d0183;
    public static final int splash_omni_bar = 0x7f0d0180;
    public static final int splash_opera_menu_button = 0x7f0d0182;
    public static final int splash_speed_dial_button = 0x7f0d017f;
    public static final int splash_tab_bar = 0x7f0d0179;
    public static final int splash_tab_bar_tab = 0x7f0d017a;
    public static final int splash_tab_button = 0x7f0d0181;
    public static final int splash_ui = 0x7f0d0032;
    public static final int splash_ui_stub = 0x7f0d0031;
    public static final int start = 0x7f0d0012;
    public static final int start_page_main = 0x7f0d018a;
    public static final int start_page_root = 0x7f0d0189;
    public static final int start_page_tab_strip = 0x7f0d018b;
    public static final int start_page_view_pager = 0x7f0d0016;
    public static final int status = 0x7f0d0172;
    public static final int stub = 0x7f0d002e;
    public static final int sub_text = 0x7f0d01bd;
    public static final int suggestion_container = 0x7f0d0165;
    public static final int suggestion_empty = 0x7f0d0167;
    public static final int suggestion_go_button = 0x7f0d0161;
    public static final int suggestion_list = 0x7f0d0166;
    public static final int suggestion_string = 0x7f0d0160;
    public static final int suggestion_text_layout = 0x7f0d01b6;
    public static final int suggestion_title = 0x7f0d01b7;
    public static final int suggestion_type_image = 0x7f0d015f;
    public static final int swoosh_image = 0x7f0d00fe;
    /**
     * To find the name behind a number printed in decimal, subtract 2131558400 (0x7f0d0000) and
     * look up the remaining low half. For example, 2131558646 − 2131558400 = 246 = 0xf6, which is
     * this field. tab_bar_stub, two lines below, holds the neighbouring 0xf5.
     */
    public static final int tab_bar = 0x7f0d00f6;
    public static final int tab_bar_add_tab = 0x7f0d017b;
    public static final int tab_bar_container = 0x7f0d018e;
    public static final int tab_bar_placeholder = 0x7f0d00e9;
    public static final int tab_bar_private_mode = 0x7f0d018f;
    public static final int tab_bar_stub = 0x7f0d00f5;
    public static final int tab_bar_tab = 0x7f0d0190;
    public static final int tab_bar_tab_close = 0x7f0d0192;
    /**
     * tab_bar_tab_key 0x17 sits in a low run with grid_view_data_tag_key 0x14,
     * grid_view_hover_animator_tag 0x15 and start_page_view_pager 0x16, directly before
     * history_entry at 0x18. The other tab_bar_ names lie between 0x18e and 0x192.
     */
    public static final int tab_bar_tab_key = 0x7f0d0017;
    public static final int tab_bar_tab_title = 0x7f0d0191;
    public static final int tab_count_button = 0x7f0d012a;
    public static final int tab_glow = 0x7f0d0132;
    public static final int tab_menu = 0x7f0d00fc;
    public static final int tab_menu_add_private_tab = 0x7f0d019b;
    public static final int tab_menu_add_tab = 0x7f0d01a0;
    public static final int tab_menu_close_all_tabs = 0x7f0d019c;
    public static final int tab_menu_container = 0x7f0d0196;
    public static final int tab_menu_filler_bottom = 0x7f0d0194;
    public static final int tab_menu_filler_top = 0x7f0d0197;
    public static final int tab_menu_main_layout = 0x7f0d0193;
    public static final int tab_menu_menu = 0x7f0d019a;
    public static final int tab_menu_menu_button = 0x7f0d01a2;
    public static final int tab_menu_menu_frame = 0x7f0d0199;
    public static final int tab_menu_menu_frame_stub = 0x7f0d0198;
    public static final int tab_menu_reopen_last_closed = 0x7f0d019e;
    public static final int tab_menu_reopen_last_closed_separator = 0x7f0d019d;
    public static final int tab_menu_stub = 0x7f0d00fb;
    public static final int tab_menu_tab_count_button = 0x7f0d01a1;
    public static final int tab_menu_tab_title = 0x7f0d0195;
    public static final int tab_menu_toolbar_bottom = 0x7f0d019f;
    public static final int tab_menu_toolbar_top = 0x7f0d01a3;
    public static final int tab_swoosh_view = 0x7f0d00fd;
    public static final int tablet_dialog_window_root = 0x7f0d0049;
    public static final int tablet_search_engine_container = 0x7f0d00f0;
    public static final int text = 0x7f0d0077;
    public static final int text_end = 0x7f0d0007;
    /**
     * track 0x1ac, knob 0x1ad, text_on 0x1ae and text_off 0x1af run consecutively. pickers 0x1b0,
     * position_in_year 0x1b1 and year 0x1b2 come straight after, even though the names share no
     * prefix.
     */
    public static final int text_off = 0x7f0d01af;
    public static final int text_on = 0x7f0d01ae;
    public static final int text_selection_end_knob = 0x7f0d011b;
    public static final int text_selection_start_knob = 0x7f0d011a;
    public static final int text_start = 0x7f0d0006;
    public static final int text_wrapper = 0x7f0d01ba;
    public static final int time_picker = 0x7f0d0088;
    public static final int title = 0x7f0d002a;
    public static final int top = 0x7f0d000f;
    public static final int top_toolbars_container = 0x7f0d00f3;
    public static final int top_toolbars_layout = 0x7f0d00f4;
    public static final int top_toolbars_placeholder = 0x7f0d00e8;
    public static final int top_view = 0x7f0d01b8;
    public static final int total_data_saved = 0x7f0d014b;
    public static final int track = 0x7f0d01ac;
    /**
     * undismissable_tag_key 0x26 follows bookmark_edit_action 0x23, bookmark_remove_action 0x24
     * and bookmark_tag_key 0x25. So four names spread across the alphabet occupy four adjacent
     * numbers just below settings_radio_group's 0x27.
     */
    public static final int undismissable_tag_key = 0x7f0d0026;
    public static final int undoBar = 0x7f0d01b3;
    public static final int url_field = 0x7f0d0126;
    /**
     * view_animator_key 0x1d sits between resource_package_name_retriever 0x1c and welcome_text
     * 0x1e. info_text 0x1f and continue_button 0x20 continue the run, which ends at
     * listview_divider_before 0x21 and listview_divider_after 0x22.
     */
    public static final int view_animator_key = 0x7f0d001d;
    public static final int view_end = 0x7f0d0009;
    public static final int view_on_web = 0x7f0d008d;
    public static final int view_start = 0x7f0d0008;
    public static final int welcome_text = 0x7f0d001e;
    public static final int wrap_content = 0x7f0d000d;
    /**
     * year, 0x7f0d01b2, is the last declaration but not the largest value.
     * select_action_menu_select_all through select_action_menu_web_search hold 0x1c0 to 0x1c5. The
     * last of these, 0x7f0d01c5, is 2131558400 + 453 = 2131558853, the top of the class's range.
     */
    public static final int year = 0x7f0d01b2;

    /**
     * Takes no arguments and does nothing. An instance offers nothing beyond the static fields,
     * which are read through the class name in any case, so creating one has no effect on their
     * values.
     */
    public R$id() {
    }
}
