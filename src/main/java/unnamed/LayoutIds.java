/*
 * Holds one public static final int per layout name, so other code can pick a layout by field
 * instead of by raw number, and nothing here reads or changes those values. Fields come in two
 * kinds: those with a literal in their declaration are compile-time constants that javac copies
 * into any code that uses them, while the rest are blank finals that get their value only when the
 * static block near the end runs during class initialization. Declarations follow name order, but
 * the numbers do not, so neighbouring names can hold far-apart values.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed; it declares no methods, so its only job is to carry
 * these numbers.
 */
public final class LayoutIds {
    /**
     * A constant variable: any class that reads it has 2130968733 written into its own bytecode,
     * so changing this number has no effect on callers compiled earlier until they are rebuilt.
     */
    public static final int action_bar = 2130968733;
    /**
     * No initializer here, so this is a blank final; Java requires the static block to assign it
     * exactly once (it gets 2130968739 there), and because it is not a constant expression it
     * cannot be used as a switch case label.
     */
    public static final int activity_main;
    public static final int activity_opera_icon_settings_choice_group;
    public static final int activity_opera_icon_settings_choice_item;
    /**
     * The field three lines above gets 2130968577 in the static block and the next field gets
     * 2130968579, so this literal fills the gap between them; inline and static-block values share
     * one numbering run.
     */
    public static final int activity_opera_main = 2130968578;
    public static final int activity_opera_settings;
    public static final int activity_opera_settings_choice_group;
    public static final int activity_opera_settings_choice_item;
    public static final int activity_opera_settings_choice_separator;
    /**
     * 2130968583 likewise falls between the choice separator's 2130968582 and the tablet variant's
     * 2130968584, both set in the static block, so whether a field is inline or set later says
     * nothing about its number.
     */
    public static final int activity_opera_settings_main = 2130968583;
    public static final int activity_opera_settings_tablet;
    public static final int activity_opera_start;
    public static final int activity_settings;
    public static final int activity_settings_tablet;
    public static final int authentication_dialog;
    public static final int bookmark_browser_entry;
    public static final int bookmark_folder_edit_table;
    public static final int bookmark_header;
    public static final int bookmark_item;
    public static final int bookmark_item_edit_table;
    public static final int bookmarks_cab_menu;
    public static final int bookmarks_main;
    public static final int bookmarks_menu;
    /**
     * Sits between bookmarks_menu (2130968594) and browser_fragment (2130968596); reading this
     * field never triggers class initialization, because the compiler puts its value straight into
     * the reading code.
     */
    public static final int bottom_navigation_bar = 2130968595;
    public static final int browser_fragment;
    /**
     * This field and the next four are literal constants numbered 2130968597 through 2130968601 in
     * steps of one, so code using them may put them in switch case labels, unlike the blank finals
     * around them.
     */
    public static final int chromium_color_chooser = 2130968597;
    public static final int chromium_date_time_picker_dialog = 2130968598;
    public static final int chromium_month_picker = 2130968599;
    public static final int chromium_month_picker_dialog = 2130968600;
    public static final int chromium_tab_crash = 2130968601;
    /**
     * Set to 2130968602 in the static block, continuing directly after the 2130968601 held by the
     * literal just above.
     */
    public static final int clear_browsing_data_dialog_content;
    /**
     * This field and the seven after it are literal constants numbered 2130968603 through
     * 2130968610 without gaps.
     */
    public static final int color_picker_advanced_component = 2130968603;
    public static final int color_picker_dialog_content = 2130968604;
    public static final int color_picker_dialog_title = 2130968605;
    public static final int data_savings_info_1 = 2130968606;
    public static final int data_savings_info_2 = 2130968607;
    public static final int data_savings_main = 2130968608;
    public static final int date_time_picker_dialog = 2130968609;
    public static final int date_time_suggestion = 2130968610;
    public static final int dialog_fragment_container;
    public static final int dialog_fragment_container_flat;
    public static final int dialog_fragment_container_tablet;
    /**
     * The other three dialog_fragment_container fields get 2130968611, 2130968612 and 2130968613
     * in the static block, and this literal continues that run with 2130968614.
     */
    public static final int dialog_fragment_container_tablet_inner = 2130968614;
    public static final int dialog_single_line_edit_field;
    public static final int discover_bar_menu = 2130968616;
    public static final int discover_interest_item;
    public static final int discover_page_view;
    public static final int discover_section_entry;
    public static final int discover_section_selected_entry;
    public static final int discover_settings_content;
    public static final int download_header;
    public static final int download_item;
    public static final int downloads_menu;
    public static final int downloads_settings;
    public static final int downloads_view;
    /**
     * 2130968627 follows the 2130968626 that the static block gives downloads_view.
     */
    public static final int dropdown_item = 2130968627;
    public static final int favorite_add;
    public static final int favorite_edit;
    public static final int favorite_folder_fragment;
    public static final int favorites_view;
    public static final int find_in_page = 2130968632;
    public static final int folder_browser;
    public static final int folder_browser_entry;
    public static final int folder_browser_main = 2130968635;
    public static final int folder_browser_tablet;
    public static final int folder_name_input;
    /**
     * Literal 2130968638; the next field gets 2130968639 in the static block, and the six fields
     * after that are literals 2130968640 through 2130968645.
     */
    public static final int fragment_action_bar = 2130968638;
    public static final int fragment_action_bar_action;
    public static final int fragment_action_bar_content = 2130968640;
    public static final int fragment_action_bar_dialog = 2130968641;
    public static final int fragment_action_bar_dialog_tablet = 2130968642;
    public static final int fragment_action_bar_flat = 2130968643;
    public static final int fragment_contextual_action_bar = 2130968644;
    public static final int fragment_contextual_action_bar_dialog_tablet = 2130968645;
    public static final int frameless_button;
    /**
     * 2130968736 lies outside the run around it, since frameless_button gets 2130968646 and
     * grid_folder_item 2130968647, so a field's position in the name order does not predict its
     * number.
     */
    public static final int function_menu = 2130968736;
    public static final int grid_folder_item;
    public static final int grid_iconed_folder_item;
    public static final int grid_item;
    /**
     * This field and the next three are literals numbered 2130968650 through 2130968653.
     */
    public static final int guide = 2130968650;
    public static final int guide_page_1 = 2130968651;
    public static final int guide_page_2 = 2130968652;
    public static final int history_container = 2130968653;
    public static final int history_content_item;
    public static final int history_section_item;
    public static final int history_view;
    public static final int improved_offroad_dialog_content = 2130968657;
    public static final int input_dialog_fragment_container;
    public static final int input_dialog_fragment_container_tablet;
    public static final int js_dialog_content;
    public static final int listview_empty;
    /**
     * 2130968661 sits between listview_empty (2130968660) and mini_sw_view (2130968662), both
     * assigned in the static block.
     */
    public static final int main_ui = 2130968661;
    public static final int mini_sw_view;
    public static final int multi_field_time_picker_dialog = 2130968663;
    public static final int multiple_choice_dialog;
    public static final int navstack_arrowed;
    public static final int navstack_following;
    /**
     * Literals 2130968667 and 2130968668 here, then navstack_previous gets 2130968669 in the
     * static block, and the next two literals resume with 2130968670 and 2130968671.
     */
    public static final int navstack_following_decor = 2130968667;
    public static final int navstack_menu = 2130968668;
    public static final int navstack_previous;
    public static final int navstack_previous_decor = 2130968670;
    public static final int news_banner = 2130968671;
    public static final int news_flow_header;
    public static final int news_view;
    public static final int obml_popup_menu_text_selection;
    /**
     * Literal 2130968675; the next field gets 2130968676 in the static block, and the eleven
     * literals after it take 2130968677 through 2130968687 without gaps.
     */
    public static final int opera_action_bar = 2130968675;
    public static final int opera_dialog;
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
    public static final int opera_start_eula_fragment;
    public static final int opera_start_welcome_fragment = 2130968689;
    public static final int opera_suggestion_container = 2130968690;
    public static final int outlined_menu_decor_bottom = 2130968691;
    public static final int outlined_menu_decor_top = 2130968692;
    public static final int popup_bubble_outlined;
    public static final int popup_bubble_wrapping;
    public static final int popup_menu_item;
    public static final int popup_menu_item_horizontal;
    public static final int popup_menu_separator;
    public static final int popup_menu_separator_horizontal;
    public static final int popup_menu_wrapping;
    public static final int pull_refresh;
    public static final int recently_closed_tab_item;
    public static final int recently_closed_tab_separator;
    public static final int recently_closed_tabs;
    public static final int search_engine_menu;
    public static final int search_engine_separator;
    public static final int search_engine_view;
    public static final int search_suggestion_view;
    public static final int security_warning_dialog = 2130968706;
    public static final int security_warning_dialog_error_info = 2130968707;
    public static final int settings_dialog;
    public static final int settings_main;
    /**
     * 2130968709 falls between settings_dialog (2130968708) and settings_status_button
     * (2130968710).
     */
    public static final int settings_referrer = 2130968709;
    public static final int settings_status_button;
    public static final int share_dialog;
    public static final int share_dialog_item;
    public static final int show_certificate_dialog = 2130968713;
    public static final int splash_ui = 2130968714;
    public static final int start_page_layout;
    /**
     * Holds 2130968715, one above splash_ui, while start_page_layout just above is given
     * 2130968738 in the static block, so a similar name gives no hint of a nearby number.
     */
    public static final int start_page_view = 2130968715;
    public static final int start_welcome_fragment;
    public static final int suggestion_container;
    /**
     * Literal 2130968716; tab_bar_tab gets 2130968717 in the static block, and the six literals
     * after it run 2130968718 through 2130968723.
     */
    public static final int tab_bar = 2130968716;
    public static final int tab_bar_tab;
    public static final int tab_menu = 2130968718;
    public static final int tab_menu_menu_frame = 2130968719;
    public static final int tab_menu_toolbar_bottom = 2130968720;
    public static final int tab_menu_toolbar_top = 2130968721;
    public static final int tab_view = 2130968722;
    public static final int tablet_search_engine_container = 2130968723;
    public static final int tablet_search_engine_item;
    public static final int toggle_switch;
    public static final int two_field_date_picker = 2130968726;
    public static final int undobar;
    /**
     * 2130968728 is followed by url_suggestion_view's 2130968729 from the static block and by the
     * literals 2130968730 and 2130968731 below.
     */
    public static final int upgrade_ui = 2130968728;
    public static final int url_suggestion_view;
    public static final int validation_message_bubble = 2130968730;
    public static final int webview_video_loading_progress = 2130968731;

