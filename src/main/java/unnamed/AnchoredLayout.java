/*
 * Places a popup against a thin strip at the top or bottom of its anchor instead of the whole
 * anchor rectangle. setAnchor must be called before placement for this to apply.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

public class AnchoredLayout extends PopupMenu {
    private Anchor anchor;
    private AnchorPosition edge;

    public AnchoredLayout(Context context) {
        super(context);
    }

    public void setAnchor(Anchor anchor, AnchorPosition edge) {
        this.anchor = anchor;
        this.edge = edge;
    }

    @Override
    public void computePlacement(BubblePlacement p) {
        if (anchor == null) {
            super.computePlacement(p);
        } else {
            // Works on a copy, so p.anchorRect stays untouched. With top 100, bottom 300 and an
            // offset of 40, TOP gives bottom 140 and BOTTOM gives top 260. An offset larger than
            // the height leaves the rect as it is.
            Rect rect = new Rect(p.anchorRect);
            if (anchor == Anchor.TOP) {
                rect.bottom = Math.min(rect.bottom, rect.top + p.getOffset(edge));
            } else {
                rect.top = Math.max(rect.top, rect.bottom - p.getOffset(edge));
            }
            setPlacement(edge, rect);
        }
    }
}
