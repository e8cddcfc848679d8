/*
 * shouldShow always returns false, so callers never take the intro path.
 */
package unnamed;

/**
 * Whether an intro has to be shown before the browser starts. This build has none.
 */
public class IntroState {

    public static boolean shouldShow() {
        return false;
    }
}
