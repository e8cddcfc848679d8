/*
 * Delayed callback that clears the controller's auto-hide marker and, if the item list is still
 * empty, deactivates and fully hides the banner.
 */
package unnamed;

final class AutoHideTask implements Runnable {
    final NewsBannerController banner;

    AutoHideTask(NewsBannerController banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.cancelAutoHide();
        if (banner.items.isEmpty()) {
            banner.active = false;
            banner.hideView();
        }
    }
}
