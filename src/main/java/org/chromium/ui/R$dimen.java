/*
 * Declares named int constants whose names describe sizes, spacings, radii and thresholds, read by
 * other code as R$dimen.<field>, with no methods or other state. Initialized fields are
 * compile-time constants copied into referencing classes when those are compiled, so a changed
 * value reaches a caller only after the caller is recompiled. The remaining blank finals are
 * filled by two static blocks that run in textual order at class initialization, which any read of
 * such a field triggers. The 174 values are distinct, fill 2131427328 through 2131427501 without
 * gaps, and do not overlap the R$color range.
 */
package org.chromium.ui;

/**
 * Holds only static fields, so no instance is needed; final keeps the set of members under these
 * qualified names fixed.
 */
public final class R$dimen {
    /**
     * Blank final, so not a constant expression: it is never inlined and cannot label a switch
     * case, and its value, 2131427332, comes from the first static block.
     */
    public static final int config_min_scaling_span;
    public static final int config_min_scaling_touch_major;
    public static final int dropdown_item_divider_height;
    public static final int dropdown_item_height;
    /**
     * The two looking_glass fields hold the top of the range, 2131427501 for height and 2131427500
     * for width, with height declared first.
     */
    public static final int looking_glass_content_height = 2131427501;
    public static final int looking_glass_content_width = 2131427500;

    /**
     * color_button_height, 2131427329, sits one above the lowest value,
     * color_picker_gradient_margin at 2131427328 further down.
     */
    public static final int color_button_height = 2131427329;
    public static final int action_bar_bottom_border = 2131427377;
    /**
     * Like the other uninitialized fields in this run, grid_vertical_spacing is assigned in the
     * static block (2131427336); where it is declared has no effect on when it is set.
     */
    public static final int grid_vertical_spacing;
    public static final int pager_tab_strip_header_spacing;
    public static final int suggestion_view_height;
    public static final int favorite_item_transform_pivot;
    public static final int settings_section_height;
    public static final int settings_element_height;
    public static final int omnibar_button_width = 2131427387;

    public static final int action_bar_height = 2131427376;
    public static final int history_clear_button_margin = 2131427358;
    public static final int favorite_grid_left_padding = 2131427360;
    public static final int fading_text_fade_width = 2131427469;
    public static final int start_page_toggle_header_threshold = 2131427428;
    public static final int folder_preview_padding;
    public static final int action_bar_button_inner_size = 2131427382;
    public static final int start_eula_text_size = 2131427415;
    public static final int grid_item_title_top_margin;
    public static final int chromium_context_menu_touch_padding = 2131427499;
    public static final int switch_element_drag_threshold = 2131427399;
    public static final int settings_separator_height;
    public static final int guide_spinner_size;
    /**
     * The portrait variant is 2131427378 and the landscape one, declared much later, is
     * 2131427379; they are separate constants and nothing here picks between them.
     */
    public static final int bottom_navigation_bar_height_portrait;
    public static final int action_bar_button_width = 2131427380;

    static {
        bottom_navigation_bar_height_portrait = 2131427378;
        favorite_item_transform_pivot = 2131427344;
        pager_tab_strip_header_spacing = 2131427342;
        settings_section_height = 2131427393;
        settings_element_height = 2131427396;
        suggestion_view_height = 2131427372;
        grid_item_title_top_margin = 2131427347;
        dropdown_item_divider_height = 2131427331;
        folder_preview_padding = 2131427343;
        guide_spinner_size = 2131427390;
        settings_separator_height = 2131427395;
        grid_vertical_spacing = 2131427336;
        config_min_scaling_span = 2131427332;
        config_min_scaling_touch_major = 2131427333;
        dropdown_item_height = 2131427330;
    }

