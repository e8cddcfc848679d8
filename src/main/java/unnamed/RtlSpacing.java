/*
 * Holds start and end padding, start and end margins, and gravity flags read from LayoutDirection
 * attributes, and applies them to a view as left and right values for the current direction.
 * Padding follows the view's own direction. Margins and gravity follow the nearest DirectionClient
 * ancestor, or the context when there is none. The layout params type decides which updates apply.
 * fromAttributes builds an instance, or returns null when none of the styleable's attributes is
 * present.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class RtlSpacing {
    /**
     * -5000 marks an unset value; apply and updateMargins skip it, and fromAttributes keeps it
     * when an attribute is absent.
     */
    public int paddingStart = -5000;
    public int paddingEnd = -5000;
    public int marginStart = -5000;
    public int marginEnd = -5000;
    public boolean startGravity = false;
    public boolean endGravity = false;

    public void apply(View view) {
        int left;
        int right = -5000;
        boolean rtl = LayoutDirectionUtils.isRtlView(view);
        // Padding changes only if at least one side is set; an unset side keeps the view's current
        // left or right padding.
        if (this.paddingStart != -5000 || this.paddingEnd != -5000) {
            if (rtl) {
                left = this.paddingEnd;
            } else {
                left = this.paddingStart;
            }
            if (rtl) {
                right = this.paddingStart;
            } else {
                right = this.paddingEnd;
            }
            // For example, in RTL with paddingStart 8 and paddingEnd unset, left keeps its current
            // value and right becomes 8.
            view.setPadding(left == -5000 ? view.getPaddingLeft() : left, view.getPaddingTop(), right == -5000 ? view.getPaddingRight() : right, view.getPaddingBottom());
        }
        // Unlike padding, margins and gravity use the enclosing DirectionClient's resolved
        // direction, with the context as the fallback.
        DirectionClient parent = LayoutDirectionUtils.findParentDirection(view);
        boolean parentRtl = true;
        if (parent == null) {
            parentRtl = DirectionResolver.isContextRtl(view.getContext()) == 1;
        } else if (parent.getLayoutDirectionResolver().getResolvedDirection() != 1) {
            parentRtl = false;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // LinearLayout and FrameLayout params are tested before MarginLayoutParams, which both
        // extend. They get gravity and margins, other margin params get margins only, and any
        // other params are left unchanged.
        if (lp instanceof LinearLayout.LayoutParams) {
            applyToLinear(view, parentRtl, (LinearLayout.LayoutParams) lp);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            applyToFrame(view, parentRtl, (FrameLayout.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            applyToMargins(view, parentRtl, (ViewGroup.MarginLayoutParams) lp);
        }
    }

    private void applyToLinear(View view, boolean rtl, LinearLayout.LayoutParams lp) {
        int newGravity = resolveGravity(lp.gravity, rtl);
        boolean changeLp = updateMargins(lp, rtl);
        // setLayoutParams runs only when a margin or the gravity actually changed, which avoids a
        // needless relayout request.
        if (changeLp || newGravity != lp.gravity) {
            lp.gravity = newGravity;
            view.setLayoutParams(lp);
        }
    }

    private void applyToFrame(View view, boolean rtl, FrameLayout.LayoutParams lp) {
        int newGravity = resolveGravity(lp.gravity, rtl);
        boolean changeLp = updateMargins(lp, rtl);
        if (changeLp || newGravity != lp.gravity) {
            lp.gravity = newGravity;
            view.setLayoutParams(lp);
        }
    }

    private void applyToMargins(View view, boolean rtl, ViewGroup.MarginLayoutParams lp) {
        if (updateMargins(lp, rtl)) {
            view.setLayoutParams(lp);
        }
    }

    /**
     * If either margin is set, the unset one becomes 0 rather than keeping its value, unlike
     * padding; in LTR, marginStart 12 alone gives a left margin of 12 and a right margin of 0.
     * Returns whether either side changed.
     */
    private boolean updateMargins(ViewGroup.MarginLayoutParams marginLp, boolean rtl) {
        int start;
        int end;
        boolean changeLp = false;
        if (this.marginStart != -5000 || this.marginEnd != -5000) {
            if (this.marginStart != -5000) {
                start = this.marginStart;
            } else {
                start = 0;
            }
            if (this.marginEnd != -5000) {
                end = this.marginEnd;
            } else {
                end = 0;
            }
            if (rtl) {
                changeLp = false | (marginLp.rightMargin != start || marginLp.leftMargin != end);
                marginLp.rightMargin = start;
                marginLp.leftMargin = end;
            } else {
                changeLp = false | (marginLp.leftMargin != start || marginLp.rightMargin != end);
                marginLp.leftMargin = start;
                marginLp.rightMargin = end;
            }
        }
        return changeLp;
    }

    /**
     * Only when start or end gravity is requested: a negative gravity becomes 0 and otherwise the
     * horizontal bits are cleared. Start then adds RIGHT (5) in RTL or LEFT (3) otherwise, and end
     * adds the opposite side. For example, LTR with startGravity and gravity 17 gives 16 after
     * masking, then 19.
     */
    private int resolveGravity(int gravity, boolean rtl) {
        if (this.startGravity || this.endGravity) {
            if (gravity < 0) {
                gravity = 0;
            } else {
                // clear the horizontal gravity bits
                gravity &= -8388616;
            }
        }
        if (this.startGravity) {
            gravity |= rtl ? 5 : 3;
        }
        return this.endGravity ? gravity | (!rtl ? 5 : 3) : gravity;
    }

    public static RtlSpacing fromAttributes(Context context, AttributeSet attrs) {
        TypedArray layoutAttrs = context.obtainStyledAttributes(attrs, StyleableIds.LayoutDirection);
        int indexCount = layoutAttrs.getIndexCount();
        // Returns null when none of the styleable's attributes appears, recycling the TypedArray
        // on both paths.
        if (indexCount == 0) {
            layoutAttrs.recycle();
            return null;
        }
        RtlSpacing spacing = new RtlSpacing();
        spacing.paddingStart = layoutAttrs.getLayoutDimension(5, spacing.paddingStart);
        spacing.paddingEnd = layoutAttrs.getLayoutDimension(6, spacing.paddingEnd);
        spacing.marginStart = layoutAttrs.getLayoutDimension(3, spacing.marginStart);
        spacing.marginEnd = layoutAttrs.getLayoutDimension(4, spacing.marginEnd);
        spacing.startGravity = layoutAttrs.getBoolean(1, spacing.startGravity);
        spacing.endGravity = layoutAttrs.getBoolean(2, spacing.endGravity);
        layoutAttrs.recycle();
        return spacing;
    }
}
