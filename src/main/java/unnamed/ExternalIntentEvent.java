/*
 * One object serves as both request and reply: the intent and its two options are fixed at
 * construction, and only started is left for the handler to write.
 */
package unnamed;

import android.content.Intent;

/**
 * Asks the browser activity to start an intent of another app; the handler sets started.
 */
public class ExternalIntentEvent {
    public final Intent intent;
    /** Keep the intent's explicit target instead of limiting it to browsable activities. */
    public final boolean allowComponent;
    /** Tell the user when nothing could be started. */
    public final boolean presentErrors;
    /**
     * False until the handler sets it; IntentLaunchTask reads it right after EventBus.post
     * returns.
     */
    public boolean started;

    public ExternalIntentEvent(Intent intent, boolean allowComponent, boolean presentErrors) {
        this.intent = intent;
        this.allowComponent = allowComponent;
        this.presentErrors = presentErrors;
    }
}
