/*
 * Page-load callback for a tab entering a tab container. Once the page bitmap is ready, it inserts
 * the tab and gives it a billboard at the container's tab size. It then animates to the tab and
 * installs a fade-in pending switch driven by the gesture animator.
 */
package unnamed;

import com.opera.android.TabContainer;

public class TabLoadCallback implements PageLoadCallback {
    public final TabInterface tab;
    final TabContainer tabContainer;
    /**
     * Defaults to true and is passed on to animateToTab.
     */
    public boolean selected;

    public void onBitmapReady(final BitmapRef bitmapRef) {
        // A destroyed tab is neither inserted nor drawn.
        if (tab.isDestroyed())
            return;

        TabContainer.insertTabFromContainer(tabContainer, tab);

        BillboardBitmap result = null;
        final int imgW = TabContainer.getTabWidthOf(tabContainer);
        final int imgH = TabContainer.getTabHeightOf(tabContainer);
        final BitmapSource source = (bitmapRef == null) ? null : bitmapRef.getSource();
        if (source != null)
            result = source.pixelRefSized(imgW, imgH);
        if (result == null)
            result = BitmapFactoryHelper.createBitmap(imgW, imgH);

        tab.setBillboard(result, false, false);
        // Drops this method's own reference once the billboard has been set.
        result.release();

        final int index = TabContainer.getTabManager(tabContainer).getTabs().indexOf(tab);
        TabContainer.getListener(tabContainer).onInteractionChanged(false);

        // Unless callbacks were suppressed, the container jumps to the tab before this one,
        // clamped at 0: index 3 jumps to 2, and index 0 or -1 jumps to 0. The flag is then
        // cleared, so a suppression covers only one load.
        if (!TabContainer.isSuppressCallbacks(tabContainer))
            tabContainer.jumpToTab(Math.max(0, index - 1));
        TabContainer.setSuppressCallbacks(tabContainer, false);

        tabContainer.animateToTab(index, selected);
        TabContainer.setPendingSwitch(tabContainer, new TabDeleteAnimation(
            index,
            TabContainer.getGestureHandler(tabContainer).getAnimator()
        ));
        tabContainer.redraw();
    }

    public TabLoadCallback(final TabContainer container, final TabInterface _tab) {
        super();
        this.tabContainer = container;
        this.selected = true;
        this.tab = _tab;
    }
}
