/*
 * Empty lifecycle hooks: init and shutdown can be called in any order, and neither has any effect.
 */
package unnamed;

/**
 * Services that live as long as the browser activity. None is registered in this build, so there
 * is nothing to start or stop.
 */
public class BrowserServices {
    public static void init() {
    }

    public static void shutdown() {
    }
}
