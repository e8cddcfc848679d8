/*
 * Groups integer attribute ids into named int arrays, each followed by index constants that locate
 * one attribute inside the array sharing its name prefix. For example
 * DialogContainer_minVertPadPortrait is 1, so it selects the second entry of DialogContainer. Some
 * ids recur across arrays, so one attribute can sit at different positions, and the constants of
 * neighbouring arrays are interleaved in places.
 */
package unnamed;

public final class StyleableIds {
    /**
     * Single-entry array; Captioned_caption = 0 picks its only id, which FramelessButton and
     * SettingsStatusButton also list at index 0.
     */
    public static final int[] Captioned = {2130771997};
    /**
     * Index constants are compile-time constants, so Java copies their values into code that uses
     * them, and changing one requires that code to be recompiled.
     */
    public static final int Captioned_caption = 0;
    /**
     * Indices follow array order rather than name order: minHorizPad 0, minVertPadPortrait 1,
     * minVertPadLandscape 2.
     */
    public static final int[] DialogContainer = {2130772032, 2130772033, 2130772034};
    public static final int DialogContainer_minHorizPad = 0;
    public static final int DialogContainer_minVertPadLandscape = 2;
    public static final int DialogContainer_minVertPadPortrait = 1;
    public static final int[] DirectionalText = {2130771994};
    public static final int DirectionalText_textAlignment = 0;
    /**
     * These two ids reappear in MinMaxLinearLayout at positions 3 and 4, so maxWidth is 0 here but
     * 3 there, and maxHeight is 1 here but 4 there.
     */
    public static final int[] DynamicSpaceView = {2130772025, 2130772026};
    public static final int DynamicSpaceView_maxHeight = 1;
    public static final int DynamicSpaceView_maxWidth = 0;
    /**
     * FadingListView and FadingScrollView hold the same single id, and both name it fadeEdgeColor
     * at index 0.
     */
    public static final int[] FadingListView = {2130772010};
    public static final int FadingListView_fadeEdgeColor = 0;
    public static final int[] FadingScrollView = {2130772010};
    public static final int FadingScrollView_fadeEdgeColor = 0;
    public static final int[] FastScrollButton = {2130772008};
    public static final int FastScrollButton_state_direction_up = 0;
    /**
     * Three ids in array order horizontalSpacing, verticalSpacing, itemTitleColor; the index
     * constants below are listed alphabetically, not by position.
     */
    public static final int[] FavoriteGridView = {2130771986, 2130771987, 2130771988};
    public static final int FavoriteGridView_horizontalSpacing = 0;
    public static final int FavoriteGridView_itemTitleColor = 2;
    public static final int FavoriteGridView_verticalSpacing = 1;
    public static final int[] FolderPreviewLayout = {2130771985};
    public static final int FolderPreviewLayout_item_spacing = 0;
    /**
     * Starts with the same id as Captioned, so caption is index 0 and image index 1.
     */
    public static final int[] FramelessButton = {2130771997, 2130772003};
    public static final int FramelessButton_caption = 0;
    public static final int FramelessButton_image = 1;
    public static final int[] HistoryAdapterView = {2130772041};
    public static final int HistoryAdapterView_twoColumns = 0;
    public static final int[] ImageButton = {2130772009};
    public static final int ImageButton_state_rtl = 0;
    /**
     * Nine ids, so valid indices run from 0 to 8; layout_direction is 0 and drawableEnd is the
     * last, 8.
     */
    public static final int[] LayoutDirection = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    public static final int LayoutDirection_drawableEnd = 8;
    public static final int LayoutDirection_drawableStart = 7;
    public static final int LayoutDirection_layout_direction = 0;
    public static final int LayoutDirection_layout_gravityEnd = 2;
    public static final int LayoutDirection_layout_gravityStart = 1;
    public static final int LayoutDirection_layout_marginEnd = 4;
    public static final int LayoutDirection_layout_marginStart = 3;
    public static final int LayoutDirection_paddingEnd = 6;
    public static final int LayoutDirection_paddingStart = 5;
    /**
     * Six ids indexed 0 to 5, with the start and end variant of each pair side by side, e.g.
     * alignStart 0 and alignEnd 1.
     */
    public static final int[] LayoutDirectionRelativeLayout_LayoutParams = {2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
    public static final int LayoutDirectionRelativeLayout_LayoutParams_layout_alignEnd = 1;
    public static final int LayoutDirectionRelativeLayout_LayoutParams_layout_alignParentEnd = 3;
    public static final int LayoutDirectionRelativeLayout_LayoutParams_layout_alignParentStart = 2;
    public static final int LayoutDirectionRelativeLayout_LayoutParams_layout_alignStart = 0;
    public static final int LayoutDirectionRelativeLayout_LayoutParams_layout_toEndOf = 5;
    public static final int LayoutDirectionRelativeLayout_LayoutParams_layout_toStartOf = 4;
    public static final int[] ListViewDividers = {2130772011, 2130772012};
    public static final int ListViewDividers_dividerColor = 0;
    public static final int ListViewDividers_dividerHeight = 1;
    /**
     * Five ids indexed from orientation at 0 to maxHeight at 4; its last two ids equal those of
     * DynamicSpaceView.
     */
    public static final int[] MinMaxLinearLayout = {2130772022, 2130772023, 2130772024, 2130772025, 2130772026};
    /**
     * These MinMaxLinearLayout_LayoutParams_ indices belong to the separate array declared below,
     * not to MinMaxLinearLayout, even though they appear first.
     */
    public static final int MinMaxLinearLayout_LayoutParams_layout_gravity = 4;
    public static final int MinMaxLinearLayout_LayoutParams_layout_maxHeight = 3;
    public static final int MinMaxLinearLayout_LayoutParams_layout_maxWidth = 2;
    public static final int MinMaxLinearLayout_LayoutParams_layout_minHeight = 1;
    /**
     * Five ids, none shared with MinMaxLinearLayout; layout_minWidth is 0 and layout_gravity 4.
     */
    public static final int[] MinMaxLinearLayout_LayoutParams = {2130772027, 2130772028, 2130772029, 2130772030, 2130772031};
    public static final int MinMaxLinearLayout_LayoutParams_layout_minWidth = 0;
    public static final int MinMaxLinearLayout_maxHeight = 4;
    public static final int MinMaxLinearLayout_maxWidth = 3;
    public static final int MinMaxLinearLayout_minHeight = 2;
    public static final int MinMaxLinearLayout_minWidth = 1;
    public static final int MinMaxLinearLayout_orientation = 0;
    public static final int[] OperaDialogButtonContainer = {2130772035};
    public static final int OperaDialogButtonContainer_maxSingleButtonWidth = 0;
    /**
     * OrientationableView_landscape_mode, declared after PageIndicator, is index 0 of this
     * one-entry array.
     */
    public static final int[] OrientationableView = {2130771999};
    /**
     * Two ids: page_drawable at 0 and spacing at 1.
     */
    public static final int[] PageIndicator = {2130772006, 2130772007};
    public static final int OrientationableView_landscape_mode = 0;
    public static final int PageIndicator_page_drawable = 0;
    public static final int PageIndicator_spacing = 1;
    /**
     * Eight ids indexed 0 to 7: horizontal_margin 0, decoration_top and decoration_bottom 1 and 2,
     * inset left, top, right and bottom at 3 to 6, and inset_by_padding 7.
     */
    public static final int[] Popup_LayoutParams = {2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021};
    /**
     * Private_private_mode, declared further down, is index 0 of this single id.
     */
    public static final int[] Private = {2130771998};
    public static final int Popup_LayoutParams_decoration_bottom = 2;
    public static final int Popup_LayoutParams_decoration_inset_bottom = 6;
    public static final int Popup_LayoutParams_decoration_inset_by_padding = 7;
    public static final int Popup_LayoutParams_decoration_inset_left = 3;
    public static final int Popup_LayoutParams_decoration_inset_right = 5;
    public static final int Popup_LayoutParams_decoration_inset_top = 4;
    public static final int Popup_LayoutParams_decoration_top = 1;
    public static final int Popup_LayoutParams_horizontal_margin = 0;
    /**
     * progress_tip_ninepatch is index 0 and progress_drawable_height index 1.
     */
    public static final int[] ProgressBar = {2130772004, 2130772005};
    public static final int Private_private_mode = 0;
    public static final int ProgressBar_progress_drawable_height = 1;
    public static final int ProgressBar_progress_tip_ninepatch = 0;
    public static final int[] SettingsSection = {2130771995, 2130771996};
    public static final int SettingsSection_line_thickness = 0;
    public static final int SettingsSection_separator_color = 1;
    /**
     * Shares its first id with Captioned and its second with Status, so caption is 0 and status 1
     * here while Status_status is 0.
     */
    public static final int[] SettingsStatusButton = {2130771997, 2130772000, 2130772001};
    public static final int SettingsStatusButton_caption = 0;
    public static final int SettingsStatusButton_status = 1;
    public static final int SettingsStatusButton_style = 2;
    public static final int[] Spinner = {2130772013};
    public static final int Spinner_drawable = 0;
    /**
     * Holds the same id as DynamicSpaceView index 0 and MinMaxLinearLayout index 3, named maxWidth
     * in all three.
     */
    public static final int[] StartPagePagerTabStrip = {2130772025};
    public static final int StartPagePagerTabStrip_maxWidth = 0;
    public static final int[] Status = {2130772000};
    public static final int Status_status = 0;
    /**
     * StylingImage, StylingImageView and StylingTextView all start with the same id, and each
     * names index 0 image_color.
     */
    public static final int[] StylingImage = {2130771990};
    /**
     * Index into the four-entry StylingImageView array declared below: image_color 0, delayed_src
     * 1, src 2, airy 3.
     */
    public static final int StylingImageView_airy = 3;
    public static final int StylingImageView_delayed_src = 1;
    public static final int[] StylingImageView = {2130771990, 2130771991, 2130771992, 2130771993};
    public static final int StylingImageView_image_color = 0;
    public static final int StylingImage_image_color = 0;
    public static final int[] StylingTextView = {2130771990};
    public static final int StylingImageView_src = 2;
    public static final int StylingTextView_image_color = 0;
    /**
     * Five ids indexed 0 to 4 in the order text_size, text_color, adjust_left, adjust_top,
     * force_portrait.
     */
    public static final int[] TabCountButton = {2130772036, 2130772037, 2130772038, 2130772039, 2130772040};
    public static final int TabCountButton_adjust_left = 2;
    public static final int TabCountButton_adjust_top = 3;
    public static final int TabCountButton_force_portrait = 4;
    public static final int TabCountButton_text_color = 1;
    public static final int TabCountButton_text_size = 0;
    public static final int[] ThumbnailImageView = {2130771989};
    public static final int ThumbnailImageView_tint = 0;
    public static final int[] ToggleSwitch = {2130772002};
    public static final int ToggleSwitch_enabled = 0;
    /**
     * Forty-five ids, so View_ indices range from scrollbarSize at 0 to fadeScrollbars at 44; e.g.
     * View_android_id = 8 selects the ninth id.
     */
    public static final int[] View = {16842851, 16842852, 16842853, 16842854, 16842855, 16842856, 16842857, 16842879, 16842960, 16842961, 16842962, 16842963, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969, 16842970, 16842971, 16842972, 16842973, 16842974, 16842975, 16842976, 16842977, 16842978, 16842979, 16842980, 16842981, 16842982, 16842983, 16842984, 16842985, 16843071, 16843072, 16843285, 16843286, 16843342, 16843358, 16843375, 16843379, 16843432, 16843433, 16843434};
    /**
     * The constants are listed alphabetically, so their values jump around; sorted numerically
     * they cover 0 through 44, each exactly once.
     */
    public static final int View_android_background = 12;
    public static final int View_android_clickable = 29;
    public static final int View_android_contentDescription = 41;
    public static final int View_android_drawingCacheQuality = 32;
    public static final int View_android_duplicateParentState = 33;
    public static final int View_android_fadeScrollbars = 44;
    public static final int View_android_fadingEdge = 23;
    public static final int View_android_fadingEdgeLength = 24;
    public static final int View_android_fitsSystemWindows = 21;
    public static final int View_android_focusable = 18;
    public static final int View_android_focusableInTouchMode = 19;
    public static final int View_android_hapticFeedbackEnabled = 39;
    public static final int View_android_id = 8;
    public static final int View_android_isScrollContainer = 38;
    public static final int View_android_keepScreenOn = 37;
    public static final int View_android_longClickable = 30;
    public static final int View_android_minHeight = 35;
    public static final int View_android_minWidth = 34;
    public static final int View_android_nextFocusDown = 28;
    /**
     * nextFocusLeft, Right, Up and Down occupy 25 to 28 in that order.
     */
    public static final int View_android_nextFocusLeft = 25;
    public static final int View_android_nextFocusRight = 26;
    public static final int View_android_nextFocusUp = 27;
    public static final int View_android_onClick = 40;
    /**
     * padding at 13 is followed by paddingLeft 14, paddingTop 15, paddingRight 16 and
     * paddingBottom 17 in array order.
     */
    public static final int View_android_padding = 13;
    public static final int View_android_paddingBottom = 17;
    public static final int View_android_paddingLeft = 14;
    public static final int View_android_paddingRight = 16;
    public static final int View_android_paddingTop = 15;
    public static final int View_android_saveEnabled = 31;
    public static final int View_android_scrollX = 10;
    public static final int View_android_scrollY = 11;
    public static final int View_android_scrollbarAlwaysDrawHorizontalTrack = 5;
    public static final int View_android_scrollbarAlwaysDrawVerticalTrack = 6;
    public static final int View_android_scrollbarDefaultDelayBeforeFade = 43;
    public static final int View_android_scrollbarFadeDuration = 42;
    /**
     * Five scrollbar ids open the array: scrollbarSize 0, thumb horizontal and vertical at 1 and
     * 2, track horizontal and vertical at 3 and 4.
     */
    public static final int View_android_scrollbarSize = 0;
    public static final int View_android_scrollbarStyle = 7;
    public static final int View_android_scrollbarThumbHorizontal = 1;
    public static final int View_android_scrollbarThumbVertical = 2;
    public static final int View_android_scrollbarTrackHorizontal = 3;
    public static final int View_android_scrollbarTrackVertical = 4;
    public static final int View_android_scrollbars = 22;
    public static final int View_android_soundEffectsEnabled = 36;
    public static final int View_android_tag = 9;
    /**
     * Last of the 45 View_ constants; together they fill every position of the View array.
     */
    public static final int View_android_visibility = 20;
}
