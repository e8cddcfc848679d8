/*
 * Maps 202 names to fixed int identifiers that run one apart from 2130837504 to 2130837705, each
 * value used exactly once, so other code can refer to each value by name. Most fields take their
 * value in the declaration and are compile-time constants, while 36 are blank finals set in the
 * static block at the end, so reads of those go through the field at run time and trigger
 * initialization of this class. Values follow field order, except in the undo-bar group near the
 * end.
 */
package unnamed;

/**
 * Declared final with only static fields, so it cannot be subclassed and an instance would carry
 * no state of its own.
 */
public final class DrawableResources {
	/**
	 * The trailing hex note is the same number in base 16: 0x7f020000 is 0x7f000000 plus 0x20000,
	 * that is 2130706432 plus 131072, giving 2130837504, the lowest value in this class.
	 */
	public static final int abs__list_divider_holo_light = 2130837504;//0x7f020000

	/**
	 * Blank final set to 2130837505 in the static block, which slots it between the declared
	 * 2130837504 above and 2130837506 below; as a non-constant it cannot be a switch case label,
	 * while its declared neighbours can.
	 */
	public static final int actionbar_bg;
	/**
	 * Declared constant, so its value is copied into any class that reads it, and a change here
	 * only reaches those classes once they are recompiled.
	 */
	public static final int actionbar_bg_normal = 2130837506;
	public static final int actionbar_bg_normal_tablet = 2130837507;//0x7f020003
	public static final int actionbar_bg_private = 2130837508;//0x7f020004
	public static final int actionbar_bg_private_tablet = 2130837509;//0x7f020005

	public static final int actionbar_bg_tablet;
	public static final int actionbar_edge_normal = 2130837511;//0x7f020007
	public static final int actionbar_edge_private = 2130837512;//0x7f020008
	public static final int actionbar_gradient_normal = 2130837513;//0x7f020009
	public static final int actionbar_gradient_normal_tablet = 2130837514;//0x7f02000a
	public static final int actionbar_gradient_private = 2130837515;//0x7f02000b
	public static final int actionbar_gradient_private_tablet = 2130837516;//0x7f02000c
	public static final int add_folder = 2130837517;//0x7f02000d

	public static final int add_folder_button;
	public static final int add_folder_disabled = 2130837519;//0x7f02000f
	public static final int add_tabs = 2130837520;//0x7f020010
	public static final int arrow_dropdown = 2130837521;//0x7f020011
	public static final int arrow_slant = 2130837522;//0x7f020012
	public static final int assist_icon = 2130837523;//0x7f020013

	public static final int bookmark_bg_not_selected_shape;
	public static final int bookmark_bg_selected_shape;
	public static final int bookmark_bg_selector;
	public static final int bookmark_folder_bg;
	/**
	 * The hex notes step with the decimals, e.g. 0x7f020018 is 0x18, that is 24, past the first
	 * value, and 2130837504 plus 24 is 2130837528.
	 */
	public static final int bookmark_icon_nodpi = 2130837528;//0x7f020018
	public static final int bubble = 2130837529;//0x7f020019
	public static final int bubble_arrow_up = 2130837530;//0x7f02001a
	public static final int button = 2130837531;//0x7f02001b
	public static final int button_background = 2130837532;//0x7f02001c

	public static final int button_background_gradient;
	public static final int button_background_gradient_tablet;
	public static final int button_background_on_black = 2130837535;//0x7f02001f
	public static final int cat = 2130837536;//0x7f020020
	public static final int checked = 2130837537;//0x7f020021
	public static final int checked_disabled = 2130837538;//0x7f020022
	public static final int close_tab = 2130837539;//0x7f020023
	public static final int color_button_background = 2130837540;//0x7f020024
	public static final int color_picker_advanced_select_handle = 2130837541;//0x7f020025
	public static final int color_picker_border = 2130837542;//0x7f020026
	public static final int data_savings_color_box_original = 2130837543;//0x7f020027
	public static final int data_savings_color_box_received = 2130837544;//0x7f020028
	public static final int data_savings_color_box_received_today = 2130837545;//0x7f020029

	public static final int default_search_engine;
	public static final int delete2 = 2130837547;//0x7f02002b
	public static final int delete2_press = 2130837548;//0x7f02002c
	public static final int dialog_background = 2130837549;//0x7f02002d
	public static final int discover_interest_image_placeholder = 2130837550;//0x7f02002e
	public static final int discover_interest_item = 2130837551;//0x7f02002f
	public static final int discover_placeholder;
	public static final int download_delete = 2130837553;//0x7f020031
	/**
	 * Three blank finals in a row take 2130837554 through 2130837556 from the static block,
	 * between the declared 2130837553 and 2130837557.
	 */
	public static final int download_empty;
	public static final int download_pause;
	public static final int download_resume;
	public static final int dropdown = 2130837557;//0x7f020035
	public static final int dropdown_popup_background = 2130837558;//0x7f020036
	public static final int dropdown_popup_background_down = 2130837559;//0x7f020037
	public static final int dropdown_popup_background_up = 2130837560;//0x7f020038
	public static final int edit_text_holo_light = 2130837561;//0x7f020039
	public static final int failed = 2130837562;//0x7f02003a

	public static final int fast_scroll_button;
	public static final int fast_scrolling_down = 2130837564;//0x7f02003c
	public static final int fast_scrolling_down_press = 2130837565;//0x7f02003d
	public static final int fast_scrolling_up = 2130837566;//0x7f02003e
	public static final int fast_scrolling_up_press = 2130837567;//0x7f02003f
	public static final int favorite_folder_line = 2130837568;//0x7f020040
	public static final int favorite_grid_folder_tint = 2130837569;//0x7f020041
	public static final int favorite_grid_folder_tint_pressed = 2130837570;//0x7f020042
	public static final int folder = 2130837571;//0x7f020043
	public static final int folder_bg = 2130837572;//0x7f020044
	public static final int folder_disabled = 2130837573;//0x7f020045

