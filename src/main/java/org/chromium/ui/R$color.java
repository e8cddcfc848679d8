/*
 * Declares named int constants whose names describe colours, read by other code as
 * R$color.<field>. The class has no methods and no state beyond these static fields. Most fields
 * are compile-time constants that the compiler copies into each class that references them. The
 * two dropdown divider fields are blank finals set in the static block, so reading either one
 * loads and initializes this class at run time. The 95 values are all distinct and fill the range
 * 2131361792 through 2131361886 with no gaps.
 */
package org.chromium.ui;

/**
 * Every field is static, so callers never need an instance, and final stops subclasses from adding
 * members under the same qualified names.
 */
public final class R$color {
    /**
     * Declaration order does not follow value order: black is 2131361838 while red below is
     * 2131361837, and nothing in the class depends on either ordering.
     */
    public static final int black = 2131361838;
    public static final int white = 2131361839;
    public static final int light_blue = 2131361840;
    public static final int red = 2131361837;
    public static final int green = 2131361869;
    public static final int blue = 2131361870;
    public static final int button_highlight = 2131361841;
    /**
     * From here through undobar_button_background_pressed, each value is one more than the
     * previous one, running 2131361842 to 2131361868.
     */
    public static final int tab_menu_border = 2131361842;
    public static final int tab_menu_border_private = 2131361843;
    public static final int tab_menu_add_tab = 2131361844;
    public static final int tab_menu_add_tab_disabled = 2131361845;
    public static final int tablet_history_line = 2131361846;
    public static final int tab_bar_border_private = 2131361847;
    public static final int tab_bar_border_normal = 2131361848;
    public static final int tab_bar_tab_text_normal = 2131361849;
    public static final int tab_bar_tab_text_private_inactive = 2131361850;
    public static final int tab_bar_tab_text_private_active = 2131361851;
    public static final int recently_closed_tab_separator = 2131361852;
    public static final int favorite_grid_item_pressed_color = 2131361853;
    public static final int favorite_grid_folder_pressed_color = 2131361854;
    public static final int bookmark_selected_fill = 2131361855;
    public static final int bookmark_selected_border = 2131361856;
    public static final int bookmark_icon = 2131361857;
    public static final int bookmark_icon_disabled = 2131361858;
    public static final int bookmark_icon_hovered = 2131361859;
    public static final int navstack_decor_color = 2131361860;
    public static final int data_savings_original = 2131361861;
    public static final int data_savings_received = 2131361862;
    public static final int data_savings_received_today = 2131361863;
    public static final int undobar_divider = 2131361864;
    public static final int undobar_message_text = 2131361865;
    public static final int undobar_button_text = 2131361866;
    public static final int undobar_button_background = 2131361867;
    public static final int undobar_button_background_pressed = 2131361868;
    /**
     * add_tab through toolbar_button_image_color step by one from 2131361872 to 2131361886, the
     * top of the range; action_bar_button_selector takes the 2131361871 left between blue and
     * add_tab.
     */
    public static final int add_tab = 2131361872;
    public static final int bookmark_selector = 2131361873;
    public static final int button_text_color = 2131361874;
    public static final int checkbox_text_color = 2131361875;
    public static final int dialog_button_text = 2131361876;
    public static final int discover_button_text = 2131361877;
    public static final int favorite_grid_item_tint = 2131361878;
    public static final int folder_browser_entry_text_color = 2131361879;
    public static final int menu_button_image_color = 2131361880;
    public static final int menu_text = 2131361881;
    public static final int status_button_caption_text_color = 2131361882;
    public static final int status_button_status_text_color = 2131361883;
    public static final int tab_count = 2131361884;
    public static final int text_with_private_mode = 2131361885;
    public static final int toolbar_button_image_color = 2131361886;
    public static final int action_bar_button_selector = 2131361871;
    /**
     * Declared without an initializer, so this is not a constant expression: code that names it
     * reads it at run time instead of embedding the number, and it cannot serve as a switch case
     * label, unlike the initialized fields.
     */
    public static final int dropdown_dark_divider_color;
    public static final int dropdown_divider_color;

    static {
        dropdown_dark_divider_color = 2131361795;
        dropdown_divider_color = 2131361794;
    }

    /**
     * The fields from here down hold the low end of the range, 2131361792 through 2131361836,
     * interleaved in no numeric order.
     */
    public static final int opera_menu_separator_color = 2131361811;
    public static final int pager_title_color = 2131361799;
    public static final int main_bg = 2131361797;
    public static final int color_picker_background_color = 2131361793;
    public static final int color_picker_border_color = 2131361792;
    public static final int menu_bg_shade = 2131361796;
    public static final int url_text_field_hint_color = 2131361800;
    public static final int favorites_drop_buttons_divider_color = 2131361801;
    public static final int favorites_drop_button_text_color = 2131361802;
    public static final int favorites_trash_can_hover_text_color = 2131361803;
    public static final int underline_color_red = 2131361798;
    public static final int favorites_pen_hover_text_color = 2131361804;
    public static final int listview_header_text_color = 2131361808;
    public static final int grid_item_title_color = 2131361805;
    public static final int history_sub_text_color = 2131361810;
    public static final int grid_item_in_folder_title_color = 2131361806;
    public static final int history_main_text_color = 2131361807;
    public static final int text_search_color_no_hits = 2131361813;
    public static final int opera_start_eula_link_text_color = 2131361833;
    /**
     * R$dimen also has a listview_divider, with the different value 2131427488, so only the
     * qualifying class tells the two apart.
     */
    public static final int listview_divider = 2131361809;
    public static final int text_search_color = 2131361812;
    public static final int switch_text_on_color = 2131361816;
    public static final int switch_knob_disabled_color = 2131361819;
    public static final int switch_knob_off_color = 2131361817;
    public static final int switch_text_off_color = 2131361818;
    public static final int search_engine_separator_color = 2131361824;
    public static final int switch_knob_on_color = 2131361815;
    public static final int search_engine_text_color = 2131361823;
    public static final int suggestion_separator_color = 2131361822;
    public static final int switch_track_color = 2131361814;
    public static final int suggestion_url_color = 2131361821;
    public static final int suggestion_title_color = 2131361820;
    public static final int discover_settings_disabled_category = 2131361835;
    public static final int discover_settings_enabled_category = 2131361834;
    public static final int download_progress_bg = 2131361826;
    public static final int download_progress_fg = 2131361827;
    public static final int download_progress_fg_failed = 2131361829;
    public static final int download_progress_fg_paused = 2131361828;
    public static final int download_status_color = 2131361825;
    /**
     * failed (2131361836) and download_progress_fg_failed (2131361829) are separate values;
     * neither is derived from the other.
     */
    public static final int failed = 2131361836;
    public static final int menu_item_background = 2131361830;
    public static final int menu_item_background_pressed = 2131361831;
    public static final int menu_item_separator = 2131361832;
}
