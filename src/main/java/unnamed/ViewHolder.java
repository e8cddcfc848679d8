/*
 * Caches the text views of an item or group row and fills them from a HistoryItem or HistoryGroup.
 * Construction stores the holder as the view's plain tag and fixes the width of the time column.
 * It also stamps the adapter's generation, so HistoryAdapter rebuilds stale holders after a format
 * change.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

class ViewHolder {
	public final TextView timeView;
	public final TextView titleView;
	public final TextView textView;
	public final TextView groupCountView;
	public final int generation;
	
	public ViewHolder(View v, HistoryAdapter adapter) {
		v.setTag(this);
		this.timeView = (TextView) v.findViewById(ResourceIds.history_time);
		this.titleView = (TextView) v.findViewById(ResourceIds.history_title);
		this.textView = (TextView) v.findViewById(ResourceIds.history_text);
		this.groupCountView = (TextView) v.findViewById(ResourceIds.history_group_count);
		// Size the time column to fit a sample time
		timeView.setText(adapter.formatUtcTime(37980000));
		// The sample is formatted in UTC, so its text, and thus the width, is the same in every
		// time zone; an unconstrained measure gives its natural width.
		timeView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		ViewGroup parent = (ViewGroup) timeView.getParent();
		LayoutParams lp = parent.getLayoutParams();
		lp.width = timeView.getMeasuredWidth();
		// Setting the width on the parent makes every row's time column equally wide, whatever
		// time it shows.
		parent.setLayoutParams(lp);
		generation = adapter.generation;
	}
	
	void bindItem(HistoryItem item, HistoryAdapter adapter) {
        timeView.setText(adapter.formatTime(item.getTime()));
        timeView.setVisibility(View.VISIBLE);

        String title = item.getTitle();
        String url = item.getUrl();
		// A row without a title shows the normalized url in its place.
		if (TextUtils.isEmpty(title)) {
			title = UrlUtils.normalize(url);
		}
		titleView.setText(title);
		textView.setText(UrlUtils.maskUserInfo(url));

		groupCountView.setText(null);
		groupCountView.setVisibility(View.GONE);
	}

	void bindGroup(HistoryGroup group, HistoryAdapter adapter) {
		// INVISIBLE keeps the time column's space, so group text stays aligned with item rows.
		timeView.setVisibility(View.INVISIBLE);
		titleView.setText(group.getKey());
		
		String timeString;
        // isSameDay compares to the minute: visits that all fall in one minute show a single time,
        // and any others show a span from earliest to latest.
        if (HistoryAdapter.isSameDay(group.getMinTime(), group.getMaxTime())) {
            timeString = String.format(adapter.groupAtTimeFormat, adapter.formatTime(group.getMaxTime()));
        } else {
            timeString = String.format(adapter.timeSpanFormat, adapter.formatTime(group.getMinTime()), adapter.formatTime(group.getMaxTime()));
        }
		textView.setText(timeString);

		groupCountView.setText(String.format(adapter.countFormat, group.getItemCount()));
		// The count shows only while the group is collapsed; INVISIBLE keeps its space when it is
		// hidden.
		groupCountView.setVisibility(group.isExpanded() ? View.INVISIBLE : View.VISIBLE);
	}
}
