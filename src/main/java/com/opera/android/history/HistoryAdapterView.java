/*
 * A scrolling history list that lays adapter rows out as a vertical stack of section layouts, in
 * one column or in two columns split by a drawn line. collectSections starts a
 * HistorySectionLayout at each SECTION row, covering that row and the non-section rows after it.
 * positionSections gives each section a y position and sums contentHeight, which onMeasure adds to
 * the padding so the view grows taller than its viewport and scrolls with scrollTo. In ordinary
 * layout (updateState null), only sections that overlap the scroll window are attached.
 * insertItems, expandSection, replaceItems and scrollToSection instead install a ScrollCalculator,
 * so onLayout goes through layoutSections, which compares section snapshots through
 * ItemMoveAnimator. run drives fling scrolling from a Scroller and reposts itself every 16 ms.
 */
package com.opera.android.history;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.AdapterDataObserver;
import unnamed.ChildSnapshot;
import unnamed.ColorResources;
import unnamed.DimensionResources;
import unnamed.DrawableResources;
import unnamed.EntryList;
import unnamed.HistoryAdapter;
import unnamed.HistoryRow;
import unnamed.HistoryGroup;
import unnamed.HistoryRefreshController;
import unnamed.HistorySectionLayout;
import unnamed.ItemMoveAnimator;
import unnamed.HistoryViewType;
import unnamed.ResourceIds;
import unnamed.ScrollCalculator;
import unnamed.ScrollGestureListener;
import unnamed.StyleableIds;

