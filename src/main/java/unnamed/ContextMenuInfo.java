/*
 * Read-only queries over a long-press target, which as a MenuTarget is also what a menu acts on.
 * The boolean queries classify the hit, and the getters return the URLs and referrer a menu action
 * needs.
 */
package unnamed;

/**
 * What a long press hit in a page: link, image or media, editable field, and the URLs involved.
 */
public interface ContextMenuInfo extends MenuTarget
{
    boolean isValid();

    boolean isLink();

    boolean isInPage();

    boolean isImage();

    boolean isMedia();

    boolean isEditable();

    boolean isDownloadable();

    boolean hasSelectableText();

    boolean isMailto();

    boolean isPhone();

    boolean isSearchable();

    String getLinkUrl();

    String getSrcUrl();

    ActionItem getReferrer();

    String getSearchEngineUrl();
}
