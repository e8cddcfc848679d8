/*
 * Copies the bundled news JSON to a temp file and points "news.data" at that copy, then opens the
 * News page. It then rewrites the file with a new article first in the articles array. A downward
 * drag on the flow must read the file again so the new title becomes the first entry. The After
 * method clears the property.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pulling the flow down fetches the feed again: an article published meanwhile shows. */
@RunWith(RobolectricTestRunner.class)
public class NewsRefreshTest {
    @After
    public void forgetData() {
        System.clearProperty("news.data");
    }

    @Test
    public void pullToRefreshFetchesTheFeedAgain() throws Exception {
        Path data = Files.createTempFile("news", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/standin/news.json")), StandardCharsets.UTF_8);
        // Only the copy is rewritten below, so the bundled JSON is left unchanged for other tests.
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("news.data", data.toString());
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        NewsFlow.open(browser);
        assertFalse(NewsFlow.titles().contains("Lighthouse keeper retires"));

        // The replace needs the exact text "\"articles\": [" with one space; if the JSON is
        // formatted differently nothing is inserted and the last assertion fails.
        Files.write(data, json.replace("\"articles\": [", "\"articles\": [{\"id\": \"n1\", \"category\": \"world\", \"editions\": [\"us-en\"],"
                + " \"time\": \"2030-01-01T00:00:00Z\", \"source\": \"Coast News\", \"title\": \"Lighthouse keeper retires\", \"text\": \"After forty years.\"},")
                .getBytes(StandardCharsets.UTF_8));
        // Pulls the flow 270 px down from y 100, in ten steps.
        NewsFlow.drag(NewsFlow.cards(browser), 100, 370);
        assertEquals("Lighthouse keeper retires", NewsFlow.titles().get(0));
    }
}
