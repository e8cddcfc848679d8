/*
 * Supplies the header's section spinner with categories from DiscoverSdk. reload rebuilds the list
 * with top categories moved to the front. When the SDK has no categories, it falls back to a
 * single "top" entry titled from resources. The closed spinner shows only the title, while
 * drop-down rows add an icon from IconBitmapHolder. indexOfCategory maps a frame back to a
 * position for selectCategory.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.LinkedList;

class SectionSpinnerAdapter implements SpinnerAdapter {
    private final LinkedList sections = new LinkedList();
    final LayoutInflater inflater;

    public SectionSpinnerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        // note: does nothing
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        // note: does nothing
    }

    public int getCount() {
        return sections.size();
    }

    public Object getItem(int position) {
        return sections.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public boolean hasStableIds() {
        return false;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * The closed spinner reuses convertView when it is given one, and otherwise inflates the
     * selected-entry layout; it shows only the section title.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.discover_section_selected_entry, parent, false);
        }

        FrameKey key = (FrameKey)sections.get(position);
        final TextView text = (TextView)convertView.findViewById(ResourceIds.entry_title);
        text.setText(key.target);

        return convertView;
    }

    /**
     * Drop-down rows use their own layout, and the icon is hidden when loadIcon returns null, so
     * rows without an icon keep no empty gap.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        FrameKey key = (FrameKey)sections.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.discover_section_entry, parent, false);
        }

        final TextView text = (TextView)convertView.findViewById(ResourceIds.entry_title);
        text.setText(key.target);

        final ImageView icon = (ImageView)convertView.findViewById(ResourceIds.entry_icon);
        Bitmap bitmap = IconBitmapHolder.loadIcon(parent.getResources(), key.frame, false, false, key.getUrl());
        if (bitmap != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageBitmap(bitmap);
        }
        else icon.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * The frame must not be null. An unknown frame returns 0, the same as the first entry, which
     * after reload is a top category whenever one exists.
     */
    public int indexOfCategory(String frame) {
        int index = 0;

        for (FrameKey key : (LinkedList<FrameKey>)sections) {
            if (frame.equals(key.frame))
                return index;

            index++;
        }
        return 0;
    }

    /**
     * Each top category is inserted at index 0, so with two of them, A then B, B ends up first.
     * Other categories keep the SDK's order behind them.
     */
    public void reload(final Context context) {
        sections.clear();
        final FrameKey[] categories = DiscoverSdk.getCategories();
        for (FrameKey key : categories) {
            if (key.isTop())
                sections.add(0, key);
            else
                sections.add(key);
        }
        if (sections.isEmpty()) {
            // empty temporary item
            final String title = context.getResources().getString(ResourceIds2.news_flow_top_stories_heading);
            sections.add(FrameKey.create("top", title));
        }
    }

}
