/*
 * Relays a page header's scroll to the pager. It looks up the item's current position from its id
 * on every event, so reordering does not break it.
 */
package unnamed;

class ForwardingScrollListener
    implements HeaderScrollListener {

    final StartPageAdapter owner;
    final int itemId;

    ForwardingScrollListener(StartPageAdapter startpageadapter, int i) {
        owner = startpageadapter;
        itemId = i;
    }

    public void onScroll(int i, int j, int k) {
        owner.pager.onHeaderScrolled(owner.getPositionForId(itemId), i, j, k);
    }
}
