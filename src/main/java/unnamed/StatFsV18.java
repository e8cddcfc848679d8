/*
 * Calls the long-returning StatFs block methods, which exist from API 18 on; callers check the SDK
 * level first.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.StatFs;

@TargetApi(18)
class StatFsV18 {
    public static long getBlockSizeLong(StatFs dir) {
        return dir.getBlockSizeLong();
    }

    public static long getAvailableBlocksLong(StatFs dir) {
        return dir.getAvailableBlocksLong();
    }
}
