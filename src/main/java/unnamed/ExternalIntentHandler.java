/*
 * Subscribes to external-intent events on the Otto bus and launches the intent if some activity
 * resolves it. It sets started on success, and shows an error toast when nothing started and the
 * event asks for errors.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.widget.Toast;
import com.squareup.otto.Subscribe;

@RuntimeClassMarker
class ExternalIntentHandler {
    final BrowserActivity activity;

    ExternalIntentHandler(BrowserActivity activity) {
        this.activity = activity;
    }
    @Subscribe
    public void onExternalIntent(ExternalIntentEvent event) {
        if(this.activity.getPackageManager().resolveActivity(event.intent, 0) != null) {
            try {
                // Dropping the explicit component and adding BROWSABLE means only activities whose
                // filters accept browsable intents can match.
                if(!event.allowComponent) {
                    event.intent.addCategory("android.intent.category.BROWSABLE");
                    event.intent.setComponent(null);
                }

                // The resolve check ran before the intent was changed, so this launch can still
                // throw. The exception is swallowed, started stays false, and the toast below
                // follows.
                this.activity.startActivity(event.intent);
                event.started = true;
            } catch (ActivityNotFoundException e) {
            }
        }
        if (!event.started && event.presentErrors) {
            Toast.makeText(this.activity, ResourceIds2.opening_file_error, Toast.LENGTH_SHORT).show();
        }
    }
}
