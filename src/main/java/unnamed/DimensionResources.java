/*
 * Gives fixed integer identifiers to named sizes, paddings, margins, thresholds and other
 * measurements, one public static final int per name. There is no state and there are no methods,
 * so no call order applies. The 174 values run from 0x7f0b0000 to 0x7f0b00ad with no gaps and no
 * repeats. They all share the high half 0x7f0b, so none can equal a color identifier from the
 * 0x7f0a range. Device and orientation variants, such as the _tablet, _landscape, _portrait and
 * _bottombar entries, are separate constants. Nothing here chooses among them, so that choice
 * rests with the code that reads them.
 */
package unnamed;

/**
 * Final and without a written constructor, so Java supplies a public no-argument one. An instance
 * would hold nothing because every field is static.
 */
public final class DimensionResources
{
    /**
     * The fields form two runs separated by a blank line. Within this first run the names are in
     * alphabetical order, which makes a name easy to find but says nothing about its value. For
     * example, action_bar_button_padding holds 0x7f0b007e while its alphabetical neighbours hold
     * 0x7f0b0031 and 0x7f0b0034.
     */
    public static final int action_bar_bottom_border = 0x7f0b0031;
    public static final int action_bar_button_padding = 0x7f0b007e;
    public static final int action_bar_button_width = 0x7f0b0034;
    /**
     * A value is an identifier, not a measurement. action_bar_height holds 0x7f0b0030, which is
     * 2131427376 as an int (0x7f0b0000 = 2131427328, plus 48), so the int cannot serve as a length
     * itself.
     */
    public static final int action_bar_height = 0x7f0b0030;
    /**
     * This threshold and its _tablet variant happen to be adjacent, at 0x7f0b0029 and 0x7f0b002a,
     * but most variants lie far apart. grid_item_title_size is 0x7f0b0012 while
     * grid_item_title_size_tablet is 0x7f0b008b, so no variant can be reached by adding a fixed
     * offset to its base name's value.
     */
    public static final int action_bar_snap_threshold = 0x7f0b0029;
    public static final int action_bar_snap_threshold_tablet = 0x7f0b002a;
    /**
     * The landscape and portrait heights are distinct constants (0x7f0b0033 and 0x7f0b0032).
     * Picking one by orientation is not done in this class.
     */
    public static final int bottom_navigation_bar_height_landscape = 0x7f0b0033;
    public static final int bottom_navigation_bar_height_portrait = 0x7f0b0032;
    public static final int bottom_navigation_bar_navstack_intrusion = 0x7f0b0066;
    public static final int discover_article_spacing = 0x7f0b0063;
    public static final int discover_icon_size = 0x7f0b005c;
    public static final int fading_text_fade_width = 0x7f0b008d;
    public static final int fading_text_padding_start = 0x7f0b008e;
    public static final int favicon_size = 0x7f0b001f;
    public static final int favorite_grid_left_padding = 0x7f0b0020;
    public static final int favorite_grid_right_padding = 0x7f0b0021;
    public static final int folder_browser_button_container_bottom_margin = 0x7f0b0071;
    public static final int folder_browser_button_container_bottom_margin_tablet = 0x7f0b0072;
    public static final int grid_folder_title_size = 0x7f0b0014;
    public static final int grid_folder_title_size_tablet = 0x7f0b008c;
    public static final int grid_horizontal_spacing = 0x7f0b0007;
    public static final int grid_item_title_size = 0x7f0b0012;
    public static final int grid_item_title_size_tablet = 0x7f0b008b;
    public static final int grid_item_title_top_margin = 0x7f0b0013;
    public static final int grid_scroll_area = 0x7f0b0011;
    public static final int history_clear_button_margin = 0x7f0b001e;
    public static final int max_hover_area_size = 0x7f0b009e;
    public static final int obml_text_selection_scroll_border = 0x7f0b005a;
    /**
     * Every field is a constant variable, so Java copies its value into each class that reads it
     * at that class's compile time. Changing a number here affects such a class only once it is
     * recompiled.
     */
    public static final int obml_text_selection_scroll_velocity_pps = 0x7f0b005b;
    public static final int omnibar_height = 0x7f0b0038;
    public static final int omnibar_horizontal_margin = 0x7f0b0039;
    public static final int opera_dialog_button_spacing = 0x7f0b001d;
    public static final int pager_tab_strip_height = 0x7f0b000c;
    public static final int pager_tab_strip_header_spacing = 0x7f0b000e;
    public static final int plus_button_inset_right = 0x7f0b0065;
    public static final int search_engine_drag_threshold = 0x7f0b004b;
    public static final int search_engine_icon_size = 0x7f0b004d;
    public static final int section_underline_thickness = 0x7f0b009f;
    public static final int start_page_toggle_header_threshold = 0x7f0b0064;
    public static final int switch_element_drag_threshold = 0x7f0b0047;
    public static final int switch_element_height = 0x7f0b0046;
    public static final int tab_bar_context_menu_margin = 0x7f0b009b;
    public static final int tab_bar_fade = 0x7f0b007b;
    public static final int tab_bar_fade_adjust = 0x7f0b007c;
    public static final int tab_bar_height = 0x7f0b0075;
    public static final int tab_bar_max_tab_width = 0x7f0b0078;
    public static final int tab_bar_min_tab_width = 0x7f0b0077;
    public static final int tab_item_border_thickness = 0x7f0b0052;
    public static final int tab_item_mirror_spacing = 0x7f0b0053;
    public static final int tab_item_top_margin = 0x7f0b0054;
    public static final int tab_menu_vertical_drag_threshold = 0x7f0b009d;
    /**
     * Like every other field, this one holds an identifier (0x7f0b0096). Despite the inches in its
     * name, the int is not a screen size, and the threshold itself is not stored in this class.
     */
    public static final int tablet_diagonal_screen_size_inches_threshold = 0x7f0b0096;
    public static final int tablet_dialog_width_decrement = 0x7f0b008f;
    public static final int tablet_history_fade_height = 0x7f0b007f;

