/*
 * Three engine kinds, returned to callers by TabController.getType.
 */
package unnamed;

public enum EngineType {
    Chromium,
    OBML,
    Webview,
}
