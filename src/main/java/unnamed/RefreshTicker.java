/*
 * Calls tickAnimation on the content every 10 ms until onReload sets the controller's
 * refreshTicker to null.
 */
package unnamed;

class RefreshTicker implements Runnable {
    final NewsFlowController flow;

    RefreshTicker(NewsFlowController flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        flow.content.tickAnimation();

        if (flow.refreshTicker != null) // not cancelled by onReload
            flow.content.getView().postDelayed(this, 10);
    }
}
