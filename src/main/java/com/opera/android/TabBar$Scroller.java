/*
 * Scrolling host for a single TabBar$Container that restores a saved scroll offset on layout and
 * fades the tabs cut by its two edges. After each scroll or container layout, updateEdgeItems
 * undoes the previous edge effects, finds the first tab reaching past the start edge and the next
 * tab reaching the end edge, and gives each a fade range and a close button enabled only when most
 * of it shows.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.Iterator;

import unnamed.DimensionResources;
import unnamed.MarginReflector;
import unnamed.ResourceIds;

public class TabBar$Scroller extends HorizontalScrollView
{
    /**
     * Index 0 holds the tab at the start edge and index 1 the tab at the end edge; both are reset
     * on the next update.
     */
    private final TabBar$Item[] edgeItems = new TabBar$Item[2];
    /**
     * Scroll offset to apply on the next layout; -1 when none is pending.
     */
    private int pendingScroll = -1;
    private final int fadeWidth = this.getResources().getDimensionPixelSize(DimensionResources.tab_bar_fade);
    private final int fadeAdjust = this.getResources().getDimensionPixelSize(DimensionResources.tab_bar_fade_adjust);

    public TabBar$Scroller(Context context)
    {
        super(context);
        this.setOverScrollMode(2);
    }

    public TabBar$Scroller(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setOverScrollMode(2);
    }

    public TabBar$Scroller(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.setOverScrollMode(2);
    }

    public void setPendingScroll(int position)
    {
        this.pendingScroll = position;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        this.updateEdgeItems();
    }

    /**
     * Item bounds are container coordinates; offset turns scrollEdge into the item's own x. At the
     * start edge open is the share of the close button's width covered by the visible part; at the
     * end edge visibleChunk is the overhang past the edge and open is the share of the close width
     * left showing. The close button stays enabled only from 65 percent.
     */
    private void updateEdgeItem(TabBar$Item item, boolean start, int scrollEdge)
    {
        int itemStart = item.getLeft();
        int visibleChunk = item.getRight() - scrollEdge;
        View close = item.findViewById(ResourceIds.tab_bar_tab_close);
        int w = close.getWidth();
        int offset = scrollEdge - itemStart;
        int open;
        int fadeStart;
        if (start)
        {
            open = visibleChunk >= w ? 100 : visibleChunk * 100 / w;
            fadeStart = 0;
            // As the item first slides under the edge the fade is pushed outward in proportion.
            // Example: fade width 20, adjust 10, 4 pixels hidden: -20 * 6 / 10 = -12, plus offset
            // 4 gives the range -8 to 12; with nothing hidden the range ends at 0 and nothing
            // fades.
            if (scrollEdge - itemStart < this.fadeAdjust)
            {
                fadeStart = this.fadeWidth * -1 * (this.fadeAdjust - (scrollEdge - itemStart)) / this.fadeAdjust;
            }

            fadeStart += offset;
            item.setFadeRange(fadeStart, fadeStart + this.fadeWidth, start);
        }
        else
        {
            open = visibleChunk >= w ? 0 : (w - visibleChunk) * 100 / w;
            fadeStart = 0;
            // Mirror of the start case: with nothing hidden the range begins at the item's width,
            // so no fade is drawn.
            if (visibleChunk < this.fadeAdjust)
            {
                fadeStart = this.fadeWidth * (this.fadeAdjust - visibleChunk) / this.fadeAdjust;
            }

            fadeStart += offset;
            item.setFadeRange(fadeStart - this.fadeWidth, fadeStart, start);
        }

        int index = start ? 0 : 1;
        close.setEnabled(open >= 65);

        assert this.edgeItems[index] == null;

        this.edgeItems[index] = item;
    }

    final void updateEdgeItems()
    {
        for (int i = 0; i < this.edgeItems.length; ++i)
        {
            TabBar$Item item = this.edgeItems[i];
            if (item != null)
            {
                item.setFadeRange(0, 0, false);
                item.findViewById(ResourceIds.tab_bar_tab_close).setEnabled(true);
                this.edgeItems[i] = null;
            }
        }

        int visibleWidth = this.getMeasuredWidth();
        int scroll = this.getScrollX();
        int leftEdge = scroll + this.getPaddingLeft();
        int rightEdge = leftEdge + visibleWidth;
        // One iterator serves both loops, so the end item always comes after the start item and
        // one tab never takes both roles.
        Iterator it = ((TabBar$Container)this.getChildAt(0)).getChildIt();

        TabBar$Item item;
        while(it.hasNext())
        {
            item = (TabBar$Item)it.next();
            if (item.getRight() > leftEdge)
            {
                this.updateEdgeItem(item, true, leftEdge);
                break;
            }
        }

        while(it.hasNext())
        {
            item = (TabBar$Item)it.next();
            if (item.getRight() >= rightEdge)
            {
                this.updateEdgeItem(item, false, rightEdge);
                break;
            }
        }

    }

    /**
     * Forces the container to the viewport width; the container then reports a larger width of its
     * own when its tabs do not fit, which is what makes the row scroll.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        assert this.getChildCount() == 1;

        View child = this.getChildAt(0);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int xPadding = this.getPaddingLeft() + this.getPaddingRight();
        int yPadding = this.getPaddingTop() + this.getPaddingBottom();
        child.measure(MeasureSpec.makeMeasureSpec(width - xPadding, MeasureSpec.EXACTLY), this.getChildMeasureSpec(heightMeasureSpec, yPadding, child.getLayoutParams().height));
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // The offset is clamped to the content width and written into mScrollX before the normal
        // layout runs, then cleared so it is used once.
        if (this.pendingScroll >= 0)
        {
            if (this.getChildCount() > 0)
            {
                View child = this.getChildAt(0);
                this.pendingScroll = Math.min(this.pendingScroll, child.getMeasuredWidth());
                MarginReflector.setField(this, "mScrollX", this.pendingScroll);
            }

            this.pendingScroll = -1;
        }

        super.onLayout(changed, l, t, r, b);
    }
}
