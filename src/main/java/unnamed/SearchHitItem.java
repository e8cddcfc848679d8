/*
 * Context-menu info for a hit on an ObmlScrollView page, built from an integer type, URL, title,
 * flag bits and bounds. The type decides most answers: 0 is selectable text, 2 a link, 3 an image,
 * 4 a linked image and 5 an anchor; other values answer false to every type query. Links expose
 * url as the link URL, images expose title as the source URL, and the anchor queries require type
 * 5. activate maps the top-left corner of bounds through the mouse listener and passes the point
 * to withScrollState.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;

class SearchHitItem implements ContextMenuInfo {

    private final int type;
    private final String url;
    private final String title;
    /**
     * The bit with value 4 marks no-follow and the bit with value 8 marks no-referrer; both count
     * only for anchors.
     */
    private final int flags;
    private final Rect bounds;
    final ObmlScrollView scrollView;

    SearchHitItem(ObmlScrollView scrollView, int type, String url, String title,
                  int flags, Rect bounds) {
        this.scrollView = scrollView;
        this.type = type;
        this.url = url;
        this.title = title;
        this.flags = flags;
        this.bounds = bounds;
    }

    @Override
    public WebTab getPageController() {
        return scrollView;
    }

    @Override
    public boolean isLink() {
        return type == 2 || type == 4;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    public boolean isPassword() {
        return false;
    }

    @Override
    public boolean isImage() {
        return type == 3 || type == 4;
    }

    @Override
    public boolean isMedia() {
        return false;
    }

    @Override
    public boolean isInPage() {
        return false;
    }

    public boolean isAnchor() {
        return type == 5;
    }

    @Override
    public boolean hasSelectableText() {
        return type == 0;
    }

    public boolean hasUrl() {
        // Non-anchor hits never report a URL here, even when url is set.
        return isAnchor() && !TextUtils.isEmpty(url);
    }

    @Override
    public ActionItem getReferrer() {
        return null;
    }

    public boolean isNoFollow() {
        return isAnchor() && (flags & 4) != 0;
    }

    public boolean isNoReferrer() {
        return isAnchor() && (flags & 8) != 0;
    }

    public boolean activate() {
        // adjust rewrites the point in place before withScrollState uses it.
        int[] loc = new int[2];
        loc[0] = bounds.left;
        loc[1] = bounds.top;
        scrollView.getMouseListener().adjust(loc);
        return scrollView.withScrollState(loc[0], loc[1]);
    }

    public String getAnchorUrl() {
        return !hasUrl() ? null : url;
    }

    @Override
    public String getSrcUrl() {
        // For images, the title field carries the source URL.
        return isImage() ? title : null;
    }

    @Override
    public String getLinkUrl() {
        return isLink() ? url : null;
    }

    @Override
    public boolean isValid() {
        // Only link and image hits are valid; text and anchor hits are not.
        return isLink() || isImage();
    }

    @Override
    public boolean isDownloadable() {
        return isLink() || isImage();
    }

    @Override
    public boolean isMailto() {
        // url must be non-null for link types, since startsWith is called on it.
        return isLink() && url.startsWith("mailto:");
    }

    @Override
    public boolean isPhone() {
        return isLink() && url.startsWith("tel:");
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public String getSearchEngineUrl() {
        return null;
    }

    @Override
    public Rect getBounds() {
        // Returns a copy, so callers cannot change the stored bounds.
        return new Rect(bounds);
    }
}
