/*
 * Collects the HistoryItems that share one key within one day section. It tracks the earliest and
 * latest visit time and an expanded flag, which HistoryAdapter reads when flattening rows and
 * ViewHolder reads when binding.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class HistoryGroup implements HistoryRow {
	private final String key;
	private final int sectionIndex;
	
	private final LinkedList items;
	
	private boolean expanded;

	/**
	 * Sentinel values: until an item is added, minTime is larger than maxTime.
	 */
	private long maxTime = Long.MIN_VALUE;
	private long minTime = Long.MAX_VALUE;
	
	
	public HistoryGroup(String key, int sectionIndex) {
		this.items = new LinkedList();
		this.key = key;
		this.sectionIndex = sectionIndex;
	}
	
	
	@Override
	public int getId() {
		// Mixes the key's hash with the section index, so the same key on different days gets
		// different ids; int overflow just wraps.
		return key.hashCode() * 31 + sectionIndex;
	}
	
	
	@Override
	public HistoryViewType getType() {
		return HistoryViewType.GROUP;
	}
	
	
	public List getItems() {
		return items;
	}
	

	public void addItem(HistoryRow e) {
		assert e.getType() == HistoryViewType.ITEM;
		HistoryItem entry = (HistoryItem) e;
		assert entry.group == null || entry.group == this;

		long time = entry.getTime();
		if (time > maxTime) {
			maxTime = time;
		}
		if (time < minTime) {
			minTime = time;
		}

		// Back-links the item so HistoryItem.getGroup returns this group.
		entry.group = this;
		items.add(e);
	}
	
	
	public long getMaxTime() {
		return this.maxTime;
	}
	
	
	public long getMinTime() {
		return this.minTime;
	}
	
	
	public int getItemCount() {
		return items.size();
	}
	
	
	@Override
	public String getKey() {
		return key;
	}
	
	
	boolean isExpanded() {
		return expanded;
	}
	
	
	void expand() {
		assert !isExpanded();
		this.expanded = true;
	}
	
	
	void collapse() {
		assert isExpanded();
		this.expanded = false;
	}

	
	/**
	 * True only when item is the last one added, compared by identity.
	 */
	public boolean containsItem(HistoryItem item) {
		int s = items.size();
		if (s > 0) {
			return items.get(s - 1) == item;
		}
		return false;
	}
}