    /**
     * The second run begins here. Its first twenty-five fields follow no order, and from
     * action_bar_back_icon_left_padding onward the names are alphabetical again. A new name may go
     * in either run without changing any value.
     */
    public static final int discover_header_border_height = 0x7f0b005d;
    public static final int button_corner_radius = 0x7f0b0059;
    public static final int discover_wait_spinner_size = 0x7f0b0062;
    public static final int color_button_height = 0x7f0b0001;
    public static final int discover_progress_size_with_margin = 0x7f0b0061;
    public static final int action_bar_divider_height = 0x7f0b0035;
    public static final int folder_browser_item_icon_pad = 0x7f0b0070;
    public static final int discover_interest_column_width = 0x7f0b005e;
    public static final int tab_bar_tab_border = 0x7f0b007a;
    public static final int discover_progress_size = 0x7f0b005f;
    public static final int tab_bar_top_pad = 0x7f0b0079;
    public static final int button_stroke_width = 0x7f0b0058;
    public static final int action_bar_title_text_size = 0x7f0b0037;
    public static final int discover_progress_margin = 0x7f0b0060;
    public static final int dropdown_item_height = 0x7f0b0002;
    public static final int action_bar_button_inner_size = 0x7f0b0036;
    public static final int tab_bar_text_size = 0x7f0b0076;
    public static final int guide_spinner_size = 0x7f0b003e;
    public static final int search_engine_inner_pad = 0x7f0b0049;
    public static final int search_engine_edit_width = 0x7f0b0048;
    public static final int search_engine_entry_height = 0x7f0b004a;
    public static final int config_min_scaling_touch_major = 0x7f0b0005;
    public static final int link_preview_overlay_radius = 0x7f0b0006;
    public static final int search_engine_icon_padding = 0x7f0b004c;
    public static final int config_min_scaling_span = 0x7f0b0004;
    public static final int action_bar_back_icon_left_padding = 0x7f0b0099;
    public static final int action_bar_icon_left_padding = 0x7f0b009a;
    public static final int chromium_context_menu_touch_padding = 0x7f0b00ab;
    public static final int color_picker_gradient_margin = 0x7f0b0000;
    public static final int data_savings_color_box_size = 0x7f0b00a2;
    public static final int data_savings_history_view_height = 0x7f0b00a1;
    public static final int dropdown_item_divider_height = 0x7f0b0003;
    public static final int edittext_padding = 0x7f0b00a3;
    public static final int favorite_folder_grid_top_padding = 0x7f0b0024;
    public static final int favorite_folder_horizontal_margin = 0x7f0b0025;
    /**
     * Though named a ratio, this is stored exactly like the lengths around it, as the int
     * identifier 0x7f0b0028. The class records no unit or kind, so every entry looks the same to
     * Java.
     */
    public static final int favorite_folder_hover_expand_ratio = 0x7f0b0028;
    public static final int favorite_folder_vertical_margin = 0x7f0b0026;
    public static final int favorite_grid_bottom_padding = 0x7f0b0023;
    public static final int favorite_grid_top_padding = 0x7f0b0022;
    public static final int favorite_item_transform_pivot = 0x7f0b0010;
    public static final int favorites_drop_button_min_width = 0x7f0b0027;
    public static final int find_text_padding = 0x7f0b002b;
    public static final int flat_dialog_horizontal_min_pad = 0x7f0b0090;
    public static final int flat_dialog_vertical_min_pad = 0x7f0b0091;
    public static final int folder_browser_item_font_size = 0x7f0b006f;
    public static final int folder_preview_padding = 0x7f0b000f;
    public static final int folder_preview_spacing = 0x7f0b0009;
    public static final int grid_vertical_spacing = 0x7f0b0008;
    public static final int guide_finished_image_min_height = 0x7f0b006e;
    public static final int history_item_padding = 0x7f0b0080;
    public static final int input_tablet_dialog_vertical_min_pad_landscape = 0x7f0b0095;
    /**
     * The name listview_divider also exists among the color constants, with value 0x7f0a0011. The
     * two never clash because each is qualified by its class, and their values differ in the high
     * half (0x7f0b00a0 here).
     */
    public static final int listview_divider = 0x7f0b00a0;
    public static final int looking_glass_content_height = 0x7f0b00ad;
    public static final int looking_glass_content_width = 0x7f0b00ac;
    public static final int navstack_menu_width = 0x7f0b006d;
    public static final int news_banner_border = 0x7f0b0097;
    public static final int news_banner_side_padding = 0x7f0b0098;
    public static final int omnibar_button_width = 0x7f0b003b;
    public static final int omnibar_spinner_size = 0x7f0b003c;
    public static final int omnibar_text_size = 0x7f0b003a;
    public static final int opera_dialog_padding = 0x7f0b001c;
    public static final int opera_menu_button_padding_left = 0x7f0b001a;
    public static final int opera_menu_button_padding_right = 0x7f0b001b;
    public static final int opera_menu_icon_button_height = 0x7f0b0018;
    public static final int opera_menu_icon_button_width = 0x7f0b0015;
    public static final int opera_menu_icon_row_width = 0x7f0b0017;
    public static final int opera_menu_separator_thickness = 0x7f0b0016;
    public static final int opera_menu_text_button_height = 0x7f0b0019;
    public static final int outer_dialog_padding = 0x7f0b009c;
    public static final int pager_tab_strip_max_width = 0x7f0b000d;
    public static final int pager_tab_strip_padding = 0x7f0b000b;
    public static final int pager_tab_strip_padding_bottom = 0x7f0b000a;
    public static final int popup_menu_horizontal_separator_width = 0x7f0b004e;
    public static final int settings_element_height = 0x7f0b0044;
    public static final int settings_padding_left = 0x7f0b003f;
    public static final int settings_padding_right = 0x7f0b0040;
    public static final int settings_section_header_height = 0x7f0b0042;
    public static final int settings_section_height = 0x7f0b0041;
    public static final int settings_seek_bar_padding = 0x7f0b0045;
    public static final int settings_separator_height = 0x7f0b0043;
    public static final int share_dialog_item_height = 0x7f0b0051;
    public static final int share_dialog_item_top_padding = 0x7f0b004f;
    public static final int share_dialog_item_width = 0x7f0b0050;
    public static final int start_eula_text_size = 0x7f0b0057;
    public static final int start_info_text_size = 0x7f0b0056;
    public static final int start_welcome_text_size = 0x7f0b0055;
    public static final int suggestion_go_button_width = 0x7f0b002f;
    public static final int suggestion_mode_image_padding_left = 0x7f0b002d;
    public static final int suggestion_mode_image_padding_right = 0x7f0b002e;
    public static final int suggestion_view_height = 0x7f0b002c;
    public static final int swoosh_animation_invalidate_area_margin_bottom = 0x7f0b0074;
    public static final int swoosh_animation_invalidate_area_padding_bottom = 0x7f0b0073;
    public static final int tab_bar_add_tab_button_width = 0x7f0b007d;
    /**
     * The bottom-bar tab count offsets (0x7f0b006b, 0x7f0b006c) are separate constants from the
     * plain ones (0x7f0b0068, 0x7f0b0069). The same holds for tab_count_size (0x7f0b0067) and
     * tab_count_size_bottom (0x7f0b006a), and no field here links a pair.
     */
    public static final int tab_count_adjust_left = 0x7f0b0068;
    public static final int tab_count_adjust_left_bottombar = 0x7f0b006b;
    public static final int tab_count_adjust_top = 0x7f0b0069;
    public static final int tab_count_adjust_top_bottombar = 0x7f0b006c;
    public static final int tab_count_size = 0x7f0b0067;
    public static final int tab_count_size_bottom = 0x7f0b006a;
    public static final int tablet_dialog_horizontal_min_pad = 0x7f0b0092;
    public static final int tablet_dialog_title_radius = 0x7f0b0081;
    public static final int tablet_dialog_vertical_min_pad_landscape = 0x7f0b0094;
    public static final int tablet_dialog_vertical_min_pad_portrait = 0x7f0b0093;
    public static final int tablet_omni_bar_left_padding = 0x7f0b008a;
    public static final int tablet_search_engine_bottom_spacing = 0x7f0b0089;
    public static final int tablet_search_engine_box_height = 0x7f0b0084;
    public static final int tablet_search_engine_box_width = 0x7f0b0083;
    public static final int tablet_search_engine_horizontal_spacing = 0x7f0b0087;
    public static final int tablet_search_engine_icon_height = 0x7f0b0086;
    public static final int tablet_search_engine_icon_width = 0x7f0b0085;
    public static final int tablet_search_engine_top_spacing = 0x7f0b0088;
    public static final int tablet_search_engine_total_width = 0x7f0b0082;
    /**
     * The undobar fields take the consecutive values 0x7f0b00a4 to 0x7f0b00aa but are listed by
     * name. Their value order is therefore scrambled relative to their lines, with undobar_height
     * at 0x7f0b00a4 placed fourth.
     */
    public static final int undobar_button_corner_radius = 0x7f0b00aa;
    public static final int undobar_button_drawable_padding = 0x7f0b00a9;
    public static final int undobar_divider_margin = 0x7f0b00a8;
    public static final int undobar_height = 0x7f0b00a4;
    public static final int undobar_max_width = 0x7f0b00a7;
    public static final int undobar_outer_margin = 0x7f0b00a6;
    public static final int undobar_padding = 0x7f0b00a5;
    /**
     * The highest value in use is 0x7f0b00ad (looking_glass_content_height), not this last line's
     * 0x7f0b003d. A new entry that keeps the run gap-free and unique therefore takes 0x7f0b00ae.
     */
    public static final int upgrade_spinner_size = 0x7f0b003d;
}
