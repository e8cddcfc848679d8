/*
 * Maps each drawable resource name to a fixed int ID, so code can name an image or drawable by a
 * Java constant instead of a string. The class holds only public static final int fields, with no
 * methods and no state that changes. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it. The 202 values run from 2130837504 to 2130837705 and are
 * all distinct, and an ID of this kind is what Android resource lookups such as
 * Resources.getDrawable take.
 */
package org.chromium.ui;

/**
 * Final and made only of static constants, so callers read every ID as R$drawable.name without an
 * instance. Because the values are inlined at compile time, changing a number here reaches only
 * the classes compiled again against it. Classes built earlier keep the old number. The same
 * property lets these fields serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * The first ID, 2130837504, is 0x7F020000 in hexadecimal. In the Android resource ID layout
     * the top byte names the package, the next byte the resource type and the low 16 bits the
     * entry index, so this entry has index 0. The next field, actionbar_bg at 2130837505, has
     * index 1, and each following field adds one until the undobar group.
     */
    public static final int abs__list_divider_holo_light = 2130837504;
    public static final int actionbar_bg = 2130837505;
    public static final int actionbar_bg_normal = 2130837506;
    public static final int actionbar_bg_normal_tablet = 2130837507;
    public static final int actionbar_bg_private = 2130837508;
    public static final int actionbar_bg_private_tablet = 2130837509;
    public static final int actionbar_bg_tablet = 2130837510;
    public static final int actionbar_edge_normal = 2130837511;
    public static final int actionbar_edge_private = 2130837512;
    public static final int actionbar_gradient_normal = 2130837513;
    public static final int actionbar_gradient_normal_tablet = 2130837514;
    public static final int actionbar_gradient_private = 2130837515;
    public static final int actionbar_gradient_private_tablet = 2130837516;
    /**
     * add_folder, add_folder_button and add_folder_disabled hold three unrelated ints: 2130837517,
     * 2130837518 and 2130837519. Nothing in this class links a base image to its button or
     * disabled form, so each one is looked up by its own ID.
     */
    public static final int add_folder = 2130837517;
    public static final int add_folder_button = 2130837518;
    public static final int add_folder_disabled = 2130837519;
    public static final int add_tabs = 2130837520;
    public static final int arrow_dropdown = 2130837521;
    public static final int arrow_slant = 2130837522;
    public static final int assist_icon = 2130837523;
    public static final int bookmark_bg_not_selected_shape = 2130837524;
    public static final int bookmark_bg_selected_shape = 2130837525;
    public static final int bookmark_bg_selector = 2130837526;
    public static final int bookmark_folder_bg = 2130837527;
    public static final int bookmark_icon_nodpi = 2130837528;
    public static final int bubble = 2130837529;
    public static final int bubble_arrow_up = 2130837530;
    public static final int button = 2130837531;
    public static final int button_background = 2130837532;
    public static final int button_background_gradient = 2130837533;
    public static final int button_background_gradient_tablet = 2130837534;
    public static final int button_background_on_black = 2130837535;
    public static final int cat = 2130837536;
    public static final int checked = 2130837537;
    public static final int checked_disabled = 2130837538;
    public static final int close_tab = 2130837539;
    public static final int color_button_background = 2130837540;
    public static final int color_picker_advanced_select_handle = 2130837541;
    public static final int color_picker_border = 2130837542;
    public static final int data_savings_color_box_original = 2130837543;
    public static final int data_savings_color_box_received = 2130837544;
    public static final int data_savings_color_box_received_today = 2130837545;
    public static final int default_search_engine = 2130837546;
    /**
     * delete2 and delete2_press differ by one, at 2130837547 and 2130837548, only because their
     * names sort next to each other. The same holds for other normal and pressed pairs, such as
     * fast_scrolling_down and fast_scrolling_down_press.
     */
    public static final int delete2 = 2130837547;
    public static final int delete2_press = 2130837548;
    public static final int dialog_background = 2130837549;
    public static final int discover_interest_image_placeholder = 2130837550;
    public static final int discover_interest_item = 2130837551;
    public static final int discover_placeholder = 2130837552;
    public static final int download_delete = 2130837553;
    public static final int download_empty = 2130837554;
    public static final int download_pause = 2130837555;
    public static final int download_resume = 2130837556;
    public static final int dropdown = 2130837557;
    public static final int dropdown_popup_background = 2130837558;
    public static final int dropdown_popup_background_down = 2130837559;
    public static final int dropdown_popup_background_up = 2130837560;
    public static final int edit_text_holo_light = 2130837561;
    public static final int failed = 2130837562;
    public static final int fast_scroll_button = 2130837563;
    public static final int fast_scrolling_down = 2130837564;
    public static final int fast_scrolling_down_press = 2130837565;
    public static final int fast_scrolling_up = 2130837566;
    public static final int fast_scrolling_up_press = 2130837567;
    public static final int favorite_folder_line = 2130837568;
    public static final int favorite_grid_folder_tint = 2130837569;
    public static final int favorite_grid_folder_tint_pressed = 2130837570;
    public static final int folder = 2130837571;
    public static final int folder_bg = 2130837572;
    public static final int folder_disabled = 2130837573;
    public static final int folder_icon = 2130837574;
    public static final int folder_other_preview_bg = 2130837575;
    public static final int folder_preview_bg = 2130837576;
    public static final int glow = 2130837577;
    public static final int google_action_bar = 2130837578;
    public static final int history_delete_button = 2130837579;
    public static final int history_milestone = 2130837580;
    public static final int ic_action_accept = 2130837581;
    public static final int ic_action_edit = 2130837582;
    public static final int ic_action_move_to = 2130837583;
    public static final int ic_action_remove = 2130837584;
    public static final int ic_menu_search_holo_light = 2130837585;
    public static final int ic_menu_share_holo_light = 2130837586;
    /**
     * icon is 2130837587, which is index 83 (0x53) counted from 2130837504. Any field's index can
     * be checked the same way, by subtracting the first ID.
     */
    public static final int icon = 2130837587;
    public static final int icon_beta = 2130837588;
    public static final int import_bookmark = 2130837589;
    public static final int intro_discover = 2130837590;
    public static final int intro_explore = 2130837591;
    public static final int intro_off_road = 2130837592;
    public static final int intro_speed_dial = 2130837593;
    public static final int layout_classic = 2130837594;
    public static final int layout_phone = 2130837595;
    public static final int layout_tablet = 2130837596;
    public static final int menu = 2130837597;
    public static final int menu_button = 2130837598;
    public static final int menu_item = 2130837599;
    /**
     * The navigation_bar entries, from index 96 to index 101, continue the one-step run. Their
     * order follows the names: bg, bg_normal, bg_private, edge_normal, gradient_normal,
     * gradient_private.
     */
    public static final int navigation_bar_bg = 2130837600;
    public static final int navigation_bar_bg_normal = 2130837601;
    public static final int navigation_bar_bg_private = 2130837602;
    public static final int navigation_bar_edge_normal = 2130837603;
    public static final int navigation_bar_gradient_normal = 2130837604;
    public static final int navigation_bar_gradient_private = 2130837605;
    public static final int navstack_arrow_down = 2130837606;
    public static final int navstack_arrow_up = 2130837607;
    public static final int news_banner_bg = 2130837608;
    public static final int news_flow_header_bg = 2130837609;
    public static final int non_fullscreen = 2130837610;
    public static final int non_fullscreen_button = 2130837611;
    public static final int non_fullscreen_press = 2130837612;
    public static final int offroad = 2130837613;
    public static final int omnibar_button_background = 2130837614;
    public static final int omnibar_select = 2130837615;
    public static final int ondemand_overlay = 2130837616;
    public static final int opera = 2130837617;
    public static final int opera_logo = 2130837618;
    public static final int opera_menu = 2130837619;
    public static final int opera_menu2 = 2130837620;
    public static final int opera_menu_button = 2130837621;
    public static final int opera_menu_button_tablet = 2130837622;
    public static final int opera_o = 2130837623;
    public static final int opera_o2 = 2130837624;
    public static final int opera_o2_landscape = 2130837625;
    public static final int opera_o2_portrait = 2130837626;
    public static final int opera_o_landscape = 2130837627;
    public static final int opera_o_portrait = 2130837628;
    public static final int padlock = 2130837629;
    public static final int page_indicator = 2130837630;
    public static final int pageinfo_warning_major = 2130837631;
    public static final int parent_folder = 2130837632;
    public static final int placeholder = 2130837633;
    public static final int plus = 2130837634;
    public static final int plus_button_normal = 2130837635;
    public static final int plus_button_pressed = 2130837636;
    public static final int plus_divider = 2130837637;
    public static final int popup_bg = 2130837638;
    public static final int popup_menu_separator_horizontal = 2130837639;
    public static final int previous = 2130837640;
    public static final int previous_download = 2130837641;
    public static final int pull_to_refresh_arrow = 2130837642;
    public static final int release_to_refresh = 2130837643;
    public static final int saved_pages_folder_bg = 2130837644;
    public static final int selection_looking_glass = 2130837645;
    public static final int settings = 2130837646;
    public static final int settings_check_mark = 2130837647;
    public static final int settings_radio_button = 2130837648;
    public static final int spinner_48_inner_holo = 2130837649;
    public static final int spinner_background_holo_light = 2130837650;
    public static final int spinner_default_holo_light = 2130837651;
    public static final int spinner_disabled_holo_light = 2130837652;
    public static final int spinner_pressed_holo_light = 2130837653;
    public static final int suggestion_bg = 2130837654;
    /**
     * tab_bar_bg starts a long run of tab_bar entries, from index 151 at 2130837655 through index
     * 168 at 2130837672. In that run the active, inactive and private variants each get their own
     * ID.
     */
    public static final int tab_bar_bg = 2130837655;
    public static final int tab_bar_bg_gradient = 2130837656;
    public static final int tab_bar_bg_gradient_normal = 2130837657;
    public static final int tab_bar_bg_gradient_private = 2130837658;
    public static final int tab_bar_border = 2130837659;
    public static final int tab_bar_button_background = 2130837660;
    public static final int tab_bar_close_tab = 2130837661;
    public static final int tab_bar_close_tab_focus = 2130837662;
    public static final int tab_bar_private_mode = 2130837663;
    public static final int tab_bar_tab = 2130837664;
    public static final int tab_bar_tab_gradient = 2130837665;
    public static final int tab_bar_tab_gradient_active = 2130837666;
    public static final int tab_bar_tab_gradient_inactive = 2130837667;
    public static final int tab_bar_tab_gradient_private_active = 2130837668;
    public static final int tab_bar_tab_gradient_private_inactive = 2130837669;
    public static final int tab_bar_tab_inset = 2130837670;
    public static final int tab_bar_tab_not_selected = 2130837671;
    public static final int tab_bar_tab_selected = 2130837672;
    public static final int tab_shadow_gradient_bottom = 2130837673;
    public static final int tab_shadow_gradient_top = 2130837674;
    public static final int tablet_dialog_title_bg = 2130837675;
    public static final int tablet_dialog_title_gradient = 2130837676;
    public static final int tablet_search_engine_border = 2130837677;
    public static final int tablet_search_engine_border_normal = 2130837678;
    public static final int tablet_search_engine_border_pressed = 2130837679;
    public static final int tabs_delete = 2130837680;
    public static final int tabs_menu = 2130837681;
    public static final int tabs_menu_landscape = 2130837682;
    public static final int tabs_menu_orientation_button = 2130837683;
    public static final int text_field = 2130837684;
    public static final int textfield_activated_holo_light = 2130837685;
    public static final int textfield_default_holo_light = 2130837686;
    public static final int textfield_disabled_holo_light = 2130837687;
    public static final int textfield_selected = 2130837688;
    public static final int tick = 2130837689;
    public static final int toggle_normal = 2130837690;
    public static final int toggle_private = 2130837691;
    public static final int uncheck = 2130837692;
    public static final int uncheck_disabled = 2130837693;
    public static final int undobar_background_left = 2130837694;
    /**
     * undobar_button_background_right at 2130837695 is index 191, the last value that still rises
     * one step per line.
     */
    public static final int undobar_background_right = 2130837695;
    /**
     * undobar_button is 2130837696, index 192, and is still in name order. From the next line on,
     * the values in this group no longer rise with the lines.
     */
    public static final int undobar_button = 2130837696;
    /**
     * undobar_button_background is 2130837705, index 201 and the largest ID in the class, although
     * its name sorts between undobar_button and undobar_button_focused. In this group a field's
     * position gives no clue to its value.
     */
    public static final int undobar_button_background = 2130837705;
    /**
     * undobar_button_focused takes the next value after undobar_button, 2130837697 (index 193), as
     * if undobar_button_background above were not there.
     */
    public static final int undobar_button_focused = 2130837697;
    public static final int undobar_button_pressed = 2130837698;
    /**
     * undobar_button_wrapper_background is 2130837704, index 200, the second-highest value.
     */
    public static final int undobar_button_wrapper_background = 2130837704;
    /**
     * undobar_message_background is 2130837703, index 199. With the root and wrapper entries it
     * fills indices 198 to 201 in the reverse of their line order.
     */
    public static final int undobar_message_background = 2130837703;
    /**
     * undobar_root_background is 2130837702, index 198, just past view_pager_bg at the end of the
     * class.
     */
    public static final int undobar_root_background = 2130837702;
    /**
     * undobar_toast_frame is 2130837699, index 195. It picks up the run after
     * undobar_button_pressed at 2130837698.
     */
    public static final int undobar_toast_frame = 2130837699;
    public static final int undobar_undo = 2130837700;
    /**
     * view_pager_bg is 2130837701, index 197, though it is the last field. Indices 198 to 201
     * belong to the four undobar entries above, so every index from 0 to 201 is used exactly once,
     * with none skipped or repeated. A new ID therefore needs 2130837706 or higher to stay unique.
     */
    public static final int view_pager_bg = 2130837701;
}
