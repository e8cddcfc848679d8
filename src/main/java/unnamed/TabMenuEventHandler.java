/*
 * Otto subscriber that keeps a tab menu in step with tab events: thumbnail invalidation, tab
 * count, added and removed tabs, the current tab, titles and loaded pages. onTabLoaded rebuilds a
 * tab's billboard from the loaded page at the container's tab size. When the menu is showing that
 * tab, it also puts the page's cached bitmap into the menu's billboard.
 */
package unnamed;

import com.opera.android.TabContainer;
import com.opera.android.TabMenu;
import com.squareup.otto.Subscribe;

public class TabMenuEventHandler {
    @Subscribe
    public void onThumbnailDirty(final ThumbnailDirtyEvent arg) {
        if (!arg.skipDirty)
            TabMenu.markThumbnailDirty(menu, arg.tab);
        // The container is invalidated even when skipDirty leaves the thumbnail marked clean.
        TabMenu.getTabContainer(menu).invalidate();
    }

    @Subscribe
    public void onTabCountChanged(final TabCountChangedEvent arg) {
        TabMenu.updateTabCountButtons(menu, arg.count);
        TabMenu.updateAddTabButtonFor(menu, arg.count);
    }

    @Subscribe
    public void onTabAdded(final PairedTabWrapper arg) {
        TabMenu.getTabContainer(menu).addTab(arg.tab);
    }

    @Subscribe
    public void onTabRemoved(final TabRemovedEvent arg) {
        TabMenu.getTabContainer(menu).removeTab(arg.tab);
        // A removed tab also loses its billboard.
        arg.tab.setBillboard(null, false, false);
    }

    @Subscribe
    public void onTabsChanged(final PlainTabWrapper arg) {
        // While a tab switch is under way, the menu's current tab is left as it is.
        if (!TabMenu.isTabSwitching(menu)) {
            TabMenu.setCurrentTab(menu, arg.tab);
            TabMenu.notifyNoTabFor(menu);
        }
    }

    @Subscribe
    public void onTabTitleChanged(final TabTitleChangedEvent arg) {
        // Only the focused tab's title reaches the menu title.
        if (TabMenu.getTabContainer(menu).isFocusedTab(arg.tab))
            TabMenu.setTitle(menu, arg.tab.getTitle());
    }

    @Subscribe
    public void onTabLoaded(final CloseableTabWrapper arg) {
        final int w = arg.closeable.getWidth();
        final int h = arg.closeable.getHeight();
        final int evenWidth = TabContainer.getEvenTabSize(w);
        final int evenHeight = TabContainer.scaleToTabWidth(w, h);

        BillboardBitmap thumbnail = arg.tab.getBillboard();
        boolean release = false;

        // Re-render when there is no thumbnail or it no longer fits the source
        final BitmapSource pixSource = arg.closeable.getSource();
        // copyFrom is tried only when the existing thumbnail already has the right size. If it
        // returns true, the thumbnail is kept and not re-rendered.
        if (
                (pixSource != null)
            &&
                (
                    (thumbnail == null)
                ||
                    (thumbnail.getWidth() != evenWidth)
                ||
                    (thumbnail.getHeight() != evenHeight)
                ||
                    !pixSource.copyFrom(thumbnail.getBitmap())
                )
        ) {
            thumbnail = pixSource.pixelRefSized(evenWidth, evenHeight);
            // A newly sized billboard belongs to this method, so it is released after
            // setBillboard. A billboard taken from getBillboard is not released.
            release = true;
        }

        if (thumbnail != null) {
            arg.tab.setBillboard(thumbnail, true, false);
            if (release)
                thumbnail.release();
        }
        else
            arg.tab.setBillboard(null, false, false);

        if (
            TabMenu.isShowing(menu)
        &&
            (arg.tab == TabMenu.getCurrentTab(menu))
        ) {
            TabMenu.setBillboardFor(menu, arg.closeable.getCache());
            TabMenu.refreshBillboard(menu);
        }
    }

    @Subscribe
    public void onTabCountTouch(final TabCountTouchEvent arg) {
        TabMenu.updatePreview(menu, null, true);
    }

    final TabMenu menu;

    public TabMenuEventHandler(final TabMenu _menu, final Object unused) {
        super();
        this.menu = _menu;
    }
}
