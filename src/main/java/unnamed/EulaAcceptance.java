/*
 * Static hook with an empty body; calling it has no effect on the activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Hook run when the user accepts the EULA, before it is stored. Nothing in the tree tells of more
 * work at that point, so it does nothing.
 */
public class EulaAcceptance {

    public static void onAccepted(Activity activity) {
    }
}
