/*
 * An immutable event with three fields, each set once in the constructor: the tab, the URL it now
 * shows, and the referrer.
 */
package unnamed;

/**
 * Posted when a tab shows a new URL; referrer may be null.
 */
public class UrlEvent {
    public final TabInterface tab;
    public final String url;
    public final String referrer;

    public UrlEvent(TabInterface tab, String url, String referrer) {
        this.tab = tab;
        this.url = url;
        this.referrer = referrer;
    }
}
