/*
 * Parses "b:" URLs into page names; any other URL yields null.
 */
package unnamed;

/**
 * A page of the OBML engine itself, addressed by a "b:" URL.
 */
public class ObmlPage {
    final String name;

    private ObmlPage(String name) {
        this.name = name;
    }

    /**
     * Null for any URL that is not an OBML page.
     */
    public static ObmlPage parse(String url) {
        // The name is whatever follows the prefix: "b:x" gives x, and a null URL gives null.
        return url != null && url.startsWith("b:") ? new ObmlPage(url.substring(2)) : null;
    }

    /**
     * Whether the page needs the tab bar; none of the pages this build knows does.
     */
    public boolean isBlocked() {
        return false;
    }
}