    /**
     * Initialized fields after the static block are still compile-time constants; their position
     * changes nothing, because constant fields get their values before any static initializer code
     * runs.
     */
    public static final int action_bar_divider_height = 2131427381;
    public static final int settings_seek_bar_padding = 2131427397;
    public static final int action_bar_icon_left_padding = 2131427482;
    public static final int link_preview_overlay_radius = 2131427334;
    public static final int favicon_size = 2131427359;
    public static final int bottom_navigation_bar_navstack_intrusion = 2131427430;
    public static final int favorite_folder_hover_expand_ratio = 2131427368;
    public static final int search_engine_icon_padding = 2131427404;
    public static final int grid_item_title_size_tablet = 2131427467;
    public static final int omnibar_height = 2131427384;
    public static final int favorite_folder_horizontal_margin = 2131427365;
    public static final int flat_dialog_vertical_min_pad = 2131427473;
    public static final int favorites_drop_button_min_width = 2131427367;
    public static final int share_dialog_item_top_padding = 2131427407;
    public static final int omnibar_spinner_size = 2131427388;
    public static final int search_engine_icon_size = 2131427405;
    public static final int tab_bar_min_tab_width = 2131427447;
    public static final int plus_button_inset_right = 2131427429;
    public static final int tab_bar_add_tab_button_width = 2131427453;
    public static final int tab_bar_max_tab_width = 2131427448;
    /**
     * The six tab_count_ fields take 2131427431 through 2131427436 between them; none is an offset
     * computed from another.
     */
    public static final int tab_count_adjust_left = 2131427432;
    public static final int tab_bar_tab_border = 2131427450;
    public static final int settings_padding_right = 2131427392;
    public static final int folder_browser_item_icon_pad = 2131427440;
    public static final int pager_tab_strip_max_width = 2131427341;
    public static final int history_item_padding = 2131427456;
    public static final int tab_count_size = 2131427431;
    public static final int action_bar_button_padding = 2131427454;
    public static final int tab_count_adjust_left_bottombar = 2131427435;
    public static final int pager_tab_strip_padding_bottom = 2131427338;
    public static final int tablet_dialog_vertical_min_pad_portrait = 2131427475;
    public static final int folder_browser_button_container_bottom_margin_tablet = 2131427442;
    public static final int tab_count_adjust_top = 2131427433;
    public static final int tablet_dialog_title_radius = 2131427457;
    public static final int navstack_menu_width = 2131427437;
    public static final int undobar_height = 2131427492;
    public static final int tablet_search_engine_icon_height = 2131427462;
    public static final int tab_bar_fade = 2131427451;
    public static final int news_banner_side_padding = 2131427480;
    public static final int tab_count_size_bottom = 2131427434;
    public static final int discover_wait_spinner_size = 2131427426;
    public static final int tab_count_adjust_top_bottombar = 2131427436;
    public static final int tablet_history_fade_height = 2131427455;
    public static final int folder_browser_button_container_bottom_margin = 2131427441;
    public static final int favorite_folder_vertical_margin = 2131427366;
    public static final int flat_dialog_horizontal_min_pad = 2131427472;
    public static final int folder_browser_item_font_size = 2131427439;
    public static final int search_engine_edit_width = 2131427400;
    public static final int settings_padding_left = 2131427391;
    public static final int swoosh_animation_invalidate_area_padding_bottom = 2131427443;
    public static final int search_engine_drag_threshold = 2131427403;
    public static final int tab_bar_fade_adjust = 2131427452;
    public static final int upgrade_spinner_size = 2131427389;
    public static final int obml_text_selection_scroll_velocity_pps = 2131427419;
    public static final int start_info_text_size = 2131427414;
    public static final int suggestion_go_button_width = 2131427375;
    public static final int find_text_padding = 2131427371;
    public static final int max_hover_area_size = 2131427486;
    public static final int tablet_search_engine_box_height = 2131427460;
    public static final int tablet_dialog_horizontal_min_pad = 2131427474;
    public static final int section_underline_thickness = 2131427487;
    public static final int obml_text_selection_scroll_border = 2131427418;
    public static final int tab_item_top_margin = 2131427412;
    public static final int input_tablet_dialog_vertical_min_pad_landscape = 2131427477;
    public static final int undobar_outer_margin = 2131427494;
    public static final int news_banner_border = 2131427479;
    public static final int tablet_search_engine_horizontal_spacing = 2131427463;
    public static final int omnibar_horizontal_margin = 2131427385;
    public static final int search_engine_entry_height = 2131427402;
    public static final int grid_scroll_area = 2131427345;
    public static final int bottom_navigation_bar_height_landscape = 2131427379;
    public static final int tab_bar_text_size = 2131427446;
    public static final int discover_icon_size = 2131427420;
    public static final int settings_section_header_height = 2131427394;
    public static final int edittext_padding = 2131427491;
    public static final int tab_bar_top_pad = 2131427449;
    public static final int opera_menu_separator_thickness = 2131427350;
    public static final int share_dialog_item_width = 2131427408;
    public static final int undobar_padding = 2131427493;
    public static final int tab_bar_context_menu_margin = 2131427483;
    /**
     * Blank final left for the second static block below, which assigns only this field.
     */
    public static final int tab_item_mirror_spacing;

    static {
        tab_item_mirror_spacing = 2131427411;
    }

