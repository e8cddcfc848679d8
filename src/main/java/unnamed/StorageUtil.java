package unnamed;

import android.os.Build;
import android.os.StatFs;

public class StorageUtil {
    /** Returns the available bytes, not counting excludeBlocks blocks. */
    public static long getAvailableBytesExcluding(StatFs dir, long excludeBlocks) {
        // The result is negative when excludeBlocks exceeds the available block count.
        return (getAvailableBlockCount(dir) - excludeBlocks) * getBlockSizeBytes(dir);
    }

    // Avoid using deprecated methods when on new platforms.
    private static long getBlockSizeBytes(StatFs dir) {
        // API 18 added the long getters. Older releases only have the int-returning ones.
        if (Build.VERSION.SDK_INT >= 18) {
            return StatFsV18.getBlockSizeLong(dir);
        } else {
            return LegacyStatFs.getBlockSize(dir);
        }
    }

    // Avoid using deprecated methods when on new platforms.
    private static long getAvailableBlockCount(StatFs dir) {
        if (Build.VERSION.SDK_INT >= 18) {
            return StatFsV18.getAvailableBlocksLong(dir);
        } else {
            return LegacyStatFs.getAvailableBlocks(dir);
        }
    }
}
