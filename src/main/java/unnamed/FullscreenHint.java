/*
 * Runnable that puts the activity's window into fullscreen with the screen kept on, then shows a
 * short toast explaining how to leave fullscreen.
 */
package unnamed;

import android.widget.Toast;

class FullscreenHint implements Runnable {
    final BrowserActivity browser;

    FullscreenHint(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        // FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON
        browser.getWindow().addFlags(1152);
        Toast.makeText(browser.getBaseContext(), ResourceIds2.exit_fullscreen_instructions, Toast.LENGTH_SHORT).show();
    }
}
