/*
 * Snapshot of paint and extra line spacing pushed by saveState.
 */
package unnamed;

import android.text.TextPaint;

class SavedState {
    public TextPaint paint;
    public float lineSpacingExtra;
}
