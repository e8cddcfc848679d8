// Stand-in for Chromium's org.chromium.content.browser.ContentViewClient (Chromium is not available
// here): what a page tells its embedder. Short names as the app overrides them; the defaults do
// nothing. a(KeyEvent) = shouldOverrideKeyEvent: true for the keys the page must not take.
package org.chromium.content.browser;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;

public class ContentViewClient {
    /** A text selection: a() its rectangle, b() its text, c() can cut, d() can paste. */
    public static class SelectionInfo {
        private final Rect rect;
        private final String text;
        private final boolean canCut, canPaste;

        public SelectionInfo(Rect rect, String text, boolean canCut, boolean canPaste) {
            this.rect = rect;
            this.text = text;
            this.canCut = canCut;
            this.canPaste = canPaste;
        }

        public Rect a() {
            return rect;
        }

        public String b() {
            return text;
        }

        public boolean c() {
            return canCut;
        }

        public boolean d() {
            return canPaste;
        }
    }

    public void a() {}
    public void b() {}

    /** Selection handle status (0 shown, 1 moved, 2 dragged, 3 hidden) at a position. */
    public void a(int status, Rect position) {}

    /** The looking-glass bitmap for a position. */
    public void a(Bitmap bitmap, Rect position) {}
    public void a(SelectionInfo selection) {}
    public void b(SelectionInfo selection) {}

    public boolean a(KeyEvent event) {
        switch (event.getKeyCode()) {
            // Chromium's version also keeps Ctrl+Tab, Ctrl+W and Ctrl+F4 from the page; this stub
            // returns false for them, so they reach it.
            case KeyEvent.KEYCODE_MENU: case KeyEvent.KEYCODE_HOME: case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL: case KeyEvent.KEYCODE_ENDCALL: case KeyEvent.KEYCODE_POWER:
            case KeyEvent.KEYCODE_HEADSETHOOK: case KeyEvent.KEYCODE_CAMERA: case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_VOLUME_DOWN: case KeyEvent.KEYCODE_VOLUME_MUTE: case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            default:
                return false;
        }
    }

    /** Top-controls and content offsets and the page scale of a frame. */
    public void a(float controlsOffsetY, float contentOffsetY, float scale) {}

    public ContentVideoViewClient c() {
        return null;
    }
}
