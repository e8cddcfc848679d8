/*
 * On every trim event both bitmap pools are emptied, whatever the level. Then, only while
 * DiscoverSdk is enabled, IMPORTANT and CRITICAL notify true, NICE_TO_HAVE notifies false, and
 * other levels notify nothing.
 */
package unnamed;

class PriorityChangeListener implements TrimLevelListener {
    @Override
    public void onTrimLevel(TrimLevel level, boolean foreground, boolean active) {
        PooledBitmap.clearPool();
        synchronized (DiscoverSdk.bitmapPool) {
            DiscoverSdk.bitmapPool.clear();
        }
        if (DiscoverSdk.enabled) {
            switch (level) {
            case IMPORTANT:
            case CRITICAL:
                DiscoverSdk.notifyEnabled(true);
                break;
            case NICE_TO_HAVE:
                DiscoverSdk.notifyEnabled(false);
                break;
            default:
                break;
            }
        }
    }
}
