/*
 * Uploads crash dumps and crash metadata to a collector as multipart HTTPS posts. Registered
 * MetadataProvider objects supply key-value pairs. uploadFromDirectory picks the files the filter
 * accepts, and uploadFile opens one SocorroUploader per file: it sends all provider metadata, then
 * the dump, then finishes the request. uploadWithoutDump and uploadFromProviders send metadata
 * alone with a dump age of 0. The target URL is resolved on each upload, and the public upload
 * methods synchronize on this instance.
 */
package com.opera.android.crashhandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AppLog;

public class MinidumpUploader {
    private static final String TAG = "MinidumpUploader";

    private final static String sServerUrl = "https://crashstats-test.opera.com/collector/submit";

    /**
     * Raw set of MetadataProvider shared by every upload method; adding an equal provider twice
     * keeps one entry.
     */
    private Set mMetadataProviders = new HashSet();
    /**
     * Built lazily by listCrashDumps on first use and reused afterwards.
     */
    private FilenameFilter mFilenameFilter;

    public static abstract class MetadataProvider {
        public static final int PRIO_LOW = 0;
        public static final int PRIO_MID = 5;
        public static final int PRIO_HIGH = 10;

        /**
         * Higher values are sent earlier; override to move ahead of or behind the PRIO_MID
         * default.
         */
        public int priority() {
            return PRIO_MID;
        }

        /**
         * @param dumpAgeMs age of the crash dump in milliseconds, or 0 when
         * only metadata is uploaded
         * @return A map of metadata key value pairs, or null if no metadata
         * could be collected
         */
        public abstract Map getMetadata(int dumpAgeMs);

        public static class PriorityComparator implements Comparator<MetadataProvider> {
            public int compare(MetadataProvider a, MetadataProvider b) {
                // Subtracting a from b puts higher priority first: for HIGH (10) and LOW (0),
                // compare(HIGH, LOW) is 0 - 10 = -10, so HIGH leaves the queue first.
                return b.priority() - a.priority();
            }
        }
    }

    /**
     * A run may send dumps elsewhere, e.g. to a local sink; the connection must still be https.
     */
    private static String getServerUrl() {
        // Nothing is cached, so the system property, when set, replaces the built-in default on
        // every call.
        return System.getProperty("crashhandler.minidump_server", sServerUrl);
    }

    public void addMetadataProvider(MetadataProvider provider) {
        mMetadataProviders.add(provider);
    }

    public void removeMetadataProvider(MetadataProvider provider) {
        mMetadataProviders.remove(provider);
    }

    public Set getMetadataProviders() {
        // Read-only view over the live set, so later add and remove calls show through it.
        return Collections.unmodifiableSet(mMetadataProviders);
    }

    protected void uploadFile(File file, URL url) {
        // The timestamp is taken before connecting, so connect time does not add to the reported
        // age.
        long now = System.currentTimeMillis();

        SocorroUploader connection = new SocorroUploader();
        InputStream dumpIn = null;
        try {
            connection.connect(url);
            dumpIn = new BufferedInputStream(new FileInputStream(file));
            // Age is now minus the file's last-modified time; a dump written 90 seconds earlier
            // reports 90000.
            int dumpAgeMs = (int) (now - file.lastModified());
            // Metadata parts go before the dump part, in provider priority order.
            connection.transmitMetadata(mMetadataProviders, dumpAgeMs);
            connection.transmitMinidumpFile(dumpIn);
        } catch (IOException e) {
            AppLog.error(TAG, "Failed to upload " + file.getName() + ": " + e.getMessage());
        } finally {
            if (dumpIn != null) {
                try {
                    dumpIn.close();
                } catch (IOException e) {}
            }
            // finish runs whatever happened above: it writes the closing boundary and disconnects.
            // Its errors are dropped so the caller still goes on to delete the file.
            try {
                connection.finish();
            } catch (IOException e) {}
        }
    }

    private void uploadMetadata(URL url, Set metadataProviders) {
        SocorroUploader connection = new SocorroUploader();
        try {
            connection.connect(url);
            connection.transmitMetadata(metadataProviders, 0);
        } catch (IOException e) {
            AppLog.error(TAG, "Failed to upload crash metadata");
        } finally {
            try {
                connection.finish();
            } catch (IOException e) {}
        }
    }

    synchronized public void uploadFromProviders(Set metadataProviders) {
        try {
            URL url = new URL(getServerUrl());
            uploadMetadata(url, metadataProviders);
        } catch (MalformedURLException e) {
            AppLog.error(TAG, "Malformed crash handler url, no crash dumps will be uploaded");
        }
    }

    synchronized public void uploadWithoutDump() {
        uploadFromProviders(mMetadataProviders);
    }

    /**
     * A non-directory path, or a directory with no matching files, returns without contacting the
     * server.
     */
    synchronized public void uploadFromDirectory(File directory) {
        if (!directory.isDirectory())
            return;

        File[] dumpFiles = listCrashDumps(directory);
        if (dumpFiles.length == 0)
            return;

        URL url;
        try {
            url = new URL(getServerUrl());
        } catch (MalformedURLException e) {
            AppLog.error(TAG, "Malformed crash handler url, no crash dumps will be uploaded");

            // With no usable URL the dumps can never be sent, so they are discarded rather than
            // kept.
            for (File file : dumpFiles)
                file.delete();

            return;
        }

        if (dumpFiles.length == 0) {
            uploadMetadata(url, mMetadataProviders);
        } else {
            // Each file is deleted right after its upload attempt, whether that attempt succeeded
            // or was only logged, so a dump is tried at most once.
            for (File file : dumpFiles) {
                uploadFile(file, url);
                file.delete();
            }
        }
    }

    private File[] listCrashDumps(File directory) {
        if (mFilenameFilter == null) {
            mFilenameFilter = createFilenameFilter();
        }

        return directory.listFiles(mFilenameFilter);
    }

    /**
     * Protected so subclasses can choose which file names count as crash dumps; the default
     * accepts names ending in ".dmp".
     */
    protected FilenameFilter createFilenameFilter() {
        return new FilenameFilter() {
            private static final String sDumpSuffix = ".dmp";

            public boolean accept(File dir, String name) {
                return name.endsWith(sDumpSuffix);
            }
        };
    }
}
