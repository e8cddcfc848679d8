/*
 * Fixed title and URL of one closed tab, with its owning RecentlyClosedTabs list.
 */
package unnamed;

public class ClosedTabEntry {
	
	public final String url;
	public final String title;
    final RecentlyClosedTabs owner;

    public ClosedTabEntry(RecentlyClosedTabs owner, String title, String url) {
    	this.owner = owner;    	
        this.title = title;
        this.url = url;
    }
}
