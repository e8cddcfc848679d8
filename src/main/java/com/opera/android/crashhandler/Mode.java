package com.opera.android.crashhandler;

/**
 * Crash handling modes, from disabled to uploading dumps or only metadata.
 */
public enum Mode {
    /**
     * Disable crash handling
     */
    OFF,
    /**
     * Save dumps locally. Don't upload dumps or metadata.
     */
    LOCAL,
    /**
     * Save dumps locally and upload them.
     */
    REMOTE,
    /**
     * Upload (only) crash metadata to Socorro.
     */
    SOCORRO,
}
