/*
 * Plain holder of three package-visible fields, with no equals or hashCode of its own.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Text with its bounds and alignment, used as part of a bitmap key.
 */
public class DiscoverButtonLabel {
    Rect bounds;
    TextAlignment alignment;
    String text;
}