public class HistoryAdapterView extends AdapterView
    implements View.OnClickListener, View.OnLongClickListener, Runnable
{
    /**
     * Static pools of detached views shared by every instance; section views are kept apart so
     * obtainSectionView and obtainEntryView each reuse the matching kind.
     */
    private static final List sectionScrapPool = new LinkedList();

    private static final List scrapPool = new LinkedList();
    /**
     * Handed to the ItemMoveAnimator, told onAnimationComplete when layoutSections has nothing to
     * animate, and given scrollToSection's pending callback.
     */
    private final HistoryRefreshController scrollHandler = new HistoryRefreshController(this);
    private final ItemMoveAnimator layoutHelper;
    private final Paint paint;
    /**
     * Registered on the current adapter in setAdapter and unregistered when the adapter is
     * replaced.
     */
    private final AdapterDataObserver dataObserver;
    private final Paint linePaint;
    private final Rect lineRect;
    /**
     * Holds every section built from the adapter, in adapter order; only those that isVisible
     * accepts are attached as children.
     */
    private final List visibleSections;
    /**
     * Adapter positions of SECTION rows, cleared and refilled on each rebuildSections.
     */
    private final Set sectionStarts;
    /**
     * Old sections parked during rebuildSections so obtainSection can reuse them; it is cleared
     * again before the rebuild returns.
     */
    private final List recycledSections;
    private boolean suppressAwakenScrollBars;
    private Scroller scroller;
    private HistoryAdapter adapter;
    /**
     * When true, onClick does nothing and onLongClick returns false; it is set only through the
     * static setter.
     */
    private boolean clicksDisabled;
    private GestureDetector gestureDetector;
    private boolean twoColumns;
    /**
     * Height taken from the last measure spec, which is the visible window; contentHeight is the
     * stacked height of all sections from positionSections.
     */
    private int viewportHeight;
    private int contentHeight;
    /**
     * Filled by measureSections from sample views and reset to 0 when the adapter is cleared.
     */
    private int sectionHeight;
    private int itemHeight;
    private GradientDrawable fadeDrawable;
    private Bitmap milestoneBitmap;
    private int lineWidth;
    private int underlineThickness;
    /**
     * Non-null while an insert, expand, replace or scroll-to update runs; isUpdating and onLayout
     * branch on it.
     */
    private ScrollCalculator updateState;
    private int fadeHeight;


    /**
     * The static accessors below let other classes read or set this view's private fields and call
     * its private helpers.
     */
    public static int getViewPosition(HistoryAdapterView view, View historyEntry)
    {
        return view.getEntryPosition(historyEntry);
    }

    public static View getSectionViewOf(HistoryAdapterView view, int position)
    {
        return view.obtainSectionView(position);
    }

    public static Scroller setScroller(HistoryAdapterView view, Scroller scroller)
    {
        // Returns the value it stores, so a caller can assign and use the scroller in one
        // expression.
        return view.scroller = scroller;
    }

    public static HistoryAdapter adapterOf(HistoryAdapterView historyAdapterView)
    {
        return historyAdapterView.adapter;
    }

    public static ScrollCalculator setUpdateState(HistoryAdapterView view,
            ScrollCalculator scrollCalculator)
    {
        view.updateState = scrollCalculator;
        return scrollCalculator;
    }

    public static void recycleView(View historySectionView)
    {
        scrapView(historySectionView);
    }

    public static void recycleViews(List sections)
    {
        scrapViews(sections);
    }

    public static boolean setClicksDisabled(HistoryAdapterView view, boolean clicksDisabled)
    {
        return view.clicksDisabled = clicksDisabled;
    }

    public static View getEntryViewOf(HistoryAdapterView view, int position)
    {
        return view.obtainEntryView(position);
    }

    public static HistoryRow getEntry(View child)
    {
        return tagOf(child);
    }

    public static ScrollCalculator getUpdateState(HistoryAdapterView view)
    {
        return view.updateState;
    }

    public static void updateLayoutOf(HistoryAdapterView view) {
        view.updateLayout();
    }

    public static void setScrollYOf(HistoryAdapterView view, int scrollY) {
        view.setYScroll(scrollY);
    }

    public static int getSectionHeight(HistoryAdapterView view) {
        return view.sectionHeight;
    }

    public static int getItemHeight(HistoryAdapterView view) {
        return view.itemHeight;
    }

    public static int getViewportHeight(HistoryAdapterView view) {
        return view.viewportHeight;
    }

    public static boolean isTwoColumns(HistoryAdapterView view) {
        return view.twoColumns;
    }

    public static Bitmap getMilestoneBitmap(HistoryAdapterView view) {
        return view.milestoneBitmap;
    }

    public static int getLineWidth(HistoryAdapterView view) {
        return view.lineWidth;
    }

    public static Paint getLinePaint(HistoryAdapterView view) {
        return view.linePaint;
    }

    public static Set getSectionStarts(HistoryAdapterView view) {
        return view.sectionStarts;
    }

    public static int getUnderlineThickness(HistoryAdapterView view) {
        return view.underlineThickness;
    }

    public static Scroller getScrollerOf(HistoryAdapterView view) {
        return view.scroller;
    }

    public static int getScrollableHeightOf(HistoryAdapterView view) {
        return view.getScrollableHeight();
    }

    public void setAdapter(Adapter adapter) {
        setAdapter((HistoryAdapter) adapter);
    }

    /**
     * Unlike the other constructors, this one reads no attributes, so twoColumns starts false.
     */
    public HistoryAdapterView(Context context) {
        super(context);
        layoutHelper = new ItemMoveAnimator(scrollHandler);
        paint = new Paint();
        dataObserver = new AdapterDataObserver(this);
        // Defaults that stand until onFinishInflate and updateMetrics replace them with
        // resource-based values.
        lineWidth = 2;
        underlineThickness = lineWidth;
        fadeHeight = 8;
        linePaint = new Paint();
        lineRect = new Rect();
        visibleSections = new LinkedList();
        sectionStarts = new HashSet();
        recycledSections = new LinkedList();
    }

    public HistoryAdapterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        layoutHelper = new ItemMoveAnimator(scrollHandler);
        paint = new Paint();
        dataObserver = new AdapterDataObserver(this);
        lineWidth = 2;
        underlineThickness = lineWidth;
        fadeHeight = 8;
        linePaint = new Paint();
        lineRect = new Rect();
        visibleSections = new LinkedList();
        sectionStarts = new HashSet();
        recycledSections = new LinkedList();
        readAttributes(context, attributeSet);
    }

    public HistoryAdapterView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        layoutHelper = new ItemMoveAnimator(scrollHandler);
        paint = new Paint();
        dataObserver = new AdapterDataObserver(this);
        lineWidth = 2;
        underlineThickness = lineWidth;
        fadeHeight = 8;
        linePaint = new Paint();
        lineRect = new Rect();
        visibleSections = new LinkedList();
        sectionStarts = new HashSet();
        recycledSections = new LinkedList();
        readAttributes(context, attributeSet);
    }

    private static void scrapViews(List sections) {
        if (!sections.isEmpty()) {
            // Only the first view goes through scrapView to choose a pool; the rest are added to
            // the general pool unchecked, and the caller's list is emptied.
            scrapView((View) sections.remove(0));
            scrapPool.addAll(sections);
            sections.clear();
        }
    }

    private static void scrapView(View historySectionView) {
        // Requires the view to carry a HistoryRow tag under history_entry.
        boolean use = tagOf(historySectionView).getType() == HistoryViewType.SECTION ? true: false;

        if (use) {
            sectionScrapPool.add(historySectionView);
        } else {
            scrapPool.add(historySectionView);
        }
    }

    public boolean isUpdating() {
        // True exactly while updateState is set, from the start of an animated update until it is
        // cleared through the static setter.
        return updateState != null;
    }

    private View obtainSectionView(int position) {
        // Reuses a pooled section view when one exists; otherwise the adapter is given null and
        // creates one.
        View view = bindView(sectionScrapPool.isEmpty() ? null : (View) sectionScrapPool.remove(0), position);

        assert tagOf(view).getType() == HistoryViewType.SECTION;

        return view;
    }

    private View obtainEntryView(int position) {
        View recycled = scrapPool.isEmpty() ? null : (View) scrapPool.remove(0);
        // Pooled views must already be detached from any parent before they are rebound.
        assert recycled == null || recycled.getParent() == null;
        View child = bindView(recycled, position);

        // Marks the rebound child with history_entry_force_measure and requests layout so it is
        // measured again.
        child.setTag(ResourceIds.history_entry_force_measure, true);
        child.requestLayout();

        return child;
    }

    private View bindView(View recycled, int position) {
        View view = adapter.getView(position, recycled, this);

        // getEntryPosition reads this tag back when the view is clicked.
        view.setTag(ResourceIds.history_entry_position, position);

        return view;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.HistoryAdapterView);

        // Attribute index 0 turns on two-column mode; it defaults to a single column.
        twoColumns = array.getBoolean(0, false);
        array.recycle();
    }

    public void onFinishInflate() {
        Resources resources = getResources();

        gestureDetector = new GestureDetector(getContext(), new ScrollGestureListener(this));
        // The gesture listener gets scroll and fling callbacks, and double-tap handling is turned
        // off.
        gestureDetector.setOnDoubleTapListener(null);
        fadeHeight = resources.getDimensionPixelSize(DimensionResources.tablet_history_fade_height);

        Drawable milestoneDrawable = resources.getDrawable(DrawableResources.history_milestone);
        assert milestoneDrawable instanceof BitmapDrawable;

        milestoneBitmap = ((BitmapDrawable) milestoneDrawable).getBitmap();
        assert milestoneBitmap != null;
        updateMetrics();

        int mainBgColor = getResources().getColor(ColorResources.main_bg);
        // The same colour with zero alpha, so the gradient fades from opaque background to
        // transparent.
        int alphaMainBgColor = Color.argb(0, Color.red(mainBgColor), Color.green(mainBgColor), Color.blue(mainBgColor));

        fadeDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{mainBgColor, alphaMainBgColor});
        linePaint.setColor(resources.getColor(ColorResources.tablet_history_line));
        // ViewGroups default to willNotDraw; this turns full drawing on for the line and fades.
        setWillNotDraw(false);
    }

    private void updateMetrics() {
        Resources resources = getResources();

        // Picks a line width with the same parity as the milestone width: a 24-pixel bitmap gives
        // 2 and a 23-pixel one gives 1. The assert expects the bitmap height to share that parity.
        lineWidth = (milestoneBitmap.getWidth() % 2 == 0 ? 2 : 1);
        assert milestoneBitmap.getHeight() % 2 == lineWidth % 2;

        // A single column uses the underline dimension resource; two columns reuse the line width.
        if (!twoColumns)
            underlineThickness = resources.getDimensionPixelSize(DimensionResources.section_underline_thickness);
        else
            underlineThickness = lineWidth;
    }

    public void setSelection(int position) {
    }

    public View getSelectedView() {
        return null;
    }

    public HistoryAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HistoryAdapter historyAdapter) {
        // Setting the same adapter again is a no-op.
        if (adapter != historyAdapter) {
            if (adapter != null) {
                adapter.unregisterDataSetObserver(dataObserver);
            }

            adapter = historyAdapter;

            if (adapter != null) {
                adapter.registerDataSetObserver(dataObserver);
                // Recomputes section and item heights from the new adapter's sample views.
                measureSections();
            } else {
                sectionHeight = (itemHeight = 0);
            }

            // Rebuilds the sections, or only flags the running update as animating if one is in
            // progress.
            updateLayout();
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every touch is consumed; the gesture detector turns it into scrolls and flings.
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
       // Children lose the event only when the gesture detector reports it handled, such as a
       // scroll.
       return gestureDetector.onTouchEvent(motionEvent);
    }

    public void onClick(View view) {
        if (!clicksDisabled) {
            int entryPos = getEntryPosition(view);
            // getEntryColumn always returns 0, and that value goes in the listener's id argument.
            int entryColumn = getEntryColumn(view);

            AdapterView.OnItemClickListener itemClickListener = getOnItemClickListener();

            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, view, entryPos, entryColumn);
            }
        }
    }

    public boolean onLongClick(View view) {
        if (clicksDisabled) {
            return false;
        }

        int entryPos = getEntryPosition(view);
        int entryColumn = getEntryColumn(view);

        AdapterView.OnItemLongClickListener itemLongClickListener = getOnItemLongClickListener();

        if (itemLongClickListener == null) {
            return false;
        }

        return itemLongClickListener.onItemLongClick(this, view, entryPos, entryColumn);
    }

    /**
     * Runs through postDelayed to advance a fling. If an update has started, the fling is dropped
     * without reposting. Otherwise the position is clamped to 0 through the scrollable height, and
     * the fling ends when the scroller finishes or hits a bound; if not, the next step is posted
     * 16 ms later. For example, with maxScroll 500 and currY 520, it scrolls to 500 and clears the
     * scroller.
     */
    public void run() {
        if (isUpdating()) {
            scroller.abortAnimation();
            scroller = null;
        } else {
            assert scroller != null;

            scroller.computeScrollOffset();

            int currY = scroller.getCurrY();
            int maxScroll = getScrollableHeight();

            assert maxScroll >= 0;

            if (scroller.isFinished() || currY <= 0 || currY >= maxScroll) {
                currY = Math.min(maxScroll, Math.max(0, currY));
                scroller.abortAnimation();
                scroller = null;
            } else {
                postDelayed(this, 16);
            }

            setYScroll(currY);
        }
    }

    private void setYScroll(int y) {
        // Only the vertical offset changes; the horizontal scroll is kept.
        if (y != getScrollY()) {
            scrollTo(getScrollX(), y);
        }
    }

    public void onScrollChanged(int currentScrollX, int currentScrollY, int oldScrollX, int oldScrollY) {
        // Every scroll change lays the sections out again, so sections entering the window are
        // attached and those leaving are detached.
        layoutWithScroll(getMeasuredWidth());
    }

    public int computeVerticalScrollExtent() {
        int height = getHeight();

        // With viewport 800 and height 2000, the extent is 800 * 800 / 2000 = 320, and a scrollY
        // of 600 gives an offset of 600 * 800 / 2000 = 240; a zero height yields 0 instead of
        // dividing.
        return height > 0 ? viewportHeight * viewportHeight / height : 0;
    }

    public int computeVerticalScrollOffset() {
        int height = getHeight();

        return height > 0 ? getScrollY() * viewportHeight / height : 0;
    }

    public int computeVerticalScrollRange() {
        return getHeight();
    }

    protected void dispatchDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int contentWidth = measuredWidth - getPaddingLeft() - getPaddingRight();

        if (twoColumns) {
            int left = getPaddingLeft();
            // Centres the divider in the content area; for a content width of 1000 and a line
            // width of 2 it starts 499 pixels in from the left padding.
            int contentLeft = (contentWidth - lineWidth) / 2;

            int lineLeft = contentLeft + left;
            int lineRight = lineLeft + lineWidth;

            lineRect.set(lineLeft, 0, lineRight, getMeasuredHeight());
            canvas.drawRect(lineRect, linePaint);
        }

        // Children are drawn after the divider and before the fades, so sections cover the line
        // and the fades cover the sections.
        super.dispatchDraw(canvas);

        int currentScrollY = getScrollY();

        // Placed at the scroll offset so the fade stays at the top edge of the visible window.
        int topFadeTop = currentScrollY;
        int topFadeBottom = topFadeTop + fadeHeight;
        fadeDrawable.setBounds(0, topFadeTop, measuredWidth, topFadeBottom);
        fadeDrawable.draw(canvas);

        // The bottom fade reuses the same gradient, drawn upside down.
        canvas.save();
        // A 180-degree turn about (width / 2, scrollY) maps y to 2 * scrollY - y. With scrollY
        // 100, viewport 800 and fade 8, the band -700 to -692 lands at 892 to 900, the bottom
        // edge, with the gradient flipped.
        canvas.rotate(180, measuredWidth / 2, currentScrollY);
        int bottomFadeTop = currentScrollY - viewportHeight;
        int bottomFadeBottom = bottomFadeTop + fadeHeight;
        fadeDrawable.setBounds(0, bottomFadeTop, measuredWidth, bottomFadeBottom);
        fadeDrawable.draw(canvas);
        canvas.restore();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPaddings = getPaddingTop() + getPaddingBottom();

        // The spec size is taken as the viewport whatever the mode.
        viewportHeight = height;

        // A width change makes each section drop its layout so it is measured again at the new
        // width.
        if (width != getMeasuredWidth()) {
            Iterator sectionsIterator = visibleSections.iterator();
            do {
                if (!sectionsIterator.hasNext()) break;
                ((HistorySectionLayout) sectionsIterator.next()).invalidateLayout();
            } while (true);
        }

        // Never shorter than the viewport: with viewport 800, padding 20 and content 1500 it
        // measures 1520, leaving 720 to scroll.
        setMeasuredDimension(width, Math.max(height, verticalPaddings + contentHeight));
        // Clamps the current scroll into the new scrollable range after a size change.
        setYScroll(Math.max(0, Math.min(getScrollY(), getScrollableHeight())));
    }

    protected void onLayout(boolean hasChanged, int left, int top, int right, int bottom) {
        int width = right - left;

        // Plain scrolling layout applies when no update is active; otherwise the update-driven
        // path runs.
        if (updateState == null) {
            layoutWithScroll(width);
        } else {
            layoutSections(width);
        }
    }

    private void layoutSections(int width)
    {
        assert updateState != null;

        // Once the animation has begun (the scrolling flag is set), later layout passes do nothing
        // until the update ends.
        boolean isScrolling = ScrollCalculator.isScrolling(updateState);
        if (!isScrolling) {
            if (ScrollCalculator.isReversed(updateState)) {
                layoutPlain(width);
            } else {
                layoutAnimated(width);
            }
            // Compares the sections captured when the update began with this post-layout snapshot.
            // If ItemMoveAnimator has nothing to animate, the update completes at once; otherwise
            // the scrolling flag is set.
            updateState.layout = snapshotSections();
            if (!ItemMoveAnimator.animate(layoutHelper, ScrollCalculator.getSections(updateState), updateState.layout, milestoneBitmap.getWidth())) {
                scrollHandler.onAnimationComplete();
            } else
                ScrollCalculator.setScrolling(updateState, true);
        }
    }

    private void layoutAnimated(int width)
    {
        HistorySectionLayout section = ScrollCalculator.findSectionFor(updateState, ScrollCalculator.getSections(updateState));
        int offset = ScrollCalculator.getOffset(updateState);

        // The target section's count is lowered by offset while y positions are computed and
        // sections reset, then raised back for measuring and laying out, then lowered again.
        // Section positions therefore come from the reduced count, while the section's own
        // children are laid out at the full count.
        HistorySectionLayout.decreaseSectionCount(section, offset);
        positionSections();

        for (Iterator sections = visibleSections.iterator(); sections.hasNext(); ((HistorySectionLayout)sections.next()).reset());

        HistorySectionLayout.increaseSectionCount(section, offset);
        layoutChildren(width, true, false);
        HistorySectionLayout.decreaseSectionCount(section, offset);
    }

    private void layoutPlain(int width)
    {
        layoutChildren(width, false, false);
    }

    private void layoutWithScroll(int width)
    {
        layoutChildren(width, false, true);
    }

    private void layoutChildren(int width, boolean isAnimating, boolean scrolling)
    {
        int itemPadding = getPaddingLeft();
        width -= getPaddingRight() + itemPadding;
        int itemOffset = milestoneBitmap.getWidth();
        int itemWidth = width;

        if (twoColumns) {
            // With 1000 pixels after padding and a 24-pixel milestone, itemWidth is 488 and each
            // section is 512 wide. Right-aligned sections start at padding + 488, so the two
            // columns overlap by the milestone width in the middle.
            itemWidth = (width - itemOffset) / 2;
            width = itemWidth + itemOffset;
        }

        int measuredWithSpec = MeasureSpec.makeMeasureSpec(width, 0x40000000);
        int measuredHeightSpec = MeasureSpec.makeMeasureSpec(0, 0);
        int childIndex = 0;

        Iterator sections = visibleSections.iterator();
        while (sections.hasNext()) {
            HistorySectionLayout layout = (HistorySectionLayout) sections.next();
            boolean hasParent = layout.getParent() != null;

            // Off-screen sections are detached and reset but kept in visibleSections for later.
            if (!isVisible(layout)) {
                if (hasParent) {
                    removeViewInLayout(layout);
                }

                layout.reset();
            } else {
                if (!hasParent) {
                    LayoutParams lp = layout.getLayoutParams();

                    if (lp == null) {
                        lp = generateDefaultLayoutParams();
                    }

                    // Using childIndex keeps the attached children in section order, and the final
                    // true suppresses another layout request.
                    addViewInLayout(layout, childIndex, lp, true);
                }

                int left = (HistorySectionLayout.isRightAligned(layout) ? itemPadding + itemWidth : itemPadding);
                int top = layout.getYPosition();

                // A section is measured and laid out fully the first time; after that it is only
                // moved by offsets and asked to refresh its visible range.
                if (!layout.isLaidOut()) {
                    layout.measure(measuredWithSpec, measuredHeightSpec);
                    layout.layout(left, top, left + width, top + layout.getTotalHeight());
                } else {
                    layout.offsetLeftAndRight(left - layout.getLeft());
                    layout.offsetTopAndBottom(top - layout.getTop());
                    HistorySectionLayout.callRefreshVisibleRange(layout, isAnimating, scrolling);
                }

                childIndex++;
            }
        }

        // Redraws so the divider and fades match the new positions.
        invalidate();
    }

    private boolean isVisible(HistorySectionLayout historySectionLayout) {
        boolean inRange = false;

        // During a reversed update, visibility depends on updateState.isInRange for the section's
        // start rather than on the scroll window.
        if (updateState != null && ScrollCalculator.isReversed(updateState)) {
            inRange = updateState.isInRange(HistorySectionLayout.getSectionStart(historySectionLayout));
        } else {
            int sectionTop = historySectionLayout.getYPosition();
            int sectionBottom = sectionTop + historySectionLayout.getTotalHeight();

            int top = getScrollY();
            int bottom = top + viewportHeight;

            // Strict overlap test: with scrollY 100 and viewport 800, a section from 850 to 1000
            // is visible, but one starting at 900 is not.
            if (sectionBottom > top && sectionTop < bottom) {
                inRange = true;
            }
        }

        return inRange;
    }

    private void rebuildSections() {
        // Current sections move to recycledSections so obtainSection can hand them out again
        // during collectSections.
        if (!visibleSections.isEmpty()) {
            recycledSections.addAll(visibleSections);
            visibleSections.clear();
        }

        sectionStarts.clear();
        for (Iterator recycledSectionsIterator = recycledSections.iterator(); recycledSectionsIterator.hasNext(); ((HistorySectionLayout)recycledSectionsIterator.next()).reset());

        visibleSections.addAll(collectSections());
        positionSections();
        // Any recycled sections not reused are dropped here.
        recycledSections.clear();
    }

    // In two-column mode each section goes to the shorter column; the second column starts one section header lower.
    private void positionSections() {
        // rightY is the column of sections that are not right-aligned; leftY is the right-aligned
        // column. With no sections, contentHeight still ends as sectionHeight.
        int leftY = 0 + sectionHeight;
        int rightY = 0;

        Iterator visibleSectionsIterator = visibleSections.iterator();
        while (visibleSectionsIterator.hasNext()) {
            HistorySectionLayout layout = (HistorySectionLayout) visibleSectionsIterator.next();
            // Trace with sectionHeight 60, itemHeight 40 and sections 200, 150 and 100 tall in two
            // columns. The first goes at 0 (rightY 200), the second right-aligned at 60 (leftY
            // 210), the third at 200 (rightY 300), giving contentHeight 300. Equal column ends
            // push leftY down one item.
            if (rightY == leftY) {
                leftY += itemHeight;
            }

            int sectionHeight = layout.getTotalHeight();

            boolean belongsToLeftSide = (twoColumns ? rightY <= leftY : true);
            if (belongsToLeftSide) {
                layout.setYPosition(rightY);
                layout.disableRightAligned();
                rightY += sectionHeight;
            } else {
                layout.setYPosition(leftY);
                layout.enableRightAligned();
                leftY += sectionHeight;
            }
        }

        contentHeight = Math.max(rightY, leftY);
    }

    private List collectSections() {
        List sections = new ArrayList();
        // With no adapter there are no rows and so no sections.
        int entryCount = adapter == null ? 0 : adapter.getCount();

        int pos = 0;

        while (pos < entryCount) {
            HistoryRow entry = adapter.getEntry(pos);

            // Every block must start with a SECTION row. For rows S a b S c, the first section
            // covers positions 0 to 2 and the next starts at 3 with one entry.
            assert entry.getType() == HistoryViewType.SECTION;

            int sectionLength = getSectionLength(pos + 1);

            assert sectionLength >= 1;

            sections.add(obtainSection(pos, sectionLength));
            sectionStarts.add(pos);
            pos += 1 + sectionLength;
        }
        return sections;
    }

    private HistorySectionLayout obtainSection(int firstEntry, int entryCount) {
        HistorySectionLayout section;
        if (recycledSections.isEmpty()) {
            section = new HistorySectionLayout(this, getContext());
        } else {
            section = (HistorySectionLayout) recycledSections.remove(0);
        }

        // The count includes the header row, so in the example above the first section gets 3.
        section.setSection(firstEntry, entryCount + 1);

        return section;
    }

    /**
     * Counts consecutive non-section rows from firstEntry up to the next SECTION row or the end of
     * the adapter.
     */
    private int getSectionLength(int firstEntry) {
        int entryCount = adapter.getCount();
        int position = firstEntry;

        while (position < entryCount) {
            HistoryRow entry = adapter.getEntry(position);

            if (entry.getType() == HistoryViewType.SECTION) {
                break;
            }

            position += 1;
        }

        return position - firstEntry;
    }

    private void measureSections() {
        // Sample header and row views are measured at a fixed width of 450 pixels with
        // unconstrained height.
        int widthSpec = MeasureSpec.makeMeasureSpec(450, 0x40000000);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, 0);
        View sectionView = adapter.getTodayView((ViewGroup) this);

        assert sectionView != null;
        assert tagOf(sectionView).getType() == HistoryViewType.SECTION;
        sectionView.measure(widthSpec, heightSpec);

        int sectionViewHeight = sectionView.getMeasuredHeight();
        View dummyView = adapter.getDummyView(this);

        assert dummyView != null;
        assert tagOf(dummyView).getType() != HistoryViewType.SECTION;
        dummyView.measure(widthSpec, heightSpec);
        itemHeight = dummyView.getMeasuredHeight();

        if (twoColumns) {
            // Rounds the header plus milestone height up to a whole number of item rows: with a
            // header of 50, a milestone of 24 and rows of 40, the section height is 2 * 40 = 80.
            sectionHeight = itemHeight * ((sectionViewHeight + milestoneBitmap.getHeight() + itemHeight - 1) / itemHeight);
        } else {
            sectionHeight = sectionViewHeight;
        }
    }

    private int getScrollableHeight() {
        // Measured height beyond the viewport, never negative.
        return Math.max(0, getMeasuredHeight() - viewportHeight);
    }

    private static HistoryRow tagOf(View child) {
        return (HistoryRow) child.getTag(ResourceIds.history_entry);
    }

    private int getEntryPosition(View view) {
        return ((Integer) view.getTag(ResourceIds.history_entry_position)).intValue();
    }

    private int getEntryColumn(View view) {
        return 0;
    }

    private void updateLayout() {
        if (isUpdating()) {
            // While an update runs, data changes only mark it as animating and the rebuild is
            // skipped.
            ScrollCalculator.setAnimating(updateState, true);
        } else {
            refreshEmptyView();
            rebuildSections();
            requestLayout();
        }
    }

    private void refreshEmptyView() {
        View emptyView = getEmptyView();

        if (emptyView != null) {
            // Re-setting the same empty view makes AdapterView re-check whether to show it for the
            // current data.
            setEmptyView(null);
            setEmptyView(emptyView);
        }
    }

    public void setSuppressAwakenScrollBars(boolean suppress) {
        suppressAwakenScrollBars = suppress;
    }

    protected boolean awakenScrollBars() {
        // While suppressed, scroll bars are not awakened and false is returned.
        return suppressAwakenScrollBars ? false: super.awakenScrollBars();
    }

    protected boolean awakenScrollBars(int startDelay) {
        return suppressAwakenScrollBars ? false: super.awakenScrollBars(startDelay);
    }

    protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
        return suppressAwakenScrollBars ? false: super.awakenScrollBars(startDelay, invalidate);
    }

    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();

        // The superclass state is wrapped in a Bundle along with scrollY; unwrapState reverses
        // this and passes any non-Bundle state through unchanged.
        state.putParcelable("instanceState", super.onSaveInstanceState());
        state.putInt("scrollY", getScrollY());
        return state;
    }

    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(unwrapState(state));
    }

    private Parcelable unwrapState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundleState = (Bundle) state;

            setYScroll(bundleState.getInt("scrollY", 0));
            state = bundleState.getParcelable("instanceState");
        }

        return state;
    }

    public void insertItems(HistoryGroup group, int position) {
        assert !isUpdating();

        // The snapshot must be taken before the adapter changes so the animation can compare the
        // old layout with the new one; the items go in after the header at position.
        updateState = new ScrollCalculator(snapshotSections(), position, group.getItems().size(), true);
        adapter.insertItems(position + 1, group.getItems());
        rebuildSections();
        layoutSections(getWidth());
    }

    public void expandSection(int position) {
        assert !isUpdating();
        assert position > 0;

        // Snapshots the current sections and starts the update at the row before position; unlike
        // insertItems, it does not change the adapter.
        updateState = new ScrollCalculator(snapshotSections(), position - 1, 1, true);
        rebuildSections();
        layoutSections(getWidth());
    }

    public void replaceItems(HistoryGroup historyGroup, int position) {
        assert !isUpdating();

        int itemCount = historyGroup.getItems().size();

        // The sections are not rebuilt here; only the animated layout runs.
        updateState = new ScrollCalculator(snapshotSections(), position, itemCount, false);
        layoutSections(getWidth());
    }

    public void scrollToSection(int position, int itemCount, Runnable callback) {
        assert callback != null;

        assert !isUpdating();

        ScrollCalculator calculator = new ScrollCalculator(snapshotSections(), position - 1, 1, false);

        HistorySectionLayout layout = ScrollCalculator.findSectionFor(calculator, ScrollCalculator.getSections(calculator));
        int childCount = HistorySectionLayout.getChildViews(layout).size();
        // If the section already has itemCount + 2 child views, the callback runs immediately;
        // otherwise it is stored on the controller and an animated layout starts.
        int desiredChildCount = itemCount + 2;

        if (childCount == desiredChildCount) {
            callback.run();
        } else {
            updateState = calculator;
            HistoryRefreshController.setPendingCallback(scrollHandler, callback);
            layoutSections(getWidth());
        }
    }

    private EntryList snapshotSections() {
        // Records one ChildSnapshot per section, in list order.
        List snapshot = new ArrayList(visibleSections.size());
        Iterator sectionIterator = visibleSections.iterator();

        while (sectionIterator.hasNext()) {
            HistorySectionLayout section = (HistorySectionLayout) sectionIterator.next();

            snapshot.add(new ChildSnapshot(section));
        }

        return new EntryList(snapshot);
    }

    public void setTwoColumns(boolean enabled) {
        if (twoColumns != enabled) {
            // Switching modes changes the section height, the metrics and the column assignment,
            // so all three are recomputed.
            twoColumns = enabled;
            measureSections();
            updateMetrics();
            rebuildSections();
        }
    }
}
