/*
 * Collects the launch intent and every later new intent, then on finishActivity hands them in
 * order to the subclass's startIntent and closes itself.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

public abstract class IntentQueueActivity extends BaseActivity {

    private final List<Intent> pendingIntents = new LinkedList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queueIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        CrashLogger.logEvent(512);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        queueIntent(intent);
    }

    private void queueIntent(Intent intent) {
        // A copy is stored, so changes that startIntent makes to a queued intent do not touch the
        // one the system delivered.
        pendingIntents.add(new Intent(intent));
    }

    protected boolean hasPendingIntents() {
        return pendingIntents.size() > 0;
    }

    protected void finishActivity(boolean indirect) {
        if (hasPendingIntents()) {
            dispatchPendingIntents();
        } else {
            // With nothing queued, a blank intent is still started, so the subclass always
            // launches its target.
            startIntent(new Intent());
        }
        finish();
        if (!indirect) {
            overridePendingTransition(AnimationResources.non_fade,
                    AnimationResources.non_fade);
        }
    }

    protected void dispatchPendingIntents() {
        for (Intent intent : pendingIntents) {
            startIntent(intent);
        }
        // Cleared after the loop so a later call does not relaunch the same intents.
        pendingIntents.clear();
    }

    protected abstract void startIntent(Intent intent);

}
