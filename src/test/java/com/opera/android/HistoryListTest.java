package com.opera.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Pages loaded show in the History list under their day, newest first, a domain's rows grouped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HistoryListTest.Yesterday.class)
public class HistoryListTest {
    /** The app, started with a visit of yesterday that the engine kept from an earlier run. */
    public static class Yesterday extends OperaApplication {
        @Override
        public void onCreate() {
            try {
                // The file is written before super.onCreate, so the app finds it at startup.
                // 86400000 ms is 24 hours, which puts the old visit on the previous day.
                Files.writeString(new File(getFilesDir(), "bream.json").toPath(), "{next:2,default:0,compressed:0,uncompressed:0,credentials:{},"
                        + "engines:[],history:[{id:1,url:'http://old.example/',title:'Old page',visits:1,time:" + (System.currentTimeMillis() - 86400000L) + "}]}");
            } catch (java.io.IOException e) {
                // onCreate cannot throw IOException, so the failure is wrapped in an unchecked
                // exception.
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void loadedPagesShowByDayNewestFirst() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            for (String path : new String[] {"/a", "/b"}) {
                HistoryPanel.load(browser, Browsers.url(server, path));
            }
            View history = HistoryPanel.open(browser);
            List<String> rows = HistoryPanel.rows(history);
            // The expected order is the Today heading, then the domain row for both local pages,
            // then Yesterday and the old page. The row list becomes the failure message.
            assertTrue(rows.toString(), rows.indexOf("Today") == 0 && rows.indexOf("Today") < rows.indexOf("127.0.0.1")
                    && rows.indexOf("127.0.0.1") < rows.indexOf("Yesterday") && rows.indexOf("Yesterday") < rows.indexOf("Old page"));
            // The domain row starts collapsed, so the pages under it are not listed yet.
            assertTrue(rows.toString(), !rows.contains("Page /a"));

            HistoryPanel.row(history, "127.0.0.1").performClick();
            Browsers.idle();
            rows = HistoryPanel.rows(history);
            // Once expanded, the domain lists /b above /a, newest first, and all of it still comes
            // before Yesterday.
            assertTrue(rows.toString(), rows.indexOf("127.0.0.1") < rows.indexOf("Page /b")
                    && rows.indexOf("Page /b") < rows.indexOf("Page /a") && rows.indexOf("Page /a") < rows.indexOf("Yesterday"));
        } finally {
            server.stop(0);
        }
    }
}
