/*
 * Inflates and fills a row showing a search engine's name with its icon at the left, and marks the
 * manager's default engine as bold and selected.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SearchEngineViewBinder {

    public View createView(SearchEngine searchengine, ViewGroup viewgroup) {
        LayoutInflater layoutinflater = LayoutInflater.from(viewgroup.getContext());
        // Inflated without attaching, so the parent's layout params apply while the caller decides
        // where to add it.
        View view = layoutinflater.inflate(LayoutIds.search_engine_view, viewgroup, false);
        bindView(view, searchengine);
        return view;
    }

    void bindView(View view, SearchEngine searchengine) {
        TextView textview = (TextView) view.findViewById(ResourceIds.search_engine_title);
        textview.setText(searchengine.getName());
        if (searchengine == SearchEngineManager.getInstance().getDefaultEngine()) {
            // Style 1 is Typeface.BOLD.
            textview.setTypeface(null, 1);
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
        textview.setCompoundDrawables(loadIcon(searchengine, view.getResources()), null, null, null);
    }

    private Drawable loadIcon(SearchEngine searchengine, Resources resources) {
        Drawable drawable = searchengine.getIcon(resources);
        if (drawable == null) {
            drawable = resources.getDrawable(DrawableResources.default_search_engine);
        }
        int preferredBound = resources.getDimensionPixelSize(DimensionResources.search_engine_icon_size);
        // setCompoundDrawables uses the drawable's bounds as given, so a square of the configured
        // icon size is set here; the fallback drawable covers engines without an icon.
        drawable.setBounds(0, 0, preferredBound, preferredBound);
        return drawable;
    }
}
