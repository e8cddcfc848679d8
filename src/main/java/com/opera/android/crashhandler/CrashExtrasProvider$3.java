package com.opera.android.crashhandler;

import java.util.Map;

/**
 * Serves the static crash extras captured when it was made.
 */
class CrashExtrasProvider$3 extends MinidumpUploader.MetadataProvider {
    private final Map mMetadata;

    CrashExtrasProvider$3(Map metadata) {
        mMetadata = metadata;
    }

    @Override
    public Map getMetadata(int dumpAgeMs) {
        return mMetadata;
    }
}
