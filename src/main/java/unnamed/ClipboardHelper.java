package unnamed;

import android.content.Context;
import android.text.ClipboardManager;

/** Local helper for setting and reading text from the system clipboard. */
public class ClipboardHelper {
    /**
     * Set by init(). Every other method casts it to the text ClipboardManager and fails if init()
     * has not run.
     */
    private static Object clipboardService;

    /** Sets up the ClipboardHelper for future use. */
    public static void init(Context context) {
        clipboardService = context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Check if there is any text in the clipboard. */
    public static boolean hasClipText() {
        return ((android.text.ClipboardManager) clipboardService).hasText();
    }

    /** Called to get any text from the clipboard. */
    public static String getClipText() {
        CharSequence text = ((android.text.ClipboardManager) clipboardService).getText();
        // Null clipboard text is returned as "", so callers can't tell empty from missing.
        return text != null ? text.toString() : "";
    }

    /** Called to set the text in the clipboard. */
    public static void setClipText(String text) {
        ((android.text.ClipboardManager) clipboardService).setText(text);
    }
}
