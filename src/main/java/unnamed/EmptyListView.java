/*
 * Builds the placeholder shown for an empty list: an icon drawn above a title, both taken from
 * resource ids fixed at creation. inflate adds the empty-list layout to the parent and then binds
 * it. bind can also fill a layout inflated elsewhere, provided it contains the container, icon and
 * title ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class EmptyListView {

    private final int titleRes;
    private final int iconRes;

    private EmptyListView(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public static EmptyListView create(int titleRes, int iconRes) {
        return new EmptyListView(titleRes, iconRes);
    }

    public View inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot true, inflate returns the parent rather than the new layout, and bind
        // then searches the parent for the container.
        final View layout = inflater.inflate(LayoutIds.listview_empty, parent, true);
        return bind(layout);
    }

    public View bind(View view) {
        final Context context = view.getContext();
        final View container = view.findViewById(ResourceIds.listview_empty_container);

        // The icon is a TextView that carries the glyph as its top compound drawable at the
        // drawable's intrinsic size.
        final TextView icon = (TextView) container.findViewById(ResourceIds.listview_empty_icon);
        final Drawable iconDrawable = GlyphDrawable.getDrawable(context, iconRes);
        icon.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);

        final TextView title = (TextView) container.findViewById(ResourceIds.listview_empty_title);
        title.setText(titleRes);

        // Returns the container found inside the view, not the view that was passed in.
        return container;
    }
}
