/*
 * Cache clearing schedule choices; parse accepts any letter case.
 */
package unnamed;

import java.util.Locale;

public enum CacheClearMode {
    NEVER, ONCE, RUN, SITE;
    
    public static CacheClearMode parse(String value) {
        return valueOf(value.toUpperCase(Locale.ENGLISH));
    }
}
