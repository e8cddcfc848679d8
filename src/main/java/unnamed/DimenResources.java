/*
 * Maps 31 names to fixed int identifiers that run one apart from 2131689472 to 2131689502, each
 * value used exactly once, so other code can refer to each value by name. Eleven fields take their
 * value in the declaration and are compile-time constants. The other twenty are blank finals set
 * in the static block, so reads of those go through the field at run time and first initialize
 * this class.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed, and it holds only static fields, so an instance
 * would carry no state of its own.
 */
public final class DimenResources {
	/**
	 * Blank final: the static block below must assign it exactly once or the class does not
	 * compile, and since it is not a constant variable it cannot serve as a switch case label.
	 */
	public static final int action_bar_mode_animation_delay;
	public static final int action_bar_mode_animation_duration;
	public static final int action_bar_show_animation_duration;
	public static final int bottom_navigation_bar_anim_duration;
	/**
	 * Constant initializer, so the compiler copies 2131689497 into every class that reads it, and
	 * changing it only reaches those classes once they are recompiled.
	 */
	public static final int chromium_page_selection_scroll_area = 2131689497;
	public static final int chromium_page_selection_scroll_speed_factor = 2131689498;
	public static final int config_activityDefaultDur;

	public static final int config_activityShortDur;
	public static final int downloads_menu_duration = 2131689493;

	public static final int fast_scroll_button_fade_duration;
	public static final int fast_scroll_button_visibility_duration;
	public static final int favorites_anim_duration;
	public static final int favorites_folder_popup_anim_duration = 2131689479;
	public static final int grid_column_count_portrait;
	public static final int grid_folder_anim_duration = 2131689475;
	public static final int grid_item_anim_duration;

	public static final int grid_item_hover_timeout;
	public static final int list_item_visibility_anim_duration;

	public static final int looking_glass_content_vert_offset = 2131689499;
	public static final int looking_glass_scale_threshold = 2131689500;
	public static final int offroad_anim_duration = 2131689491;
	public static final int page_selection_scroll_area = 2131689501;
	public static final int page_selection_scroll_speed_factor = 2131689502;
	public static final int pager_non_primary_title_opacity_percent;
	public static final int pager_title_size_sp;
	public static final int screen_bucket_density;
	public static final int search_popup_anim_duration;
	public static final int start_page_view_pager_header_anim_duration;
	public static final int tab_bar_add_remove_anim_duration;
	public static final int tab_menu_anim_duration;
	public static final int undobar_hide_delay = 2131689495;

	static {
		// Together with the declared constants these fill every number in the range once, e.g.
		// 2131689472 and 2131689473 start the range and appear only here.
		action_bar_mode_animation_delay = 2131689488;
		action_bar_mode_animation_duration = 2131689487;
		action_bar_show_animation_duration = 2131689489;
		bottom_navigation_bar_anim_duration = 2131689490;
		config_activityDefaultDur = 2131689486;
		config_activityShortDur = 2131689485;
		fast_scroll_button_fade_duration = 2131689483;
		fast_scroll_button_visibility_duration = 2131689482;
		favorites_anim_duration = 2131689478;
		grid_column_count_portrait = 2131689477;
		grid_item_anim_duration = 2131689474;
		grid_item_hover_timeout = 2131689476;
		list_item_visibility_anim_duration = 2131689484;
		pager_non_primary_title_opacity_percent = 2131689472;
		pager_title_size_sp = 2131689473;
		screen_bucket_density = 2131689496;
		search_popup_anim_duration = 2131689494;
		start_page_view_pager_header_anim_duration = 2131689480;
		tab_bar_add_remove_anim_duration = 2131689492;
		tab_menu_anim_duration = 2131689481;
	}
}
