/*
 * Recognizes one fixed custom intent action and turns its cmd extra into a bus event. The return
 * value only reports the action match: it is true even when the extras are missing, the check
 * fails or cmd is unknown, and false for a null intent.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

public class ProtectedIntentHandler {

    public static boolean dispatchProtectedIntent(
            Intent intent) {
        boolean isProtectedIntent = false;
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) &&
                    "com.opera.android.action.PROTECTED_INTENT".equals(action)) {
                isProtectedIntent = true;

                /*
                 * com.opera.android.action.PROTECTED_INTENT
                 * optional string cmd
                 *
                 * Supported commands, each posted as its own event:
                 * 1."DISMISS_INTRO"
                 * 2."CRASH_ON_DEMAND"
                 * 3."TRIM_MEMORY_COMPLETELY"
                 */
                if (intent.getExtras() != null) {
                    // Some spoofing protection
                    String md5 = TextHelper.md5(intent.getExtras().getString("id"));
                    // Commands run only when the MD5 digest of the id extra equals this fixed
                    // digest; otherwise, or for an unrecognized cmd, nothing is posted.
                    if ("0d0fb3bc6cc99788cb39236dd81a2598".equals(md5)) {
                        String cmd = intent.getExtras().getString("cmd");
                        if ("DISMISS_INTRO".equals(cmd)) {
                            EventBus.post(new DismissIntroEvent());
                        } else if ("CRASH_ON_DEMAND".equals(cmd)) {
                            EventBus.post(new CrashTestEvent());
                        } else if ("TRIM_MEMORY_COMPLETELY".equals(cmd)) {
                            EventBus.post(new LowMemoryEvent());
                        }
                    }
                }
            }
        }
        return isProtectedIntent;
    }

}
