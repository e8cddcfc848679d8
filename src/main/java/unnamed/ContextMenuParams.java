/*
 * Immutable snapshot of a long press. Every field is set once in the constructor, and each
 * ContextMenuInfo query is worked out from those fields on every call. The flags come straight
 * from fields, while the link kinds come from string tests on linkUrl and pageUrl.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;

/**
 * The engine's description of a long press in a page, as ContextMenuInfo.
 */
public class ContextMenuParams implements ContextMenuInfo
{
    private final WebTab page;
    private final int x;
    private final int y;
    private final boolean image;
    private final boolean media;
    private final boolean editable;
    private final String pageUrl;
    private final String linkUrl;
    private final String srcUrl;
    private final ActionItem referrer;
    private final boolean canSave;
    private final String selectionText;
    private final boolean cannotDownload;

    public ContextMenuParams(WebTab page, int x, int y, boolean image, boolean media, boolean editable,
            String pageUrl, String linkUrl, String srcUrl, ActionItem referrer, boolean canSave,
            String selectionText, boolean cannotDownload)
    {
        this.page = page;
        this.x = x;
        this.y = y;
        this.image = image;
        this.media = media;
        this.editable = editable;
        this.pageUrl = pageUrl;
        this.linkUrl = linkUrl;
        this.srcUrl = srcUrl;
        this.referrer = referrer;
        this.canSave = canSave;
        this.selectionText = selectionText;
        this.cannotDownload = cannotDownload;
    }

    @Override
    public WebTab getPageController()
    {
        return page;
    }

    @Override
    public Rect getBounds()
    {
        // A zero-size rectangle at the press point (x, y), because only a point is known.
        return new Rect(x, y, x, y);
    }

    /**
     * Something a menu can act on: a link, an image or media, or an editable field.
     */
    @Override
    public boolean isValid()
    {
        return isLink() || image || media || editable;
    }

    @Override
    public boolean isLink()
    {
        // Null and empty linkUrl both count as no link. Every link test below checks this first,
        // so none of them calls startsWith on a null linkUrl.
        return !TextUtils.isEmpty(linkUrl);
    }

    /**
     * A link to a fragment of the page itself.
     */
    @Override
    public boolean isInPage()
    {
        if (!isLink() || pageUrl == null) {
            return false;
        }
        int hash = pageUrl.indexOf('#');
        return linkUrl.startsWith((hash < 0 ? pageUrl : pageUrl.substring(0, hash)) + "#");
    }

    @Override
    public boolean isImage()
    {
        return image;
    }

    @Override
    public boolean isMedia()
    {
        return media;
    }

    @Override
    public boolean isEditable()
    {
        return editable;
    }

    @Override
    public boolean isDownloadable()
    {
        // Both conditions are needed: canSave true and cannotDownload false.
        return canSave && !cannotDownload;
    }

    @Override
    public boolean hasSelectableText()
    {
        return !TextUtils.isEmpty(selectionText);
    }

    @Override
    public boolean isMailto()
    {
        // The prefix test is case-sensitive, so "MAILTO:" does not match; the same holds for
        // "tel:" below.
        return isLink() && linkUrl.startsWith("mailto:");
    }

    @Override
    public boolean isPhone()
    {
        return isLink() && linkUrl.startsWith("tel:");
    }

    @Override
    public boolean isSearchable()
    {
        return editable;
    }

    @Override
    public String getLinkUrl()
    {
        return linkUrl;
    }

    @Override
    public String getSrcUrl()
    {
        return srcUrl;
    }

    @Override
    public ActionItem getReferrer()
    {
        return referrer;
    }

    @Override
    public String getSearchEngineUrl()
    {
        // Returns the page URL; no separate search engine URL is stored.
        return pageUrl;
    }
}
