/*
 * Declares integer keys for named attributes, one static final int field each, with no methods and
 * no state that changes after class initialization. The 74 values are distinct and fill the range
 * 2130771968 to 2130772041 exactly (2130772041 − 2130771968 = 73), so any two fields can be told
 * apart by value alone. Seventy-two are constant expressions that the Java compiler copies into
 * every class that refers to them. The remaining two are assigned in the static block and are read
 * from this class at run time.
 */
package org.chromium.content;

public final class R$attr {
    /**
     * These initializers are compile-time constants, so a changed value here reaches already
     * compiled callers only once those callers are recompiled; such fields can also serve as case
     * labels in a switch on an attribute key.
     */
    public static final int airy = 2130771993;
    public static final int caption = 2130771997;
    public static final int drawableEnd = 2130771978;
    public static final int drawableStart = 2130771977;
    public static final int enabled = 2130772002;
    public static final int image = 2130772003;
    public static final int image_color = 2130771990;
    public static final int itemTitleColor = 2130771988;
    public static final int layout_alignEnd = 2130771980;
    public static final int layout_alignParentEnd = 2130771982;
    public static final int layout_alignParentStart = 2130771981;
    public static final int layout_alignStart = 2130771979;
    public static final int layout_direction = 2130771970;
    public static final int layout_gravityEnd = 2130771972;
    public static final int layout_gravityStart = 2130771971;
    public static final int layout_marginEnd = 2130771974;
    public static final int layout_marginStart = 2130771973;
    public static final int layout_toEndOf = 2130771984;
    public static final int layout_toStartOf = 2130771983;
    public static final int line_thickness = 2130771995;
    public static final int paddingEnd = 2130771976;
    public static final int paddingStart = 2130771975;
    public static final int progress_drawable_height = 2130772005;
    public static final int progress_tip_ninepatch = 2130772004;
    /**
     * This field and the next have no initializer, so they are blank finals rather than constant
     * variables: Java requires the static block to assign each exactly once, a read of either
     * triggers initialization of this class, and neither can be used as a switch case label.
     */
    public static final int select_dialog_multichoice;
    public static final int select_dialog_singlechoice;
    public static final int separator_color = 2130771996;
    public static final int spacing = 2130772007;
    public static final int src = 2130771992;
    public static final int state_direction_up = 2130772008;
    public static final int state_rtl = 2130772009;
    public static final int status = 2130772000;
    public static final int style = 2130772001;
    public static final int textAlignment = 2130771994;
    public static final int text_color = 2130772037;
    public static final int text_size = 2130772036;
    public static final int tint = 2130771989;
    public static final int twoColumns = 2130772041;

    static {
        // The two lowest values in the class, 2130771968 and 2130771969, go here; every other
        // field is larger.
        select_dialog_multichoice = 2130771968;
        select_dialog_singlechoice = 2130771969;
    }

    /**
     * Constant fields declared after the static block still hold their values before it runs,
     * because constant variables are initialized first, so placing them here does not change what
     * any code reads.
     */
    public static final int adjust_left = 2130772038;
    public static final int adjust_top = 2130772039;
    public static final int decoration_bottom = 2130772016;
    public static final int decoration_inset_bottom = 2130772020;
    public static final int decoration_inset_by_padding = 2130772021;
    public static final int decoration_inset_left = 2130772017;
    public static final int decoration_inset_right = 2130772019;
    public static final int decoration_inset_top = 2130772018;
    public static final int decoration_top = 2130772015;
    public static final int delayed_src = 2130771991;
    public static final int dividerColor = 2130772011;
    public static final int dividerHeight = 2130772012;
    public static final int drawable = 2130772013;
    public static final int fadeEdgeColor = 2130772010;
    public static final int horizontal_margin = 2130772014;
    public static final int landscape_mode = 2130771999;
    public static final int private_mode = 2130771998;
    public static final int maxHeight = 2130772026;
    public static final int maxWidth = 2130772025;
    public static final int minHeight = 2130772024;
    public static final int minWidth = 2130772023;
    public static final int orientation = 2130772022;
    public static final int page_drawable = 2130772006;
    public static final int maxSingleButtonWidth = 2130772035;
    public static final int minHorizPad = 2130772032;
    public static final int minVertPadLandscape = 2130772034;
    public static final int minVertPadPortrait = 2130772033;
    public static final int horizontalSpacing = 2130771986;
    public static final int item_spacing = 2130771985;
    public static final int verticalSpacing = 2130771987;
    public static final int layout_maxHeight = 2130772030;
    public static final int layout_maxWidth = 2130772029;
    public static final int layout_minHeight = 2130772028;
    public static final int layout_minWidth = 2130772027;
    public static final int layout_gravity = 2130772031;
    public static final int force_portrait = 2130772040;
}
