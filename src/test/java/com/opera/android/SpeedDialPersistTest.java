package com.opera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ResourceIds;

/**
 * Favorites survive a restart: the speed dial shows what the store kept in the app's files from the
 * last run, and a favorite added now is written there for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialPersistTest {
    @Test
    public void keptFavoritesShowAndNewOnesAreKept() throws Exception {
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "favorites.json");
        Files.write(kept.toPath(), ("{\"id\":1,\"next\":5,\"children\":[{\"id\":2,\"children\":[]},{\"id\":3,\"children\":[]},"
                + "{\"id\":4,\"title\":\"Kept\",\"url\":\"http://127.0.0.1:1/kept\"}]}").getBytes());
        ChromiumActivity browser = SpeedDials.start();
        SpeedDials.load(browser, "operaui://startpage?idx=1");
        assertNotNull(SpeedDials.tile(browser, "Kept"));

        ViewGroup grid = (ViewGroup) browser.findViewById(ResourceIds.grid);
        SpeedDials.click(grid.getChildAt(grid.getChildCount() - 1));
        EditText input = (EditText) browser.findViewById(ResourceIds.favorite_match_input);
        input.setText("http://127.0.0.1:1/added");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Browsers.idle();
        String file = new String(Files.readAllBytes(kept.toPath())).replace("\\/", "/");
        assertTrue(file, file.contains("http://127.0.0.1:1/kept") && file.contains("http://127.0.0.1:1/added"));
    }
}
