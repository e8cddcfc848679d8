/*
 * Extends RelativeLayout layout params with start/end alignment options read from XML. applyRules
 * turns them into left/right rules once the layout direction is known, then reattaches the params
 * to the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class AlignedLayoutParams extends RelativeLayout.LayoutParams {
    public int alignStartId;
    public int alignEndId;
    public boolean parentStart;
    public boolean parentEnd;
    public int startSiblingId;
    public int endSiblingId;

    public AlignedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 5 follow the order of the styleable array. A missing id reads as 0 and a
        // missing flag as false, and the array is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LayoutDirectionRelativeLayout_LayoutParams);
        alignStartId = a.getResourceId(0, 0);
        alignEndId = a.getResourceId(1, 0);
        parentStart = a.getBoolean(2, false);
        parentEnd = a.getBoolean(3, false);
        startSiblingId = a.getResourceId(4, 0);
        endSiblingId = a.getResourceId(5, 0);
        a.recycle();
    }

    public void applyRules(View view, boolean rtl) {
        // Rules are added in pairs, so when only one side has an id, the other side gets anchor 0
        // and has no rule. For example, alignStartId with rtl true yields ALIGN_RIGHT to that id.
        if (this.alignStartId != 0 || this.alignEndId != 0) {
            this.addRule(rtl ? RelativeLayout.ALIGN_RIGHT : RelativeLayout.ALIGN_LEFT, this.alignStartId);
            this.addRule(rtl ? RelativeLayout.ALIGN_LEFT : RelativeLayout.ALIGN_RIGHT, this.alignEndId);
        }
        if (this.parentStart || this.parentEnd) {
            this.addRule(rtl ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT, this.parentStart ? RelativeLayout.TRUE : 0);
            this.addRule(rtl ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, this.parentEnd ? RelativeLayout.TRUE : 0);
        }
        if (this.startSiblingId != 0 || this.endSiblingId != 0) {
            this.addRule(rtl ? RelativeLayout.RIGHT_OF : RelativeLayout.LEFT_OF, this.startSiblingId);
            this.addRule(rtl ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF, this.endSiblingId);
        }

        // Setting the params again makes the view pick up the new rules. Calling applyRules again
        // with the other direction overwrites both rules of each pair.
        view.setLayoutParams(this);
    }
}
