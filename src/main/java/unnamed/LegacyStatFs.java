package unnamed;

import android.os.StatFs;

/**
 * Compat class for the StatFs methods deprecated in API 18.
 */
class LegacyStatFs {
    /**
     * Returns long so that callers get the same type as on API 18 and later.
     */
    @SuppressWarnings("deprecation")
    public static long getBlockSize(StatFs dir) {
        return dir.getBlockSize();
    }

    @SuppressWarnings("deprecation")
    public static long getAvailableBlocks(StatFs dir) {
        return dir.getAvailableBlocks();
    }
}
