/*
 * Gives fixed integer identifiers to named colors, one public static final int per name, so code
 * can name a color by a constant instead of a literal number. There is no state and there are no
 * methods, so no call order applies, and every member is a compile-time constant. The ninety-five
 * values run from 0x7f0a0000 to 0x7f0a005e with no gaps and no repeats. They all share the high
 * half 0x7f0a, which keeps them apart from the 0x7f0b values of the dimension constants.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java still supplies a
 * public no-argument one, but an instance would carry nothing because every member is static.
 */
public final class ColorResources
{
    /**
     * The fields are in neither numeric nor alphabetical order, so the next free value cannot be
     * read off the last line. The highest value in use is 0x7f0a005e (toolbar_button_image_color),
     * which makes 0x7f0a005f the first value that keeps the run gap-free and unique.
     */
    public static final int data_savings_original = 0x7f0a0045;
    public static final int data_savings_received = 0x7f0a0046;
    public static final int data_savings_received_today = 0x7f0a0047;
    /**
     * Each field is a constant variable, so Java copies its value into any class that reads it
     * when that class is compiled. A changed number here reaches such a class only after it too is
     * recompiled. Being constants, these fields can also serve as switch case labels.
     */
    public static final int main_bg = 0x7f0a0005;
    public static final int tab_bar_tab_text_normal = 0x7f0a0039;
    public static final int color_picker_border_color = 0x7f0a0000;
    public static final int search_engine_text_color = 0x7f0a001f;
    public static final int favorites_drop_button_text_color = 0x7f0a000a;
    public static final int tablet_history_line = 0x7f0a0036;
    public static final int opera_start_eula_link_text_color = 0x7f0a0029;
    public static final int undobar_message_text = 0x7f0a0049;
    public static final int text_search_color = 0x7f0a0014;
    public static final int discover_button_text = 0x7f0a0055;
    public static final int tab_bar_tab_text_private_active = 0x7f0a003b;
    public static final int download_progress_fg_paused = 0x7f0a0024;
    public static final int recently_closed_tab_separator = 0x7f0a003c;
    /**
     * Names for the same element in different states, such as menu_item_background (0x7f0a0026)
     * and menu_item_background_pressed (0x7f0a0027), are independent constants. Nothing in this
     * class ties one state to the other, and their adjacent values are not a rule elsewhere in the
     * list.
     */
    public static final int menu_item_background = 0x7f0a0026;
    public static final int menu_item_background_pressed = 0x7f0a0027;
    public static final int menu_text = 0x7f0a0059;
    public static final int grid_item_in_folder_title_color = 0x7f0a000e;
    public static final int text_search_color_no_hits = 0x7f0a0015;
    public static final int favorites_pen_hover_text_color = 0x7f0a000c;
    public static final int opera_menu_separator_color = 0x7f0a0013;
    public static final int bookmark_selected_fill = 0x7f0a003f;
    public static final int listview_divider = 0x7f0a0011;
    public static final int favorites_trash_can_hover_text_color = 0x7f0a000b;
    public static final int dropdown_dark_divider_color = 0x7f0a0003;
    public static final int black = 0x7f0a002e;
    public static final int suggestion_url_color = 0x7f0a001d;
    public static final int tab_menu_add_tab = 0x7f0a0034;
    /**
     * A value is an identifier, not a color. white holds 0x7f0a002f, which read as an ARGB word is
     * not white (0xFFFFFFFF), so the int must not be treated as a color value itself.
     */
    public static final int white = 0x7f0a002f;
    public static final int switch_text_on_color = 0x7f0a0018;
    public static final int search_engine_separator_color = 0x7f0a0020;
    public static final int navstack_decor_color = 0x7f0a0044;
    public static final int switch_text_off_color = 0x7f0a001a;
    public static final int undobar_button_text = 0x7f0a004a;
    public static final int url_text_field_hint_color = 0x7f0a0008;
    public static final int tab_bar_tab_text_private_inactive = 0x7f0a003a;
    public static final int green = 0x7f0a004d;
    public static final int blue = 0x7f0a004e;
    public static final int action_bar_button_selector = 0x7f0a004f;
    public static final int favorite_grid_item_tint = 0x7f0a0056;
    public static final int add_tab = 0x7f0a0050;
    public static final int history_main_text_color = 0x7f0a000f;
    public static final int bookmark_selector = 0x7f0a0051;
    public static final int button_text_color = 0x7f0a0052;
    public static final int tab_bar_border_normal = 0x7f0a0038;
    public static final int text_with_private_mode = 0x7f0a005d;
    public static final int bookmark_icon_disabled = 0x7f0a0042;
    public static final int menu_item_separator = 0x7f0a0028;
    public static final int bookmark_icon_hovered = 0x7f0a0043;
    public static final int suggestion_title_color = 0x7f0a001c;
    public static final int grid_item_title_color = 0x7f0a000d;
    public static final int discover_settings_disabled_category = 0x7f0a002b;
    public static final int failed = 0x7f0a002c;
    public static final int history_sub_text_color = 0x7f0a0012;
    public static final int bookmark_icon = 0x7f0a0041;
    public static final int tab_bar_border_private = 0x7f0a0037;
    public static final int download_progress_bg = 0x7f0a0022;
    public static final int download_progress_fg = 0x7f0a0023;
    public static final int download_progress_fg_failed = 0x7f0a0025;
    public static final int tab_menu_add_tab_disabled = 0x7f0a0035;
    public static final int download_status_color = 0x7f0a0021;
    public static final int listview_header_text_color = 0x7f0a0010;
    public static final int suggestion_separator_color = 0x7f0a001e;
    public static final int pager_title_color = 0x7f0a0007;
    public static final int color_picker_background_color = 0x7f0a0001;
    public static final int dropdown_divider_color = 0x7f0a0002;
    public static final int menu_bg_shade = 0x7f0a0004;
    public static final int discover_settings_enabled_category = 0x7f0a002a;
    public static final int switch_track_color = 0x7f0a0016;
    public static final int switch_knob_on_color = 0x7f0a0017;
    public static final int switch_knob_off_color = 0x7f0a0019;
    public static final int bookmark_selected_border = 0x7f0a0040;
    public static final int button_highlight = 0x7f0a0031;
    public static final int checkbox_text_color = 0x7f0a0053;
    public static final int dialog_button_text = 0x7f0a0054;
    public static final int favorite_grid_folder_pressed_color = 0x7f0a003e;
    public static final int favorite_grid_item_pressed_color = 0x7f0a003d;
    public static final int favorites_drop_buttons_divider_color = 0x7f0a0009;
    public static final int folder_browser_entry_text_color = 0x7f0a0057;
    public static final int light_blue = 0x7f0a0030;
    public static final int menu_button_image_color = 0x7f0a0058;
    /**
     * The plain color names red, green, blue, light_blue, black and white sit among the
     * element-specific names with no grouping, at 0x7f0a002d, 0x7f0a004d, 0x7f0a004e, 0x7f0a0030,
     * 0x7f0a002e and 0x7f0a002f.
     */
    public static final int red = 0x7f0a002d;
    public static final int status_button_caption_text_color = 0x7f0a005a;
    public static final int status_button_status_text_color = 0x7f0a005b;
    public static final int switch_knob_disabled_color = 0x7f0a001b;
    public static final int tab_count = 0x7f0a005c;
    public static final int tab_menu_border = 0x7f0a0032;
    public static final int tab_menu_border_private = 0x7f0a0033;
    public static final int toolbar_button_image_color = 0x7f0a005e;
    public static final int underline_color_red = 0x7f0a0006;
    public static final int undobar_button_background = 0x7f0a004b;
    public static final int undobar_button_background_pressed = 0x7f0a004c;
    /**
     * undobar_divider (0x7f0a0048) comes last, although its neighbours in value, the undobar
     * entries 0x7f0a0049 to 0x7f0a004c, appear earlier. Field order carries no meaning for these
     * constants.
     */
    public static final int undobar_divider = 0x7f0a0048;
}
