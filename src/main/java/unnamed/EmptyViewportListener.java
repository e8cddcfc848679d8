/*
 * An Invalidator whose invalidate does nothing, handed to the FPS counter.
 */
package unnamed;

class EmptyViewportListener implements Invalidator {
    final SelectionViewClient client;
    EmptyViewportListener(SelectionViewClient c) { client = c; }
    @Override
    public void invalidate() {}
}
