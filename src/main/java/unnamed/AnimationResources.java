/*
 * Holds fixed integer ids for animations, one public constant each;
 * IntentQueueActivity.finishActivity passes non_fade as both the enter and the exit animation to
 * overridePendingTransition. The values are not declared in numeric order, but together they fill
 * 2131034112 through 2131034133 with no gaps or repeats.
 */
package unnamed;

public final class AnimationResources {

    public static final int grow_fade_in = 2131034123;

    public static final int grow_fade_in_left = 2131034124;

    public static final int non_fade = 2131034125;

    public static final int offroad_fade_in = 2131034126;

    public static final int offroad_fade_out = 2131034127;

    public static final int shrink_fade_out = 2131034128;

    public static final int shrink_fade_out_left = 2131034129;

    public static final int tab_glow_fade_in = 2131034130;

    public static final int tab_glow_fade_out = 2131034131;

    public static final int tab_menu_fade_in = 2131034132;

    public static final int tab_menu_fade_out = 2131034133;
    /**
     * The grid_* group takes 2131034117 to 2131034122, just below grow_fade_in, so a new constant
     * needs a value outside the whole block.
     */
    public static final int grid_folder_hover_collapse = 2131034117;

    public static final int grid_folder_hover_expand = 2131034118;

    public static final int grid_item_bg_hover_collapse = 2131034119;

    public static final int grid_item_bg_hover_expand = 2131034120;

    public static final int grid_item_hover_collapse = 2131034121;

    public static final int grid_item_hover_expand = 2131034122;

    public static final int folder_popup_enter = 2131034113;

    public static final int folder_popup_exit = 2131034114;

    public static final int fragment_enter = 2131034115;

    public static final int fragment_exit = 2131034116;

    public static final int fast_scroll_fade_out = 2131034112;

}
