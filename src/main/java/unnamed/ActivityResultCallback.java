/*
 * Receives an activity result that IntentLauncher routes back, together with the launcher, a
 * content resolver and the returned intent.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;

public interface ActivityResultCallback
{
    void onResult(IntentLauncher activity, int resultCode, ContentResolver resolver, Intent data);
}