    static {
        // The block runs once, when the class is first initialized, for instance on the first read
        // of any blank final below; each of those fields must be assigned exactly once here or
        // compilation fails, and since no assignment reads another field their order does not
        // matter.
        activity_main = 2130968739;
        activity_opera_icon_settings_choice_group = 2130968576;
        activity_opera_icon_settings_choice_item = 2130968577;
        activity_opera_settings = 2130968579;
        activity_opera_settings_choice_group = 2130968580;
        activity_opera_settings_choice_item = 2130968581;
        activity_opera_settings_choice_separator = 2130968582;
        activity_opera_settings_tablet = 2130968584;
        activity_opera_start = 2130968585;
        // 2130968734 and its tablet twin's 2130968735 follow action_bar's 2130968733 instead of
        // joining the other activity fields near 2130968576.
        activity_settings = 2130968734;
        activity_settings_tablet = 2130968735;
        authentication_dialog = 2130968586;
        bookmark_browser_entry = 2130968587;
        bookmark_folder_edit_table = 2130968588;
        bookmark_header = 2130968589;
        bookmark_item = 2130968590;
        bookmark_item_edit_table = 2130968591;
        bookmarks_cab_menu = 2130968592;
        bookmarks_main = 2130968593;
        bookmarks_menu = 2130968594;
        browser_fragment = 2130968596;
        clear_browsing_data_dialog_content = 2130968602;
        dialog_fragment_container = 2130968611;
        dialog_fragment_container_flat = 2130968612;
        dialog_fragment_container_tablet = 2130968613;
        dialog_single_line_edit_field = 2130968615;
        discover_interest_item = 2130968617;
        discover_page_view = 2130968618;
        discover_section_entry = 2130968619;
        discover_section_selected_entry = 2130968620;
        discover_settings_content = 2130968621;
        download_header = 2130968622;
        download_item = 2130968623;
        downloads_menu = 2130968624;
        downloads_settings = 2130968625;
        downloads_view = 2130968626;
        favorite_add = 2130968628;
        favorite_edit = 2130968629;
        favorite_folder_fragment = 2130968630;
        favorites_view = 2130968631;
        folder_browser = 2130968633;
        folder_browser_entry = 2130968634;
        folder_browser_tablet = 2130968636;
        folder_name_input = 2130968637;
        fragment_action_bar_action = 2130968639;
        frameless_button = 2130968646;
        grid_folder_item = 2130968647;
        grid_iconed_folder_item = 2130968648;
        grid_item = 2130968649;
        history_content_item = 2130968654;
        history_section_item = 2130968655;
        history_view = 2130968656;
        // Gets 2130968743 while its tablet variant on the next line gets 2130968658, so paired
        // names can hold unrelated numbers.
        input_dialog_fragment_container = 2130968743;
        input_dialog_fragment_container_tablet = 2130968658;
        js_dialog_content = 2130968659;
        listview_empty = 2130968660;
        mini_sw_view = 2130968662;
        multiple_choice_dialog = 2130968664;
        navstack_arrowed = 2130968665;
        navstack_following = 2130968666;
        navstack_previous = 2130968669;
        news_flow_header = 2130968672;
        news_view = 2130968673;
        obml_popup_menu_text_selection = 2130968674;
        opera_dialog = 2130968676;
        opera_start_eula_fragment = 2130968688;
        popup_bubble_outlined = 2130968693;
        popup_bubble_wrapping = 2130968694;
        popup_menu_item = 2130968695;
        popup_menu_item_horizontal = 2130968696;
        popup_menu_separator = 2130968697;
        popup_menu_separator_horizontal = 2130968698;
        popup_menu_wrapping = 2130968699;
        pull_refresh = 2130968700;
        recently_closed_tab_item = 2130968701;
        recently_closed_tab_separator = 2130968702;
        recently_closed_tabs = 2130968703;
        // 2130968741 belongs to a group of high values, 2130968732 to 2130968743, spread over
        // unrelated names such as settings_main, suggestion_container and activity_main, while
        // search_engine_separator next gets 2130968704 from the lower run.
        search_engine_menu = 2130968741;
        search_engine_separator = 2130968704;
        search_engine_view = 2130968705;
        search_suggestion_view = 2130968737;
        settings_dialog = 2130968708;
        settings_main = 2130968732;
        settings_status_button = 2130968710;
        share_dialog = 2130968711;
        share_dialog_item = 2130968712;
        start_page_layout = 2130968738;
        start_welcome_fragment = 2130968742;
        suggestion_container = 2130968740;
        tab_bar_tab = 2130968717;
        tablet_search_engine_item = 2130968724;
        toggle_switch = 2130968725;
        undobar = 2130968727;
        // The last assignment; 2130968729 fits between upgrade_ui's 2130968728 and
        // validation_message_bubble's 2130968730, both literals.
        url_suggestion_view = 2130968729;
    }
}
