/*
 * Metadata provider that returns the map given at construction for every dump, whatever the dump's
 * age.
 */
package com.opera.android.crashhandler;

import java.util.Map;

/**
 * Serves the static crash extras captured when it was made.
 */
class StaticExtrasProvider extends MinidumpUploader.MetadataProvider {
    private final Map mMetadata;

    StaticExtrasProvider(Map metadata) {
        mMetadata = metadata;
    }

    @Override
    public Map getMetadata(int dumpAgeMs) {
        return mMetadata;
    }
}
