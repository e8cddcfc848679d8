/*
 * Grid item with no native peer that draws the plus button. It has an empty title and no URL or
 * thumbnail, and it cannot be selected, removed or edited.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An item shown as the plus button in the speed dial grid.
 */
public class PlusButtonItem extends GridItem {
	@Override
	public String getTitle() { return ""; }

	@Override
	public void setTitle(String title) {}

	@Override
	public String getUrl() { return null; }

	/**
	 * Fixed id of -1, since no native favorite backs this item.
	 */
	@Override
	public long getId() { return -1; }

	@Override
	public void bindView(Context context, View view) {
		// Binding draws the plus glyph centred in a square bitmap whose side is the grid item
		// width, so a width of 200 gives a 200 by 200 bitmap. It also clears the title text and
		// the content description.
		ThumbnailImageView imageView =
				(ThumbnailImageView) view.findViewById(ResourceIds.grid_image);
		imageView.reset();
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		int width = SavedPageManager.getInstance().getItemWidth();
		imageView.setImageBitmap(Thumbnails.drawCentered(
				GlyphDrawable.createDrawable(context,
						ResourceIds2.glyph_speed_dial_plus_button),
				width, width));
		imageView.setContentDescription("");

		TextView title = (TextView) view.findViewById(ResourceIds.title);
		title.setText("");
	}

	@Override
	public String getThumbnailPath() { return null; }

	@Override
	public GridItemViewType getViewType() {
		return GridItemViewType.PLUS_BUTTON_VIEW_TYPE;
	}

	@Override
	public boolean isSelectable() { return false; }

	@Override
	public boolean isRemovable() { return false; }

	@Override
	public boolean isEditable() { return false; }

	/**
	 * Posts SyncCompleteEvent instead of running the base GridItem update.
	 */
	@Override
	public void postUpdate() {
		EventBus.post(new SyncCompleteEvent());
	}
}
