/*
 * Immutable benchmark site with an id and a URL.
 */
package unnamed;

import java.net.URL;

public class Site {

    private final String id;
    private final URL url;
    
    Site(String id, URL url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public URL getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs both id and URL to match, while the hash uses only id, which equal sites
        // always share.
        return o instanceof Site
                && id.equals(((Site)o).id)
                && url.equals(((Site)o).url);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
