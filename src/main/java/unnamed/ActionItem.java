/*
 * Immutable pair of a referring URL and its ReferrerPolicy. Both are set once in the constructor
 * and only read afterwards, and neither is checked for null.
 */
package unnamed;

/**
 * The referrer of a navigation: the referring URL and its policy.
 */
public class ActionItem {
    private final String url;
    private final ReferrerPolicy referrerPolicy;

    public ActionItem(String url, ReferrerPolicy referrerPolicy) {
        this.url = url;
        this.referrerPolicy = referrerPolicy;
    }

    public String getUrl() {
        return url;
    }

    public ReferrerPolicy getReferrerPolicy() {
        return referrerPolicy;
    }
}
