/*
 * Two drop actions, each bundling a view id, a normal and a hover glyph string, a drag effect and
 * a hover text color resource.
 */
package unnamed;

public enum DragAreaAction {
    TRASH_CAN(R.id.drag_area_trash_can, R.string.glyph_trashcan_normal, R.string.glyph_trashcan_hover, DragEffect.RED, R.color.favorites_trash_can_hover_text_color),
    PEN(R.id.drag_area_pen, R.string.glyph_pen_normal, R.string.glyph_pen_hover, DragEffect.BLUE, R.color.favorites_pen_hover_text_color);

    public final int labelRes;
    public final int iconRes;
    public final int hoverIconRes;
    public final DragEffect color;
    public final int hoverTextColor;

    private DragAreaAction(int labelRes, int iconRes, int hoverIconRes, DragEffect color, int hoverTextColor) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.hoverIconRes = hoverIconRes;
        this.color = color;
        this.hoverTextColor = hoverTextColor;
    }
    
    /**
     * Compares only against TRASH_CAN, so every other value yields PEN, including one that matches
     * neither action; for example R.id.drag_area_pen returns PEN, and so does 0.
     */
    public static DragAreaAction fromLabelRes(int labelRes) {
        return labelRes == TRASH_CAN.labelRes ? TRASH_CAN : PEN;
    }
}
