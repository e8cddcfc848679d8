/*
 * Gives the native side a single, lazily built handler whose upload call sends every dump in the
 * crash-dumps directory, with the static and dynamic crash extras attached to each.
 */
package com.opera.android.crashhandler;

import com.opera.android.op.NativeBreakpadReporter;

import java.io.File;

/**
 * The native engine writes minidumps into the crash-dumps directory and asks for their upload;
 * each dump is sent with the static and dynamic crash extras.
 */
public class ChromiumBreakpadReporter extends BreakpadReporter {
    private NativeBreakpadReporter mSignalHandler;

    @Override
    public synchronized NativeBreakpadReporter getNativeSignalHandler() {
        // Creation is synchronized, so callers racing on first use all get the same handler.
        if (mSignalHandler == null) {
            mSignalHandler = new NativeBreakpadReporter() {
                @Override
                public void UploadDumps() {
                    MinidumpUploader uploader = new MinidumpUploader();
                    uploader.addMetadataProvider(CrashExtrasProvider.getStaticExtrasProvider());
                    uploader.addMetadataProvider(CrashExtrasProvider.getDynamicExtrasProvider());
                    // The directory comes from the same getter the native side calls, so uploads
                    // look where the dumps were written.
                    uploader.uploadFromDirectory(new File(GetCrashDumpsDirectory()));
                }

                @Override
                public String GetCrashDumpsDirectory() {
                    return CrashExtrasProvider.getCrashDumpsDirectory();
                }
            };
        }
        return mSignalHandler;
    }
}
