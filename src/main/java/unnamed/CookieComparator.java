/*
 * Orders Apache HTTP cookies by name, then domain, then path, so a TreeSet using it treats cookies
 * that agree on all three as one cookie. Domains are compared ignoring case and paths
 * case-sensitively.
 */
package unnamed;

import java.util.Comparator;

import org.apache.http.cookie.Cookie;

class CookieComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return compareCookies((Cookie) o1, (Cookie) o2);
    }

    public int compareCookies(Cookie cookie1, Cookie cookie2) {
        int res = cookie1.getName().compareTo(cookie2.getName());
        if (res == 0) {
            String domain1 = cookie1.getDomain();
            if (domain1 == null) {
                domain1 = "";
            } else if (domain1.indexOf(46) == -1) {
                domain1 = domain1 + ".local";
            }
            String domain2 = cookie2.getDomain();
            if (domain2 == null) {
                domain2 = "";
            } else if (domain2.indexOf(46) == -1) {
                domain2 = domain2 + ".local";
            }
            res = domain1.compareToIgnoreCase(domain2);
        }
        if (res == 0) {
            String path1 = cookie1.getPath();
            if (path1 == null) {
                // A missing path compares equal to an explicit "/".
                path1 = "/";
            }
            String path2 = cookie2.getPath();
            if (path2 == null) {
                path2 = "/";
            }
            return path1.compareTo(path2);
        }
        return res;
    }
}