    public static final int grid_folder_title_size_tablet = 2131427468;
    /**
     * tablet_search_engine_total_width (2131427458) is independent of the box width 2131427459 and
     * of the spacing fields; no sum is formed in this class.
     */
    public static final int tablet_search_engine_total_width = 2131427458;
    public static final int tab_item_border_thickness = 2131427410;
    public static final int opera_dialog_padding = 2131427356;
    public static final int opera_menu_icon_button_height = 2131427352;
    public static final int opera_menu_text_button_height = 2131427353;
    public static final int search_engine_inner_pad = 2131427401;
    public static final int switch_element_height = 2131427398;
    public static final int undobar_divider_margin = 2131427496;
    public static final int discover_article_spacing = 2131427427;
    public static final int action_bar_title_text_size = 2131427383;
    public static final int discover_header_border_height = 2131427421;
    public static final int undobar_button_corner_radius = 2131427498;
    public static final int opera_dialog_button_spacing = 2131427357;
    public static final int tablet_search_engine_top_spacing = 2131427464;
    public static final int color_picker_gradient_margin = 2131427328;
    public static final int suggestion_mode_image_padding_left = 2131427373;
    /**
     * Its value 2131427488 differs from R$color.listview_divider (2131361809), yet both are plain
     * int, so passing one where the other is meant still compiles.
     */
    public static final int listview_divider = 2131427488;
    public static final int grid_horizontal_spacing = 2131427335;
    public static final int popup_menu_horizontal_separator_width = 2131427406;
    public static final int omnibar_text_size = 2131427386;
    public static final int action_bar_snap_threshold_tablet = 2131427370;
    public static final int fading_text_padding_start = 2131427470;
    public static final int swoosh_animation_invalidate_area_margin_bottom = 2131427444;
    public static final int start_welcome_text_size = 2131427413;
    public static final int action_bar_snap_threshold = 2131427369;
    public static final int tab_menu_vertical_drag_threshold = 2131427485;
    public static final int action_bar_back_icon_left_padding = 2131427481;
    /**
     * Despite the name, the field holds 2131427478, an int in the same contiguous sequence as the
     * sizes around it.
     */
    public static final int tablet_diagonal_screen_size_inches_threshold = 2131427478;
    public static final int button_corner_radius = 2131427417;
    public static final int button_stroke_width = 2131427416;
    public static final int data_savings_color_box_size = 2131427490;
    public static final int data_savings_history_view_height = 2131427489;
    public static final int discover_interest_column_width = 2131427422;
    public static final int discover_progress_margin = 2131427424;
    public static final int discover_progress_size = 2131427423;
    /**
     * discover_progress_size_with_margin has its own value, 2131427425, not computed from
     * discover_progress_size (2131427423) and discover_progress_margin (2131427424); changing
     * either of those leaves it as it is.
     */
    public static final int discover_progress_size_with_margin = 2131427425;
    public static final int favorite_folder_grid_top_padding = 2131427364;
    public static final int favorite_grid_bottom_padding = 2131427363;
    public static final int favorite_grid_right_padding = 2131427361;
    public static final int favorite_grid_top_padding = 2131427362;
    public static final int folder_preview_spacing = 2131427337;
    public static final int grid_folder_title_size = 2131427348;
    public static final int grid_item_title_size = 2131427346;
    public static final int guide_finished_image_min_height = 2131427438;
    public static final int opera_menu_button_padding_left = 2131427354;
    public static final int opera_menu_button_padding_right = 2131427355;
    public static final int opera_menu_icon_button_width = 2131427349;
    public static final int opera_menu_icon_row_width = 2131427351;
    public static final int outer_dialog_padding = 2131427484;
    public static final int pager_tab_strip_height = 2131427340;
    public static final int pager_tab_strip_padding = 2131427339;
    public static final int share_dialog_item_height = 2131427409;
    public static final int suggestion_mode_image_padding_right = 2131427374;
    public static final int tab_bar_height = 2131427445;
    public static final int tablet_dialog_vertical_min_pad_landscape = 2131427476;
    public static final int tablet_dialog_width_decrement = 2131427471;
    public static final int tablet_omni_bar_left_padding = 2131427466;
    public static final int tablet_search_engine_bottom_spacing = 2131427465;
    public static final int tablet_search_engine_box_width = 2131427459;
    public static final int tablet_search_engine_icon_width = 2131427461;
    public static final int undobar_button_drawable_padding = 2131427497;
    /**
     * undobar_max_width, 2131427495, closes the file but not the range; the undobar fields are
     * spread across 2131427492 through 2131427498.
     */
    public static final int undobar_max_width = 2131427495;
}
