/*
 * Immutable pair of a Context and an Intent, carried together as one value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class IntentLaunch {
    public final Context context;
    public final Intent intent;

    IntentLaunch(Context context_, Intent intent_) {
        context = context_;
        intent = intent_;
    }
}
