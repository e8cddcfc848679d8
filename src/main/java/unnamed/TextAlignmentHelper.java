/*
 * Tracks whether a TextView's text runs right-to-left, and turns text-relative or view-relative
 * start/end alignments into absolute LEFT or RIGHT gravity. updateAlignment detects the text
 * direction. On a change, it reapplies gravity for the text start/end alignments and notifies
 * listeners. Resolving gravity combines the view's layout direction, read through an RtlCheck cast
 * of the view, with the cached text direction.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextAlignmentHelper {
    /**
     * Cached text direction; it starts false and changes only in updateAlignment.
     */
    private boolean rtl;
    private final TextView textView;
    private final List<RtlListener> listeners = new ArrayList<>();
    /**
     * TEXT_ALIGNMENT_GRAVITY leaves the view's gravity untouched and never casts the view to
     * RtlCheck.
     */
    private int alignment = View.TEXT_ALIGNMENT_GRAVITY;

    private TextAlignmentHelper(TextView textView) {
        this.textView = textView;
    }

    /**
     * Creates an alignment helper for the given {@code TextView}. The {@code TextView}
     * must implement {@link RtlCheck} when an alignment other than
     * {@code TEXT_ALIGNMENT_GRAVITY} is set.
     */
    public static TextAlignmentHelper forView(TextView textView) {
        return new TextAlignmentHelper(textView);
    }

    public boolean isRtl() {
        return rtl;
    }

    public boolean isStartOrEnd() {
        return alignment == View.TEXT_ALIGNMENT_TEXT_START || alignment == View.TEXT_ALIGNMENT_TEXT_END;
    }

    public void setAlignment(int alignment) {
        // Nothing is applied here; refresh reapplies the new alignment to the view.
        this.alignment = alignment;
    }

    public int getAlignment() {
        return alignment;
    }

    public void addListener(RtlListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RtlListener listener) {
        listeners.remove(listener);
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /**
     * Re-detects whether the text is right-to-left. On a change, reapplies a
     * text start/end alignment and notifies the listeners.
     */
    public void updateAlignment() {
        boolean isRtlText = textIsRtl();
        if (isRtlText != rtl) {
            rtl = isRtlText;
            // Only text start/end alignments depend on the text direction, so the view-relative
            // ones need no update.
            if (isStartOrEnd())
                applyGravity();
            // Listeners run after the gravity has been updated.
            for (RtlListener listener : listeners)
                listener.onRtlChanged(rtl);
        }
    }

    /**
     * Reapplies the text alignment to the TextView's current gravity.
     *
     * @see #applyAlignment(int)
     */
    public void refresh() {
        applyGravity();
    }

    /**
     * Replaces the horizontal part of the given gravity with the one resolved
     * from the alignment.
     *
     * @see #refresh()
     */
    public int applyAlignment(int gravity) {
        if (alignment != View.TEXT_ALIGNMENT_GRAVITY) {
            RtlCheck rtlCheck = (RtlCheck)textView;
            boolean isRtl = rtlCheck.isRtl();
            // Strips the horizontal bits and the relative flag so START/END are replaced by
            // LEFT/RIGHT; vertical bits stay. For example, CENTER_VERTICAL|START with an LTR
            // view-start alignment becomes CENTER_VERTICAL|LEFT.
            gravity &= ~(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.HORIZONTAL_GRAVITY_MASK);
            gravity |= resolveGravity(alignment, isRtl);
        }

        return gravity;
    }

    private void applyGravity() {
        if (alignment != View.TEXT_ALIGNMENT_GRAVITY)
            textView.setGravity(applyAlignment(textView.getGravity()));
    }

    private boolean textIsRtl() {
        return LayoutDirectionUtils.isRtlText(textView.getText().toString());
    }

    private int resolveGravity(int alignment, boolean isRtlResolvedLayout) {
        switch (alignment) {
            case View.TEXT_ALIGNMENT_TEXT_START:
            {
                // When layout and text directions differ, the text's start is the view's end: an
                // LTR layout with RTL text gives VIEW_END, then RIGHT.
                int viewAlignment = (isRtlResolvedLayout != rtl)
                        ? View.TEXT_ALIGNMENT_VIEW_END : View.TEXT_ALIGNMENT_VIEW_START;
                return resolveGravity(viewAlignment, isRtlResolvedLayout);
            }
            case View.TEXT_ALIGNMENT_TEXT_END:
            {
                int viewAlignment = (isRtlResolvedLayout != rtl)
                        ? View.TEXT_ALIGNMENT_VIEW_START : View.TEXT_ALIGNMENT_VIEW_END;
                return resolveGravity(viewAlignment, isRtlResolvedLayout);
            }
            case View.TEXT_ALIGNMENT_VIEW_START:
                // View start is RIGHT in an RTL layout and LEFT otherwise.
                return isRtlResolvedLayout ? Gravity.RIGHT : Gravity.LEFT;
            case View.TEXT_ALIGNMENT_VIEW_END:
                return !isRtlResolvedLayout ? Gravity.RIGHT : Gravity.LEFT;
            default:
                assert false : "Alignment not implemented!";
                // Other alignments contribute no horizontal bits when assertions are off.
                return 0;
        }
    }
}
