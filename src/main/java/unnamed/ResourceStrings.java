package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

public final class ResourceStrings {
    /**
     * Keyed by resource id. Nothing in this class adds entries.
     */
    private static SparseArray resourceNameCache;

    public static void initialize(final Context context) {
        CrashLogger.logEvent(131072);
    }

    // Prefers a cached string for the attribute's resource id over the array's own value.
    public static String getResourceString(final TypedArray typedArray, final int n) {
        // An attribute without a resource id looks up key 0, and a miss falls back to the array's
        // own string.
        String s = (String) ResourceStrings.resourceNameCache.get(typedArray.getResourceId(n, 0));
        if (s == null) {
            s = typedArray.getString(n);
        }
        return s;
    }

    static {
        ResourceStrings.resourceNameCache = new SparseArray();
    }
}
