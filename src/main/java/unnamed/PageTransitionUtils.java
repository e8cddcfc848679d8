package unnamed;

import org.chromium.content.browser.PageTransitionTypes;

public class PageTransitionUtils extends PageTransitionTypes {
    /**
     * The low eight bits hold the core type. For example, 0x01000003 yields 3.
     */
    public static int getPageTransitionCore(int transition) {
        return transition & 255;
    }

    /**
     * Takes the full transition value, qualifier bits included, not just the core.
     */
    public static boolean isUserNavigation(int type) {
        // Core types 3 and 6 never count as user navigations.
        switch (PageTransitionUtils.getPageTransitionCore(type)) {
            case 3:
            case 6:
                return false;
        }

        // Any of the top four qualifier bits excludes the navigation as well.
        return ((type & 0xf0000000) == 0);
    }
}
