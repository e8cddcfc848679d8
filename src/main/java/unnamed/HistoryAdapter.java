/*
 * Turns the native session's history entries into list rows. groupByDay splits the entries into
 * day sections, each headed by a HistorySection. flattenItems then merges entries that share a
 * domain within a section into a HistoryGroup and inserts the items of expanded groups after their
 * group row. The flat visibleItems list backs every BaseAdapter call, and rows are bound through
 * ViewHolder using the adapter's time formats and generation. Expansion state is kept as group
 * ids, so it survives rebuilds and can be saved in a Bundle; setView must be called before
 * toggleGroup, onGroupExpanded or the animate methods, since they all use the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.opera.android.history.HistoryAdapterView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class HistoryAdapter extends BaseAdapter {
	/**
	 * Default-style date format for the default locale, used for headings older than yesterday.
	 */
	private static final DateFormat dateFormat;
	
	static {
		dateFormat = SimpleDateFormat.getDateInstance();
	}
	
	/**
	 * Flat rows the adapter serves: section headers, items and groups, with an expanded group's
	 * items placed right after it.
	 */
	private final List visibleItems = new ArrayList();
	/**
	 * One inner list per day with entries, each starting with its HistorySection header followed
	 * by that day's HistoryItems; the inner lists are reused from one rebuild to the next.
	 */
	private final List sections = new ArrayList();
	
	/**
	 * Boxed Integer ids of expanded groups; because a group id depends only on its key and section
	 * index, a rebuilt group finds its old state here.
	 */
	private final ArrayList expandedGroups = new ArrayList();
	
	/**
	 * Keeps HistoryItem objects by id so rebuilds reuse them instead of loading each entry again.
	 */
	private final ItemCache itemCache = new ItemCache();
	
	private final String todayHeading;
	private final String yesterdayHeading;
	
	/**
	 * Format strings read by ViewHolder.bindGroup through String.format.
	 */
	final String groupAtTimeFormat;
	final String timeSpanFormat;
	final String countFormat;
	
	private HistoryAdapterView view;
	
	/**
	 * Both hold the locale's time format; the UTC copy is only used by ViewHolder to size the time
	 * column from a fixed sample.
	 */
	private java.text.DateFormat timeFormat;
	private java.text.DateFormat utcTimeFormat;
	
	/**
	 * Bumped by initFormats; any ViewHolder stamped with an older value is rebuilt in
	 * bindItemView.
	 */
	int generation;
	
	
	public HistoryAdapter(Context context) {
		final Resources r = context.getResources();
		
		this.todayHeading = r.getString(ResourceIds2.history_today_heading);
		this.yesterdayHeading = r.getString(ResourceIds2.history_yesterday_heading);
		this.groupAtTimeFormat = r.getString(ResourceIds2.history_group_at_time);
		this.timeSpanFormat = r.getString(ResourceIds2.history_group_time_span);
		this.countFormat = r.getString(ResourceIds2.history_group_count_format_string);
		
		initFormats(context);
		refresh();
		
		// Time, date and timezone changes reach TimeChangeListener, which rebuilds the formats and
		// regroups the days.
		EventBus.subscribe(new TimeChangeListener(this), EventChannel.Main);
	}
	
	
	/**
	 * Creates two instances of the locale time format and switches only the second to UTC, so
	 * setTimeZone does not affect timeFormat. The generation bump invalidates existing holders,
	 * whose time column width came from the old format.
	 */
	void initFormats(Context context) {
		timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		utcTimeFormat = android.text.format.DateFormat.getTimeFormat(context);
		utcTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		++generation;
	}
	
	
	/**
	 * Index 0 is the day that starts at c's current midnight, i.e. today, and 1 is yesterday; any
	 * later index shows c's date.
	 */
	private String getSectionTitle(Calendar c, int i) {
		return i == 0 ? todayHeading : i == 1 ? yesterdayHeading : dateFormat.format(c.getTime());
	}
	
	
	/**
	 * The calendar only ever steps back, and the day boundaries come out right when ids arrive
	 * newest first. Trace: with an entry at 10:00 today, from starts at tomorrow's midnight, one
	 * step back reaches today's midnight (section 0, "today"); a later entry from yesterday
	 * evening steps once more to section 1. Days with no entries advance currentSection without
	 * creating a section, so titles still match their real day. Entries at or after the next
	 * midnight go into the initial list, which is never stored in sections.
	 */
	private void groupByDay(List sections) {
		// Start at the next midnight and step back one day for each new section
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DATE, 1);
        
		// The id order decides the row order within a section.
		int[] ids = NativeEngine.instance.session.getEntryIds();
        long from = c.getTimeInMillis();
		
		List section = new ArrayList();
		
		int currentSection = -1;
		int sectionStart = 0;
		
		for (int id : ids) {
			HistoryItem entry = itemCache.getOrCreate(id);
			
			if (entry.getTime() < from) {
				// One step per day back; currentSection counts days from today, starting from -1
				// so the first step lands on 0.
				while (entry.getTime() < from) {
					c.add(Calendar.DATE, -1);
					from = c.getTimeInMillis();
					++currentSection;
				}
				// Forces a new header for the day just reached.
				section = null;
			}
			
			if (section == null) {
				// Reuses an existing inner list when there is one and clears it, instead of
				// allocating a new list.
				if (sectionStart >= sections.size()) {
					section = new ArrayList();
					sections.add(section);
				} else {
					section = (List) sections.get(sectionStart);
					section.clear();
				}
				++sectionStart;
				section.add(new HistorySection(getSectionTitle(c, currentSection)));
			}
			
			section.add(entry);
		}
		
		// Drops lists left over from a previous rebuild that had more days; with no ids, every
		// section is removed.
		if (sectionStart < sections.size()) {
			sections.subList(sectionStart, sections.size()).clear();
		}
	}
	
	
	final void refresh() {
		rebuild(true);
	}
	
	
	/**
	 * Regroups the days, then flattens; onGroupExpanded passes false so it can decide how to
	 * notify.
	 */
	private void rebuild(boolean notify) {
		groupByDay(sections);
		flattenItems(notify);
	}
	

	/**
	 * Example: a section holding header, a.com#1, b.com#2 and a.com#3 becomes header, Group(a.com:
	 * #1, #3), b.com#2. The first row for a domain goes in as a plain row; the second turns it
	 * into a group in the same slot; later ones only join the group.
	 */
	private void flattenItems(boolean notify) {
		Map groups = new HashMap();
		
		visibleItems.clear();
		
		for (int section = 0; section < sections.size(); ++section) {
			List entries = (List) sections.get(section);
			
			// Grouping never crosses days, because the map is emptied for each section.
			groups.clear();
			
			for (Iterator i = entries.iterator(); i.hasNext();) {
				HistoryRow next = (HistoryRow) i.next();
				String domain = next.getKey();
				// Headers and items with a null key are never grouped.
				if (domain != null) {
					HistoryRow groupedItem = (HistoryRow) groups.get(domain);
					
					if (groupedItem != null) {
						HistoryGroup group;
						if (groupedItem instanceof HistoryGroup) {
							group = (HistoryGroup) groupedItem; 
						} else {
							// The group takes its section index, so its id stays the same across
							// rebuilds.
							group = new HistoryGroup(domain, section);
							group.addItem(groupedItem);
							
							groups.put(domain, group);
	
							if (expandedGroups.contains(group.getId())) {
								group.expand();
							}
							// The group replaces the first item at that item's own position,
							// keeping the order of first appearance.
							visibleItems.set(visibleItems.indexOf(groupedItem), group);
						}
						group.addItem(next);
						continue;
					}
					
					groups.put(domain, next);
				}
				
				visibleItems.add(next);
			}
		}
		
		// Expands after grouping is complete, so every group already holds all its items when they
		// are inserted.
		for (int i = 0; i < visibleItems.size(); ++i) {
			HistoryRow entry = (HistoryRow) visibleItems.get(i);
			if (entry instanceof HistoryGroup) {
				HistoryGroup group = (HistoryGroup) entry;
				if (group.isExpanded()) {
					visibleItems.addAll(i + 1, group.getItems());
					// Skips the items just inserted, so the loop continues with the row after the
					// group.
					i += group.getItemCount();
				}
			}
		}
		
		if (notify) {
			notifyDataSetChanged();
		}
	}
	
	
	/**
	 * Ignored while the view is updating. The group's state and expandedGroups change here, and
	 * the view is then asked to insert or replace the rows at position.
	 */
	public void toggleGroup(HistoryRow row, int position) {
        assert row.getType() == HistoryViewType.GROUP;
        HistoryGroup group = (HistoryGroup) row;

		if (!view.isUpdating()) {
			if (!group.isExpanded()) {
				expandedGroups.add(group.getId());
				group.expand();

				view.insertItems(group, position);
			} else {
				// The cast selects remove(Object) instead of remove(int index).
				expandedGroups.remove((Integer) group.getId());
				group.collapse();
				
				view.replaceItems(group, position);
			}
		}
	}
	
	
	/**
	 * Rebuilds without notifying and compares row counts. Example: 10 rows before and 11 after
	 * means exactly one row was added, and if its position is found the view animates that section
	 * open. Any other change falls back to a full notifyDataSetChanged.
	 */
	public void onGroupExpanded(int id) {
		int c = visibleItems.size();
		
		rebuild(false);
		int newc = visibleItems.size();
		
		if (newc == c + 1) {
			int index = findPosition(id);
			if (index >= 0) {
				view.expandSection(index);
				return; 
			}
		}
		
		notifyDataSetChanged();
	}
	
	
	/**
	 * Starts after the first header and gives up at the first non-item row, so only ids in the
	 * leading run of plain items are found; otherwise it returns -1.
	 */
	private int findPosition(int id) {
		for (int i = 1; i < visibleItems.size(); ++i) {
			HistoryRow row = (HistoryRow) visibleItems.get(i);
			if (!(row instanceof HistoryItem)) return -1;
			if (row.getId() == id) {
				return i;
			}
		}
		return -1;
	}

	
	/**
	 * Drops the cached object so the next rebuild loads the entry again, then rebuilds and
	 * notifies.
	 */
	public void removeCachedItem(int id) {
		itemCache.remove(id);
		refresh();
	}
	
	
	/**
	 * Removes the cached item for id, then rebuilds and notifies.
	 */
	public void forgetItem(int id) {
		itemCache.remove(id);
		refresh();
	}


	/**
	 * Copies the ids so later toggles do not change the saved list.
	 */
	public Parcelable saveState() {
		Bundle b = new Bundle();
		b.putIntegerArrayList("expanded_groups", new ArrayList(expandedGroups));
		return b;
	}
	
	
	/**
	 * Replaces the expansion state only for a Bundle, but re-flattens and notifies in every case.
	 */
	public void restoreState(Parcelable state) {
		if (state instanceof Bundle) {
			expandedGroups.clear();
			expandedGroups.addAll(((Bundle) state).getIntegerArrayList("expanded_groups"));
		}
		flattenItems(true);
	}
	

	@Override
	public int getCount() {
		return visibleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}
	
	
	public HistoryRow getEntry(int position) {
		return (HistoryRow) visibleItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((HistoryRow) visibleItems.get(position)).getId();
	}

	@Override
	public int getViewTypeCount() {
		// Three types, matching the ordinals that getItemViewType returns.
		return HistoryViewType.values().length;
	}

	@Override
	public int getItemViewType(int position) {
		return ((HistoryRow) visibleItems.get(position)).getType().ordinal();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Headers cannot be clicked; this is why areAllItemsEnabled is false.
		return ((HistoryRow) visibleItems.get(position)).getType() != HistoryViewType.SECTION;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryRow row = (HistoryRow) visibleItems.get(position);
		return bindView(row, convertView, parent);
	}
	
	
	/**
	 * A convertView supplied by the list already matches the row's view type, so it is only
	 * inflated when absent.
	 */
	private View bindView(HistoryRow row, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflateView(parent.getContext(), parent, row.getType());
		}
		bindItemView(convertView, row);
		return convertView;
	}
	
	
	/**
	 * Binds a new header row outside the list, without reusing any view.
	 */
	public View getTodayView(ViewGroup parent) {
		HistorySection section = new HistorySection("Today");
		return bindView(section, null, parent);
	}

	
	/**
	 * Binds a new item row from an in-memory HistoryItem with id 0 and the current time, without
	 * touching the native session or the cache.
	 */
	public View getDummyView(ViewGroup parent) {
		long time = System.currentTimeMillis();
		HistoryRow row = new HistoryItem(0, time, "dummy", "http://www.example.org/", "http://www.example.org/");
		return bindView(row, null, parent);
	}


	/**
	 * Items and groups share one layout; every other type gets the section layout.
	 */
	private View inflateView(Context context, ViewGroup parent, HistoryViewType type) {
		if (type == HistoryViewType.ITEM || type == HistoryViewType.GROUP) {
			return LayoutInflater.from(context).inflate(LayoutIds.history_content_item, parent, false);
		}
		
		return LayoutInflater.from(context).inflate(LayoutIds.history_section_item, parent, false); 
	}

	
	/**
	 * The row goes in a keyed tag, because the plain tag holds the ViewHolder. A holder that is
	 * missing or stamped with an old generation is rebuilt, which also resizes the time column.
	 */
	private void bindItemView(View v, HistoryRow row) {
		v.setTag(ResourceIds.history_entry, row);
		
		HistoryViewType t = row.getType();
		if (t != HistoryViewType.SECTION) {
			ViewHolder holder = (ViewHolder) v.getTag();
			if (holder == null || holder.generation != generation) {
				holder = new ViewHolder(v, this);
			}
			if (t == HistoryViewType.ITEM) {
				holder.bindItem((HistoryItem) row, this);
			} else {
				holder.bindGroup((HistoryGroup) row, this);
			}
		} else {
			bindSectionView((HistorySection) row, v);
		}
	}
	
	private void bindSectionView(HistorySection section, View view) {
		TextView t = (TextView) view.findViewById(ResourceIds.history_section);
		t.setText(section.title);
	}
	
	String formatTime(long time) {
		return timeFormat.format(new Date(time));
	}
	
	
	String formatUtcTime(long time) {
		return utcTimeFormat.format(new Date(time));
	}


	/**
	 * Compares the two times truncated to the minute in the default time zone, so they match only
	 * inside the same calendar minute; bindGroup then uses the single-time format.
	 */
	static boolean isSameDay(long min, long max) {
		return truncateToMinute(min).equals(truncateToMinute(max));
	}


	private static Calendar truncateToMinute(long min) {
		Calendar minCal = Calendar.getInstance();
		minCal.setTimeInMillis(min);
		minCal.set(Calendar.MILLISECOND, 0);
		minCal.set(Calendar.SECOND, 0);
		return minCal;
	}


    public void setView(HistoryAdapterView view) {
        this.view = view;
    }


    /**
     * Changes visibleItems directly and does not call notifyDataSetChanged.
     */
    public void removeItem(int position) {
        visibleItems.remove(position);
    }


    public void insertItems(int offset, List items) {
        visibleItems.addAll(offset, items);
    }


    /**
     * Scrolls the view to position with no extra rows and passes animator to the view; item is not
     * used.
     */
    public void animateItem(HistoryItem item, int position, Runnable animator) {
        view.scrollToSection(position, 0, animator);
    }

    /**
     * An expanded group passes its item count, so the scroll accounts for the child rows shown
     * below it.
     */
    public void animateGroup(HistoryGroup group, int index, Runnable animator) {
        if (group.isExpanded()) {
            view.scrollToSection(index, group.getItemCount(), animator);
        } else {
            view.scrollToSection(index, 0, animator);
        }
    }
}
