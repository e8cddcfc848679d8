/*
 * Wraps an ExternalIntentEvent with allowComponent set to true; running it posts the event and
 * copies back the handler's answer.
 */
package unnamed;

import android.content.Intent;

/**
 * Asks the browser activity (ExternalIntentHandler) to start an intent; launched tells whether an
 * activity was started. Runs on the main thread, where the bus delivers.
 */
class IntentLaunchTask implements Runnable {
    final ExternalIntentEvent event;
    boolean launched;

    IntentLaunchTask(Intent intent, boolean presentErrors) {
        // The callers build or clean the intent themselves, so its target is kept.
        event = new ExternalIntentEvent(intent, true, presentErrors);
    }

    @Override
    public void run() {
        EventBus.post(event);
        // launched holds a result only after run; before that it is false.
        launched = event.started;
    }
}