	public static final int folder_icon;
	public static final int folder_other_preview_bg = 2130837575;//0x7f020047

	public static final int folder_preview_bg;
	public static final int glow = 2130837577;//0x7f020049
	public static final int google_action_bar = 2130837578;//0x7f02004a
	public static final int history_delete_button = 2130837579;//0x7f02004b

	public static final int history_milestone;
	public static final int ic_action_accept;
	public static final int ic_action_edit;
	public static final int ic_action_move_to;
	public static final int ic_action_remove;
	public static final int ic_menu_search_holo_light = 2130837585;//0x7f020051
	public static final int ic_menu_share_holo_light = 2130837586;//0x7f020052
	public static final int icon = 2130837587;//0x7f020053
	/**
	 * From here on the declarations carry no hex note, but the values continue the same sequence,
	 * 2130837588 being one more than the 2130837587 above.
	 */
	public static final int icon_beta = 2130837588;
	public static final int import_bookmark = 2130837589;
	public static final int intro_discover = 2130837590;
	public static final int intro_explore = 2130837591;
	public static final int intro_off_road = 2130837592;
	public static final int intro_speed_dial = 2130837593;

	/**
	 * These three blank finals get 2130837594 to 2130837596 in the static block, keeping the run
	 * unbroken up to the 2130837597 declared just below.
	 */
	public static final int layout_classic;
	public static final int layout_phone;
	public static final int layout_tablet;
	public static final int menu = 2130837597;

	public static final int menu_button;
	public static final int menu_item = 2130837599;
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

	/**
	 * The four blank finals in this stretch take 2130837619 through 2130837622, so the next
	 * declared constant continues at 2130837623.
	 */
	public static final int opera_menu;
	public static final int opera_menu2;

	public static final int opera_menu_button;
	public static final int opera_menu_button_tablet;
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

	public static final int placeholder;
	public static final int plus = 2130837634;

	public static final int plus_button_normal;
	public static final int plus_button_pressed;
	public static final int plus_divider = 2130837637;
	public static final int popup_bg = 2130837638;
	public static final int popup_menu_separator_horizontal = 2130837639;
	public static final int previous = 2130837640;

	public static final int previous_download;
	public static final int pull_to_refresh_arrow = 2130837642;
	public static final int release_to_refresh = 2130837643;

	public static final int saved_pages_folder_bg;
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

	/**
	 * Last blank final in field order, set to 2130837680 at the end of the static block; every
	 * field declared after it is a compile-time constant.
	 */
	public static final int tabs_delete;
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
	/**
	 * Here the values leave field order: fields not ending in _background count up from 2130837694
	 * to 2130837700, the last field takes 2130837701, and the four ending in _background count
	 * down from 2130837705 to 2130837702 as they appear.
	 */
	public static final int undobar_background_left = 2130837694;
	public static final int undobar_background_right = 2130837695;
	public static final int undobar_button = 2130837696;
	/**
	 * Highest value in the class; with it the 202 fields cover 2130837504 to 2130837705 exactly,
	 * since 2130837705 minus 2130837504 plus one is 202.
	 */
	public static final int undobar_button_background = 2130837705;
	public static final int undobar_button_focused = 2130837697;
	public static final int undobar_button_pressed = 2130837698;
	public static final int undobar_button_wrapper_background = 2130837704;
	public static final int undobar_message_background = 2130837703;
	public static final int undobar_root_background = 2130837702;
	public static final int undobar_toast_frame = 2130837699;
	public static final int undobar_undo = 2130837700;
	/**
	 * Its 2130837701 falls between the undo-bar values 2130837700 and 2130837702, so the last
	 * field declared does not hold the largest value.
	 */
	public static final int view_pager_bg = 2130837701;

	static {
		// Runs once, when the class is initialized; reading any of these 36 fields from another
		// class triggers that, whereas reading a declared constant does not. Statements follow
		// field order, e.g. 2130837505 here and 2130837510 next, with 2130837506 to 2130837509
		// already declared.
		actionbar_bg = 2130837505;
		actionbar_bg_tablet = 2130837510;
		add_folder_button = 2130837518;
		bookmark_bg_not_selected_shape = 2130837524;
		bookmark_bg_selected_shape = 2130837525;
		bookmark_bg_selector = 2130837526;
		bookmark_folder_bg = 2130837527;
		button_background_gradient = 2130837533;
		button_background_gradient_tablet = 2130837534;
		default_search_engine = 2130837546;
		discover_placeholder = 2130837552;
		download_empty = 2130837554;
		download_pause = 2130837555;
		download_resume = 2130837556;
		fast_scroll_button = 2130837563;
		folder_icon = 2130837574;
		folder_preview_bg = 2130837576;
		history_milestone = 2130837580;
		ic_action_accept = 2130837581;
		ic_action_edit = 2130837582;
		ic_action_move_to = 2130837583;
		ic_action_remove = 2130837584;
		layout_classic = 2130837594;
		layout_phone = 2130837595;
		layout_tablet = 2130837596;
		menu_button = 2130837598;
		opera_menu = 2130837619;
		opera_menu2 = 2130837620;
		opera_menu_button = 2130837621;
		opera_menu_button_tablet = 2130837622;
		placeholder = 2130837633;
		plus_button_normal = 2130837635;
		plus_button_pressed = 2130837636;
		previous_download = 2130837641;
		saved_pages_folder_bg = 2130837644;
		// No statement in the block reads another field, so reordering them would change no value,
		// but each of the 36 must still be assigned exactly once.
		tabs_delete = 2130837680;
	}
}
