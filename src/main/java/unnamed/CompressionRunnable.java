package unnamed;

/**
 * Posted by onSettingChanged one second after the last compression change.
 */
class CompressionRunnable implements Runnable {
    final ActivityEventHandler2 host;

    CompressionRunnable(ActivityEventHandler2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.applyCompressionSetting(true);
    }
}
