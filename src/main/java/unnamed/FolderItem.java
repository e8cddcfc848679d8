/*
 * A folder grid item with a fixed view type and icon color, which binds its title and a glyph icon
 * into a folder cell.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.op.Folder;

public class FolderItem extends NativeFolderItem {
    private final GridItemViewType type;
    private final int iconColorRes;

    public FolderItem(Folder folder, GridItemViewType type, int iconColorRes) {
        super(folder);
        this.type = type;
        this.iconColorRes = iconColorRes;
    }

    @Override
    public GridItemViewType getViewType() {
        return this.type;
    }

    @Override
    public void bindView(Context context, View view) {
        // The title also serves as the content description of the background image.
        view.findViewById(ResourceIds.folder_bg_image).setContentDescription(this.getTitle());
        ((TextView) view.findViewById(ResourceIds.title)).setText(this.getTitle());
        this.loadIcon(context, (StylingImageView) view.findViewById(ResourceIds.folder_icon));
    }

    private void loadIcon(Context context, StylingImageView imageView) {
        // An icon is built only for an image view that has no drawable yet, so a recycled view
        // keeps its first icon.
        if (imageView.getDrawable() == null) {
            SavedPageManager manager = SavedPageManager.getInstance();
            // The size is 96/142 of the item width in integer math. For example, a width of 142
            // gives 96, and a width of 200 gives 135.
            int size = manager.getItemWidth() * 96 / 142;
            GlyphDrawable icon = (GlyphDrawable) GlyphDrawable.createDrawable(context, this.iconColorRes);
            // mutate() keeps the size change from reaching other drawables that share its state.
            icon.mutate();
            icon.setTextSize(size);
            imageView.setImageDrawable(icon);
        }

    }

    @Override
    public void unbindView(View view) {
    }
}
