/*
 * Builds a new map on every call from the current values in CrashExtrasProvider, so an upload
 * reports the state at upload time, not the state when the provider was made.
 */
package com.opera.android.crashhandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the crash extras that change while the app runs, read when the upload asks for them.
 * CrashTime (seconds) is the dump's time, or now when only metadata is sent.
 */
class DynamicExtrasProvider extends MinidumpUploader.MetadataProvider {
    @Override
    public Map getMetadata(int dumpAgeMs) {
        HashMap<String, String> metadata = new HashMap<String, String>();
        // The dump's age is subtracted to date the crash to when the dump was written. For
        // example, now = 1,000,000,000 ms and age = 5,000 ms give CrashTime 999995; age 0 gives
        // the current time.
        metadata.put("CrashTime", Long.toString((System.currentTimeMillis() - dumpAgeMs) / 1000));
        // Every value is read while holding CrashExtrasProvider's access lock, so other code
        // holding that lock cannot change them partway through the snapshot.
        synchronized (CrashExtrasProvider.sAccessLock) {
            metadata.put("Latest_Url", CrashExtrasProvider.getLastOpenedShortUrl());
            metadata.put("Active_Url", CrashExtrasProvider.getActiveShortUrl());
            metadata.put("Open_Tabs", CrashExtrasProvider.getOpenTabsUrlsString());
            metadata.put("Lifecycle_Status", CrashExtrasProvider.getLifecycleStatusesString());
            metadata.put("Installation_Id", CrashExtrasProvider.getInstallationId());
            // Numbers are stored as decimal strings, since every metadata value here is a string.
            metadata.put("Network_Type", Integer.toString(CrashExtrasProvider.getNetworkType()));
            metadata.put("Gl_Vendor", CrashExtrasProvider.getGlVendor());
            metadata.put("Gl_Renderer", CrashExtrasProvider.getGlRenderer());
            metadata.put("Dpi", CrashExtrasProvider.getDeviceDpi());
            metadata.put("Font_Hash", CrashExtrasProvider.getFontHash());
            metadata.put("User_Agent", CrashExtrasProvider.getUserAgent());
            metadata.put("Main_Library_Md5", CrashExtrasProvider.getMainLibraryMd5());
            metadata.put("Lib_Om_Md5", CrashExtrasProvider.getLibOmMd5());
            metadata.put("Lib_Dir_Free_Space", Long.toString(CrashExtrasProvider.getLibDirFreeSpace()));
        }
        return metadata;
    }
}
