/*
 * Checks that history survives a restart across two app runs whose order is fixed by method name.
 * a_ loads a page, finishes the activity and copies the saved state file into a system property.
 * b_ runs with the Restarted application, which writes that text back into its own files directory
 * before startup. b_ then expects the page in History.
 */
package com.opera.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * History survives a restart of the app. Two runs of the app: the first loads a page; the second,
 * in a sandbox of its own (no statics of the first), starts with the files the first left.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HistoryRestartTest {
    /**
     * System properties belong to the JVM rather than to a sandbox, so this key carries the file's
     * text from the first run to the second.
     */
    private static final String KEPT = "history.restart.files";

    /** The second run's app: its files directory holds what the first run wrote. */
    public static class Restarted extends OperaApplication {
        @Override
        public void onCreate() {
            try {
                // The property must already be set by a_firstRunVisitsPage.
                Files.writeString(new File(getFilesDir(), "bream.json").toPath(), System.getProperty(KEPT));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void a_firstRunVisitsPage() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Kept page</title>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            HistoryPanel.load(browser, Browsers.url(server, "/kept"));
            assertTrue(HistoryPanel.rows(HistoryPanel.open(browser)).contains("Kept page"));
            browser.finish();
            // The file text is kept for b_secondRunListsIt, which therefore needs this method to
            // run first in the same JVM.
            System.setProperty(KEPT, Files.readString(new File(browser.getFilesDir(), "bream.json").toPath()));
        } finally {
            server.stop(0);
        }
    }

    /** A distinct instrumentation configuration gives this run a fresh sandbox. */
    @Test
    @Config(application = Restarted.class, instrumentedPackages = "history.restart")
    public void b_secondRunListsIt() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        List<String> rows = HistoryPanel.rows(HistoryPanel.open(browser));
        // No server runs in this method, so the entry can only come from the copied file.
        assertTrue(rows.toString(), rows.contains("Kept page"));
    }
}
