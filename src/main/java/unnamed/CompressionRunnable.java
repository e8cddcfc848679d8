/*
 * When run, it turns compression on through the host event handler's activity, passing true.
 */
package unnamed;

class CompressionRunnable implements Runnable {
    final BrowserActivityEventHandler host;

    CompressionRunnable(BrowserActivityEventHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.applyCompressionSetting(true);
    }
}
