/*
 * Writes a favorites file into the app's files directory before starting, then checks that its
 * favorite shows as a tile. It then adds a favorite through the plus tile and reads the file back
 * to check that it holds both addresses.
 */
package com.opera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Favorites survive a restart: the speed dial shows what the store kept in the app's files from the
 * last run, and a favorite added now is written there for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialPersistTest {
    @Test
    public void keptFavoritesShowAndNewOnesAreKept() throws Exception {
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "favorites.json");
        // The file must exist before the browser starts so that the store can read it. Its root
        // holds two empty folders and then the favorite titled "Kept".
        Files.write(kept.toPath(), ("{\"id\":1,\"next\":5,\"children\":[{\"id\":2,\"children\":[]},{\"id\":3,\"children\":[]},"
                + "{\"id\":4,\"title\":\"Kept\",\"url\":\"http://127.0.0.1:1/kept\"}]}").getBytes());
        ChromiumActivity browser = SpeedDials.start();
        SpeedDials.load(browser, "operaui://startpage?idx=1");
        assertNotNull(SpeedDials.tile(browser, "Kept"));

        SpeedDials.plus(browser, "http://127.0.0.1:1/added");
        // JSON writers may escape slashes as \/, so these are turned back into / before the URLs
        // are searched for.
        String file = new String(Files.readAllBytes(kept.toPath())).replace("\\/", "/");
        // The whole file text is used as the failure message, to show what was written.
        assertTrue(file, file.contains("http://127.0.0.1:1/kept") && file.contains("http://127.0.0.1:1/added"));
    }
}
