/*
 * Grid adapter over the SDK's categories, skipping those that report isTop(). Each cell shows the
 * category's target text and carries its FrameKey as the view tag. The fragment then styles each
 * cell as enabled or disabled. refresh() reloads the list from the SDK and redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class InterestGridAdapter extends BaseAdapter {
    final NewsFlowSettingsFragment fragment;
    private final List items = new ArrayList();

    {
        loadVisibleItems();
    }

    private final Context context;

    public InterestGridAdapter(NewsFlowSettingsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    void refresh() {
        items.clear();
        loadVisibleItems();
        notifyDataSetChanged();
    }

    private void loadVisibleItems() {
        for (FrameKey frameKey : DiscoverSdk.getCategories()) {
            if (frameKey.isTop()) {
                continue;
            }
            items.add(frameKey);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and its text, tag and styling are reset for the new position
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.discover_interest_item, null);
        }
        FrameKey frameKey = (FrameKey) items.get(position);
        TextView title = (TextView) convertView.findViewById(ResourceIds.discover_interest_title);
        title.setText(frameKey.target);
        convertView.setTag(frameKey);
        fragment.bindInterestView(convertView);
        return convertView;
    }
}
