/*
 * Immutable snapshot of one history entry's id, time, title, url and domain, plus a mutable link
 * to the group that took it last.
 */
package unnamed;

public class HistoryItem implements HistoryRow {
	private final long time;
	private final String domain;
    private final String title;
	private final String url;
	private final int id;

	HistoryGroup group;

	/**
	 * Loads every field from the native session by id; ItemCache calls this once for each id it
	 * has not cached.
	 */
	public HistoryItem(int id) {
		this(id, NativeEngine.instance.session.getTime(id), NativeEngine.instance.session.getTitle(id),
                NativeEngine.instance.session.getUrl(id), NativeEngine.instance.session.getDomain(id));
	}


	HistoryItem(int id, long time, String title, String url, String domain) {
		this.id = id;
		this.time = time;
		this.title = title;
		this.url = url;
		this.domain = domain;
	}

    @Override
	public int getId() {
		return id;
	}

    @Override
	public HistoryViewType getType() {
		return HistoryViewType.ITEM;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

    /**
     * The domain is the grouping key; a null domain keeps the item ungrouped.
     */
    @Override
    public String getKey() {
        return domain;
    }

	public HistoryGroup getGroup() {
		return group;
	}
}
