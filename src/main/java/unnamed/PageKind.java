/*
 * Classifies a tab for BrowserTarget, with None for a null tab.
 */
package unnamed;

public enum PageKind {
    OBML,
    Chromium,
    Webview,
    OperaPage,
    None;

    public static PageKind detect(TabInterface pager) {
        if (pager == null) {
            return None;
        } else if (pager.getCurrentPage() != null) {
            return OperaPage;
        } else {
            EngineType type = pager.getType();
            if (type == EngineType.Chromium) {
                return Chromium;
            } else if (type == EngineType.Webview) {
                return Webview;
            } else {
                return OBML;
            }
        }
    }
}
