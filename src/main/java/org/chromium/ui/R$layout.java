/*
 * Maps each layout name to the int resource id that Android APIs such as LayoutInflater.inflate
 * and Activity.setContentView take to build a view hierarchy from a layout resource. The class
 * holds only 168 static final int constants and has no methods or instance state. Callers read a
 * field and hand its value to a platform call, which looks the resource up at run time. Every
 * value shares the high bits 0x7F04 and differs only in its low 16 bits, which act as the entry
 * index. Because the fields are compile-time constants, javac copies their values into each class
 * that reads them, so a changed value reaches callers only when they are recompiled.
 */
package org.chromium.ui;

/**
 * Final and holding only static constants, so there is no instance state to set up and no order in
 * which the fields must be read.
 */
public final class R$layout {
    /**
     * Worked example: 0x7F04009D splits into the 0x7F04 prefix shared by every field here and the
     * entry index 0x009D, which is 157. The fields are listed alphabetically, so this first field
     * does not carry the smallest index.
     */
    public static final int action_bar = 0x7F04009D;
    public static final int activity_main = 0x7F0400A3;
    /**
     * Index 0x0000 is the lowest in the class. The entries that follow mostly climb by one in
     * listing order: activity_opera_icon_settings_choice_item is 0x0001, activity_opera_main is
     * 0x0002 and activity_opera_start is 0x0009.
     */
    public static final int activity_opera_icon_settings_choice_group = 0x7F040000;
    public static final int activity_opera_icon_settings_choice_item = 0x7F040001;
    public static final int activity_opera_main = 0x7F040002;
    public static final int activity_opera_settings = 0x7F040003;
    public static final int activity_opera_settings_choice_group = 0x7F040004;
    public static final int activity_opera_settings_choice_item = 0x7F040005;
    public static final int activity_opera_settings_choice_separator = 0x7F040006;
    public static final int activity_opera_settings_main = 0x7F040007;
    public static final int activity_opera_settings_tablet = 0x7F040008;
    public static final int activity_opera_start = 0x7F040009;
    /**
     * This is a different id from activity_opera_settings (0x7F040003) despite the similar name,
     * so passing one where the other is expected inflates a different layout. The tablet variant
     * on the next line is a third id, 0x009F.
     */
    public static final int activity_settings = 0x7F04009E;
    public static final int activity_settings_tablet = 0x7F04009F;
    public static final int authentication_dialog = 0x7F04000A;
    public static final int bookmark_browser_entry = 0x7F04000B;
    public static final int bookmark_folder_edit_table = 0x7F04000C;
    public static final int bookmark_header = 0x7F04000D;
    public static final int bookmark_item = 0x7F04000E;
    public static final int bookmark_item_edit_table = 0x7F04000F;
    public static final int bookmarks_cab_menu = 0x7F040010;
    public static final int bookmarks_main = 0x7F040011;
    public static final int bookmarks_menu = 0x7F040012;
    public static final int bottom_navigation_bar = 0x7F040013;
    public static final int browser_fragment = 0x7F040014;
    public static final int chromium_color_chooser = 0x7F040015;
    /**
     * The chromium_ prefixed date and month picker layouts are separate ids from the unprefixed
     * ones further down. For example, this is 0x0016 while date_time_picker_dialog is 0x0021.
     */
    public static final int chromium_date_time_picker_dialog = 0x7F040016;
    public static final int chromium_month_picker = 0x7F040017;
    public static final int chromium_month_picker_dialog = 0x7F040018;
    public static final int chromium_tab_crash = 0x7F040019;
    public static final int clear_browsing_data_dialog_content = 0x7F04001A;
    public static final int color_picker_advanced_component = 0x7F04001B;
    public static final int color_picker_dialog_content = 0x7F04001C;
    public static final int color_picker_dialog_title = 0x7F04001D;
    public static final int data_savings_info_1 = 0x7F04001E;
    public static final int data_savings_info_2 = 0x7F04001F;
    public static final int data_savings_main = 0x7F040020;
    public static final int date_time_picker_dialog = 0x7F040021;
    public static final int date_time_suggestion = 0x7F040022;
    public static final int dialog_fragment_container = 0x7F040023;
    public static final int dialog_fragment_container_flat = 0x7F040024;
    /**
     * Tablet and non-tablet variants have separate constants: dialog_fragment_container is 0x0023
     * and this one is 0x0025. Any choice between them is made by the code that reads these fields,
     * not here.
     */
    public static final int dialog_fragment_container_tablet = 0x7F040025;
    public static final int dialog_fragment_container_tablet_inner = 0x7F040026;
    public static final int dialog_single_line_edit_field = 0x7F040027;
    public static final int discover_bar_menu = 0x7F040028;
    public static final int discover_interest_item = 0x7F040029;
    public static final int discover_page_view = 0x7F04002A;
    public static final int discover_section_entry = 0x7F04002B;
    public static final int discover_section_selected_entry = 0x7F04002C;
    public static final int discover_settings_content = 0x7F04002D;
    public static final int download_header = 0x7F04002E;
    public static final int download_item = 0x7F04002F;
    public static final int downloads_menu = 0x7F040030;
    public static final int downloads_settings = 0x7F040031;
    public static final int downloads_view = 0x7F040032;
    public static final int dropdown_item = 0x7F040033;
    public static final int favorite_add = 0x7F040034;
    public static final int favorite_edit = 0x7F040035;
    public static final int favorite_folder_fragment = 0x7F040036;
    public static final int favorites_view = 0x7F040037;
    public static final int find_in_page = 0x7F040038;
    public static final int folder_browser = 0x7F040039;
    public static final int folder_browser_entry = 0x7F04003A;
    public static final int folder_browser_main = 0x7F04003B;
    public static final int folder_browser_tablet = 0x7F04003C;
    public static final int folder_name_input = 0x7F04003D;
    public static final int fragment_action_bar = 0x7F04003E;
    public static final int fragment_action_bar_action = 0x7F04003F;
    public static final int fragment_action_bar_content = 0x7F040040;
    public static final int fragment_action_bar_dialog = 0x7F040041;
    public static final int fragment_action_bar_dialog_tablet = 0x7F040042;
    public static final int fragment_action_bar_flat = 0x7F040043;
    public static final int fragment_contextual_action_bar = 0x7F040044;
    public static final int fragment_contextual_action_bar_dialog_tablet = 0x7F040045;
    public static final int frameless_button = 0x7F040046;
    public static final int function_menu = 0x7F0400A0;
    public static final int grid_folder_item = 0x7F040047;
    public static final int grid_iconed_folder_item = 0x7F040048;
    public static final int grid_item = 0x7F040049;
    public static final int guide = 0x7F04004A;
    public static final int guide_page_1 = 0x7F04004B;
    public static final int guide_page_2 = 0x7F04004C;
    public static final int history_container = 0x7F04004D;
    public static final int history_content_item = 0x7F04004E;
    public static final int history_section_item = 0x7F04004F;
    public static final int history_view = 0x7F040050;
    public static final int improved_offroad_dialog_content = 0x7F040051;
    /**
     * This holds the highest index in the class, 0x00A7 (167), while its tablet counterpart on the
     * next line is 0x0052. Ids of related layouts need not be adjacent, so code must not derive
     * one from another by arithmetic.
     */
    public static final int input_dialog_fragment_container = 0x7F0400A7;
    public static final int input_dialog_fragment_container_tablet = 0x7F040052;
    public static final int js_dialog_content = 0x7F040053;
    public static final int listview_empty = 0x7F040054;
    public static final int main_ui = 0x7F040055;
    public static final int mini_sw_view = 0x7F040056;
    public static final int multi_field_time_picker_dialog = 0x7F040057;
    public static final int multiple_choice_dialog = 0x7F040058;
    public static final int navstack_arrowed = 0x7F040059;
    public static final int navstack_following = 0x7F04005A;
    public static final int navstack_following_decor = 0x7F04005B;
    public static final int navstack_menu = 0x7F04005C;
    public static final int navstack_previous = 0x7F04005D;
    public static final int navstack_previous_decor = 0x7F04005E;
    public static final int news_banner = 0x7F04005F;
    public static final int news_flow_header = 0x7F040060;
    public static final int news_view = 0x7F040061;
    public static final int obml_popup_menu_text_selection = 0x7F040062;
    public static final int opera_action_bar = 0x7F040063;
    public static final int opera_dialog = 0x7F040064;
    public static final int opera_dialog_buttons = 0x7F040065;
    public static final int opera_dialog_no_scroll = 0x7F040066;
    public static final int opera_dialog_title = 0x7F040067;
    public static final int opera_menu = 0x7F040068;
    public static final int opera_menu_action_bar_specific = 0x7F040069;
    public static final int opera_menu_bottom_navigation_bar_specific = 0x7F04006A;
    public static final int opera_menu_non_tablet_common = 0x7F04006B;
    public static final int opera_menu_tablet_specific = 0x7F04006C;
    public static final int opera_search_engine_menu = 0x7F04006D;
    public static final int opera_search_suggestion_view = 0x7F04006E;
    public static final int opera_settings_main = 0x7F04006F;
    public static final int opera_start_eula_fragment = 0x7F040070;
    public static final int opera_start_welcome_fragment = 0x7F040071;
    public static final int opera_suggestion_container = 0x7F040072;
    public static final int outlined_menu_decor_bottom = 0x7F040073;
    public static final int outlined_menu_decor_top = 0x7F040074;
    public static final int popup_bubble_outlined = 0x7F040075;
    public static final int popup_bubble_wrapping = 0x7F040076;
    public static final int popup_menu_item = 0x7F040077;
    public static final int popup_menu_item_horizontal = 0x7F040078;
    public static final int popup_menu_separator = 0x7F040079;
    public static final int popup_menu_separator_horizontal = 0x7F04007A;
    public static final int popup_menu_wrapping = 0x7F04007B;
    public static final int pull_refresh = 0x7F04007C;
    public static final int recently_closed_tab_item = 0x7F04007D;
    public static final int recently_closed_tab_separator = 0x7F04007E;
    public static final int recently_closed_tabs = 0x7F04007F;
    /**
     * This id is separate from opera_search_engine_menu (0x7F04006D). The same split holds for
     * search_suggestion_view versus opera_search_suggestion_view, settings_main versus
     * opera_settings_main and suggestion_container versus opera_suggestion_container, each pair
     * being two different resources.
     */
    public static final int search_engine_menu = 0x7F0400A5;
    public static final int search_engine_separator = 0x7F040080;
    public static final int search_engine_view = 0x7F040081;
    public static final int search_suggestion_view = 0x7F0400A1;
    public static final int security_warning_dialog = 0x7F040082;
    public static final int security_warning_dialog_error_info = 0x7F040083;
    public static final int settings_dialog = 0x7F040084;
    /**
     * At 0x009C it sits one below action_bar's 0x009D, even though the two fields are far apart in
     * the listing. A field's position tells nothing about its value.
     */
    public static final int settings_main = 0x7F04009C;
    public static final int settings_referrer = 0x7F040085;
    public static final int settings_status_button = 0x7F040086;
    public static final int share_dialog = 0x7F040087;
    public static final int share_dialog_item = 0x7F040088;
    public static final int show_certificate_dialog = 0x7F040089;
    public static final int splash_ui = 0x7F04008A;
    /**
     * start_page_layout (0x00A2) and start_page_view (0x008B) are distinct ids, so swapping them
     * at a call site inflates the other layout without any compile error.
     */
    public static final int start_page_layout = 0x7F0400A2;
    public static final int start_page_view = 0x7F04008B;
    public static final int start_welcome_fragment = 0x7F0400A6;
    public static final int suggestion_container = 0x7F0400A4;
    public static final int tab_bar = 0x7F04008C;
    public static final int tab_bar_tab = 0x7F04008D;
    public static final int tab_menu = 0x7F04008E;
    public static final int tab_menu_menu_frame = 0x7F04008F;
    public static final int tab_menu_toolbar_bottom = 0x7F040090;
    public static final int tab_menu_toolbar_top = 0x7F040091;
    public static final int tab_view = 0x7F040092;
    public static final int tablet_search_engine_container = 0x7F040093;
    public static final int tablet_search_engine_item = 0x7F040094;
    public static final int toggle_switch = 0x7F040095;
    public static final int two_field_date_picker = 0x7F040096;
    public static final int undobar = 0x7F040097;
    public static final int upgrade_ui = 0x7F040098;
    public static final int url_suggestion_view = 0x7F040099;
    public static final int validation_message_bubble = 0x7F04009A;
    /**
     * Index 0x009B is 155. Since every field is an int constant inlined at compile time, a class
     * built against an older copy of this file keeps the old numbers until it is rebuilt.
     */
    public static final int webview_video_loading_progress = 0x7F04009B;
}
