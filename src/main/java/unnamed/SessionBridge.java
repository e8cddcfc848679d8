/*
 * Declares abstract callbacks for one browsing session: page start, hit tests, navigation, history
 * entries, zoom, scroll and positioning, dialogs and prompts of several kinds, visibility and
 * lifecycle. i_ is bound natively, so a subclass implements only the abstract methods.
 * SessionEventBridge.emitSession takes an instance of this type.
 */
package unnamed;

import android.graphics.Paint;

@ApiMember
public abstract class SessionBridge extends NativeBridgeBase {
    @ApiMember public abstract void setSecurityLevel(int level);
    /**
     * Minimum comes before maximum, both as ints.
     */
    @ApiMember public abstract void setScaleBounds(int minScale, int maxScale);
    @ApiMember public abstract void zoomTo(int zoom, int x, int y, boolean animate);
    @ApiMember public abstract void onPageStarted(int state, int flags, String url, String title, String originalUrl, String encoding);
    @ApiMember public abstract void moveTo(int x, int y, boolean animate);
    /**
     * The hit region comes last, as x, y, width, height.
     */
    @ApiMember public abstract void onHitTest(int type, String url, String otherUrl, int linkType, int x, int y, int width, int height);
    @ApiMember public abstract void showPrompt(int type, String message, String okText, String cancelText, String url);
    /**
     * The entry carries an index, url, title and a raw byte array for its thumbnail.
     */
    @ApiMember public abstract void addHistoryEntry(int index, String url, String title, byte[] thumbnail);
    @ApiMember public abstract void openUrlInNewTab(String url, String title);
    @ApiMember public abstract void showAuthDialog(String host, String realm, String defaultUsername);
    /**
     * The url comes first, then four flags, then the x, y, width, height of the region and a Paint.
     */
    @ApiMember public abstract void startNavigation(String url, boolean isCurrentTab, boolean useScaledPositions, boolean useScaledSizes, boolean renderGesture, int x, int y, int width, int height, Paint paint);
    @ApiMember public abstract void onActiveChanged(boolean active);
    /**
     * selectedIds is a separate int array; nothing here ties its length to choices.
     */
    @ApiMember public abstract void showChoices(String[] choices, boolean multiple, int[] selectedIds);
    /**
     * The only method returning a value; what its boolean means is left to the implementation.
     */
    @ApiMember public abstract boolean handleUrl(String url, int loadType);
    @ApiMember public abstract void selectTab();
    @ApiMember public abstract void scrollTo(int x, int y);
    @ApiMember public abstract void setVisible(boolean visible);
    @ApiMember public abstract void clampScroll();
    @ApiMember public abstract void showRememberPassword(boolean hasExisting);
    @ApiMember public abstract void showOpenWith();
    @ApiMember public abstract void showCertFailure();
    @ApiMember public abstract void showOperatorBlocked();
    @ApiMember public abstract void pause();
    @ApiMember public abstract void resume();
    @ApiMember public abstract void showOperatorBlockedConfirm();

    /**
     * Only i_ is native here; every other method is abstract and left to a subclass.
     */
    @Override
    protected native int i_();

    @ApiMember public abstract void showUnknownDataPrompt();
    /**
     * destroy and release are separate abstract calls; their order is set by callers.
     */
    @ApiMember public abstract void destroy();
    @ApiMember public abstract void release();
    @ApiMember public abstract void showReadFailure();
    @ApiMember public abstract void showConnectionFailure();
}
