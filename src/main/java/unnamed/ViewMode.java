/*
 * The two list modes, NORMAL and EDIT, each carrying a drawable resource id set at construction.
 */
package unnamed;

public enum ViewMode {
	NORMAL(DrawableResources.bookmark_bg_selector), EDIT(DrawableResources.bookmark_bg_not_selected_shape);

	public final int iconRes;

	private ViewMode(int i) {
		iconRes = i;
	}
}
