/*
 * A full-size container that positions one bubble view next to a spawner rectangle, optionally
 * with a decoration view above or below it. Callers inflate the bubble with setBubbleView, then
 * give it a spawner; this registers a global-layout listener that re-reads the spawner's screen
 * rect and requests layout when it moves. During onMeasure, BubblePlacement measures the children
 * and picks a side, and computePlacement stores the chosen anchor and rect. onLayout then places
 * the bubble and the active decoration from that shared state. Clicks on the layout call dismiss,
 * which removes the view from its parent, posts a removal event and notifies the cancel listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class BubbleLayout extends ViewGroup {

    /**
     * Spawner bounds in screen coordinates, as getScreenRect produces. BubblePlacement converts
     * them to this layout's content coordinates.
     */
    protected Rect spawnerRect;
    /**
     * Pixel shift added to both bubble edges in onLayout, taken from the bubble's layout params.
     * Placement's maxWidth already excludes twice this value.
     */
    protected int horizontalOffset;
    protected View bubbleView;
    protected View aboveDecoration;
    protected View belowDecoration;
    /**
     * Either aboveDecoration, belowDecoration or null, chosen in onMeasure from anchorPosition.
     * Only this one is re-measured to the bubble's width and laid out.
     */
    protected View activeDecoration;
    protected BubblePlacement placement;
    protected SpawnerRectProvider spawner;
    /**
     * Region for the bubble plus its active decoration, in content coordinates before padding and
     * horizontalOffset are added. setPlacement writes it in place.
     */
    protected Rect bubbleRect;

    private boolean bubbleVisible;
    private boolean allowVerticalResize;
    /**
     * Pixels by which the bubble overlaps the decoration above it. It is package-visible because
     * BubblePlacement.getOffset subtracts it.
     */
    int topMargin;
    int bottomMargin;
    private int leftMargin;
    private int rightMargin;
    private BubbleCancelListener cancelListener;
    private AnchorPosition anchorPosition;

    /**
     * Builds the view's on-screen bounds from getLocationOnScreen plus its current width and
     * height. For example, a 100x40 view at (20,300) gives (20,300,120,340).
     */
    public static Rect getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    /**
     * All three constructors set the same defaults: no anchor, bubble visible, vertical resizing
     * allowed, and a click listener that dismisses the bubble.
     */
    public BubbleLayout(Context context) {
        super(context);
        anchorPosition = AnchorPosition.NONE;
        bubbleRect = new Rect();
        // The placement keeps a reference back to this layout and reads its children, margins and
        // padding while measuring.
        placement = new BubblePlacement(this);
        bubbleVisible = true;
        allowVerticalResize = true;
        initView();
    }

    public BubbleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        anchorPosition = AnchorPosition.NONE;
        bubbleRect = new Rect();
        placement = new BubblePlacement(this);
        bubbleVisible = true;
        allowVerticalResize = true;
        initView();
    }

    public BubbleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        anchorPosition = AnchorPosition.NONE;
        bubbleRect = new Rect();
        placement = new BubblePlacement(this);
        bubbleVisible = true;
        allowVerticalResize = true;
        initView();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Children inflated with this layout as parent get BubbleLayoutParams from
        // generateLayoutParams(AttributeSet). setBubbleView relies on this when it casts.
        return params instanceof BubbleLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new BubbleLayoutParams(getContext(), null);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new BubbleLayoutParams(getContext(), attributeSet);
    }

    protected void initView() {
        setOnClickListener(new BubbleClickListener(this));
    }

    /**
     * When true, a bubble that would cross the top or bottom edge is clipped to that edge. When
     * false, it is shifted back inside instead (see BubblePlacement.computeAboveRect and
     * computeBelowRect).
     */
    public void setAllowVerticalResize(boolean allowVerticalResize) {
        this.allowVerticalResize = allowVerticalResize;
    }

    /**
     * Call this once, before the first measure. It inflates the bubble at child index 0, reads its
     * BubbleLayoutParams, inflates the optional decorations and resolves the four margins.
     */
    public void setBubbleView(int layoutResId) {
        assert bubbleView == null;
        bubbleView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(bubbleView, 0);
        BubbleLayoutParams layoutParams = (BubbleLayoutParams) bubbleView.getLayoutParams();
        horizontalOffset = layoutParams.offset;
        // Each decoration is inserted at index 1, so after both calls the child order is bubble,
        // below decoration, above decoration.
        aboveDecoration = inflateDecoration(layoutParams.aboveResId);
        belowDecoration = inflateDecoration(layoutParams.belowResId);
        boolean defaultMargins = layoutParams.fullWidth;
        // An unset margin (Integer.MAX_VALUE) falls back to the bubble's own padding when
        // fullWidth is set, and to 0 otherwise. For example, an unset leftMargin with fullWidth
        // true and paddingLeft 12 gives leftMargin 12.
        leftMargin = layoutParams.leftMargin == Integer.MAX_VALUE ? defaultMargins ? bubbleView
                .getPaddingLeft() : 0 : layoutParams.leftMargin;
        topMargin = layoutParams.topMargin == Integer.MAX_VALUE ? defaultMargins ? bubbleView
                .getPaddingTop() : 0 : layoutParams.topMargin;
        rightMargin = layoutParams.rightMargin == Integer.MAX_VALUE ? defaultMargins ? bubbleView
                .getPaddingRight() : 0 : layoutParams.rightMargin;
        bottomMargin = layoutParams.bottomMargin == Integer.MAX_VALUE ? defaultMargins ? bubbleView
                .getPaddingBottom() : 0 : layoutParams.bottomMargin;
        // Hook for subclasses, run once the bubble, decorations and margins are in place.
        // PopupMenu finds its item container here.
        onBubbleViewReady();
    }


    public View getBubbleView() {
        return bubbleView;
    }

    /**
     * A resource id of 0 means no decoration and returns null. Otherwise the view starts INVISIBLE
     * until onMeasure picks it as the active one.
     */
    private View inflateDecoration(int layoutResId) {
        View view = null;
        if (layoutResId != 0) {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            addView(view, 1);
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * The bubble is hidden with INVISIBLE rather than GONE, and the decorations follow its
     * visibility.
     */
    public void setBubbleVisibility(boolean visible) {
        assert bubbleView != null;
        bubbleVisible = visible;
        bubbleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        updateDecorationVisibility();
    }

    /**
     * A decoration is VISIBLE only if it is the active one and the bubble is visible. Any other
     * decoration is set INVISIBLE.
     */
    private void updateDecorationVisibility() {
        if (aboveDecoration != null) {
            aboveDecoration.setVisibility((bubbleVisible && (activeDecoration == aboveDecoration)) ? View.VISIBLE
                    : View.INVISIBLE);
        }
        if (belowDecoration != null) {
            belowDecoration.setVisibility((bubbleVisible && (activeDecoration == belowDecoration)) ? View.VISIBLE
                    : View.INVISIBLE);
        }
    }

    public void setOnCancelledListener(BubbleCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Requests layout only when a rect was already set. The first rect is just stored, to be used
     * by the next measure.
     */
    public void setSpawnerRect(Rect rect) {
        if (spawnerRect != null) {
            requestLayout();
        }
        spawnerRect = rect;
    }

    protected Rect getSpawnerRect() {
        return spawnerRect;
    }

    /**
     * Call this once. It registers a BubbleLayoutListener that re-reads the spawner rect on every
     * global layout, then reads the rect immediately. The listener stays registered until
     * removeBubble clears spawner.
     */
    public void setSpawner(SpawnerRectProvider spawnerRect) {
        assert spawner == null;
        spawner = spawnerRect;
        getViewTreeObserver().addOnGlobalLayoutListener(new BubbleLayoutListener(this));
        updateSpawnerRect();
    }

    public void setSpawnerView(View view) {
        assert view != null;
        setSpawner(new ViewSpawner(this, view));
    }

    /**
     * Requests layout only when the rect differs from the stored one; Rect.equals compares all
     * four edges and is false against null. Without this check, every global layout would request
     * another layout even when the spawner has not moved.
     */
    void updateSpawnerRect() {
        Rect r = spawner.getRect();
        if (!r.equals(spawnerRect)) {
            spawnerRect = r;
            requestLayout();
        }
    }

    protected void onBubbleViewReady() {
    }

    public void onAttachedToGroup(ViewGroup viewGroup) {
    }

    /**
     * Removes the bubble first, then notifies the cancel listener. In an animated PopupMenu,
     * removal from the parent actually happens later, when the fade-out ends.
     */
    public void dismiss() {
        removeBubble();
        if (cancelListener != null) {
            cancelListener.onCancelled(this);
        }
    }

    /**
     * Clearing spawner makes the global layout listener unregister itself on its next call. The
     * BubbleRemovedEvent is posted only if the view had a parent.
     */
    protected void removeBubble() {
        // The parent is read before removal because removeView detaches this view from it.
        ViewParent parent = getParent();
        spawner = null;
        if (parent != null) {
            assert parent instanceof ViewGroup;
            ((ViewGroup) parent).removeView(this);
            EventBus.post(new BubbleRemovedEvent(this));
        }
    }

    /**
     * Takes the full size offered by the parent and lets placement measure the children and pick a
     * side. It then measures the bubble exactly to bubbleRect, minus the active decoration's
     * height plus the margin where the two overlap.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int measuredWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        int measuredHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        // placement.layout reads the spawner rect and the parent's screen position. So spawnerRect
        // must be set and this layout attached to a parent View before measuring.
        placement.layout(measuredWidth, measuredHeight);
        computePlacement(placement);
        int overlap = 0;
        if (anchorPosition == AnchorPosition.ABOVE) {
            activeDecoration = aboveDecoration;
            overlap = topMargin;
        } else if (anchorPosition == AnchorPosition.BELOW) {
            activeDecoration = belowDecoration;
            overlap = bottomMargin;
        } else {
            activeDecoration = null;
        }
        // Example: a bubbleRect height of 200, a decoration 30 tall and an overlap of 6 give a
        // bubble height of 200 - (30 - 6) = 176.
        int bubbleHeight = bubbleRect.height();
        if (activeDecoration != null) {
            bubbleHeight -= activeDecoration.getMeasuredHeight() - overlap;
        }
        updateDecorationVisibility();
        bubbleView.measure(MeasureSpec.makeMeasureSpec(bubbleRect.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bubbleHeight, MeasureSpec.EXACTLY));
        // The active decoration is re-measured to at most the bubble's width minus both side
        // margins, so it stays within those margins.
        if (activeDecoration != null) {
            measureDecoration(activeDecoration, MeasureSpec.AT_MOST,
                    (bubbleView.getMeasuredWidth() - leftMargin) - rightMargin,
                    bubbleView.getMeasuredHeight());
        }
    }

    /**
     * Prefers BELOW when the bubble plus its lower decoration fits in the space above the spawner;
     * the bubble then sits above the spawner with the decoration beneath it. Next is ABOVE, which
     * puts the bubble below the spawner, then centred on the spawner. Last, with no decoration, it
     * uses whichever side has more room, and a tie goes to the top.
     */
    public void computePlacement(BubblePlacement placement) {
        AnchorPosition anchor;
        Rect rect;
        if (placement.fitsBelow()) {
            anchor = AnchorPosition.BELOW;
            rect = placement.computeAboveRect(allowVerticalResize, anchor);
        } else if (placement.fitsAbove()) {
            anchor = AnchorPosition.ABOVE;
            rect = placement.computeBelowRect(allowVerticalResize, anchor);
        } else if (placement.fitsCentered()) {
            anchor = AnchorPosition.NONE;
            rect = placement.computeCenteredRect(anchor);
        } else {
            anchor = AnchorPosition.NONE;
            rect = placement.getTopSpace() >= placement.getBottomSpace() ? placement
                    .computeAboveRect(allowVerticalResize, anchor) : placement
                    .computeBelowRect(allowVerticalResize, anchor);
        }
        setPlacement(anchor, rect);
    }

    /**
     * Copies the edges into the existing bubbleRect rather than keeping a passed Rect. onLayout
     * reads the stored anchor and edges.
     */
    protected void setPlacement(AnchorPosition anchor, int left, int top, int right, int bottom) {
        anchorPosition = anchor;
        bubbleRect.left = left;
        bubbleRect.top = top;
        bubbleRect.right = right;
        bubbleRect.bottom = bottom;
    }

    protected void setPlacement(AnchorPosition anchor, Rect rect) {
        setPlacement(anchor, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Measures any child against size with the given mode; a MATCH_PARENT (-1) dimension always
     * becomes EXACTLY size. BubblePlacement passes mode 0, MeasureSpec.UNSPECIFIED, for the bubble
     * itself.
     */
    void measureDecoration(View decoration, int mode, int width, int height) {
        ViewGroup.LayoutParams layoutParams = decoration.getLayoutParams();
        decoration
                .measure(getChildSpec(mode, width, layoutParams.width), getChildSpec(mode, height,
                        layoutParams.height));
    }

    /**
     * Other dimensions go through ViewGroup.getChildMeasureSpec with no padding. So under AT_MOST,
     * WRAP_CONTENT becomes AT_MOST size and a fixed pixel size stays exact.
     */
    private int getChildSpec(int mode, int size, int layoutSize) {
        if (layoutSize == -1) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return getChildMeasureSpec(MeasureSpec.makeMeasureSpec(size, mode), 0, layoutSize);
    }

    /**
     * Places the decoration at the anchored edge of bubbleRect and makes the bubble overlap it by
     * the margin, then adds padding to every coordinate. With ABOVE, a bubbleRect top of 100 and a
     * decoration 20 tall with topMargin 5, the decoration spans 100..120 and the bubble starts at
     * 115.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        assert bubbleView != null;
        int top1 = 0;
        int bottom1 = 0;
        int top2;
        int bottom2 = 0;
        if (anchorPosition == AnchorPosition.ABOVE) {
            top2 = bubbleRect.top;
            bottom2 = top2 + getVisibleDecorationHeight();
            top1 = bottom2 - topMargin;
            bottom1 = bubbleRect.bottom;
        } else if (anchorPosition == AnchorPosition.BELOW) {
            bottom2 = bubbleRect.bottom;
            top2 = bottom2 - getVisibleDecorationHeight();
            top1 = bubbleRect.top;
            bottom1 = bottomMargin + top2;
        } else {
            top2 = 0;
            top1 = bubbleRect.top;
            bottom1 = bubbleRect.bottom;
        }
        // horizontalOffset moves the bubble but not the decoration's clamping base, which is taken
        // from these shifted edges.
        int left1 = bubbleRect.left + horizontalOffset;
        int right1 = bubbleRect.right + horizontalOffset;
        if (activeDecoration != null) {
            // The decoration is centred on the spawner, then clamped inside the bubble's margins,
            // and the right clamp wins if the two conflict. For example, a spawner with left 50
            // and width 40 and a decoration 20 wide gives 60. That is then limited to at least
            // left1+leftMargin and at most right1-rightMargin-20.
            int left2 = Math.min(Math.max(placement.anchorRect.left
                            + (placement.anchorRect.width() - getVisibleDecorationWidth()) / 2,
                    left1 + leftMargin), (right1 - rightMargin) - getVisibleDecorationWidth());
            int right2 = left2 + getVisibleDecorationWidth();
            activeDecoration.layout(left2 + getPaddingLeft(), top2 + getPaddingTop(), right2
                    + getPaddingLeft(), bottom2 + getPaddingTop());
        }
        bubbleView.layout(getPaddingLeft() + left1, top1 + getPaddingTop(), getPaddingLeft()
                + right1, bottom1 + getPaddingTop());
    }

    private int getVisibleDecorationWidth() {
        return activeDecoration != null ? activeDecoration.getMeasuredWidth() : 0;
    }

    private int getVisibleDecorationHeight() {
        return activeDecoration != null ? activeDecoration.getMeasuredHeight() : 0;
    }
}
