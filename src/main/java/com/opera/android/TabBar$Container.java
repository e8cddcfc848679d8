/*
 * Lays out the tab views of one browsing mode in a horizontal row, sizes them to share the
 * available width between a minimum and a maximum, and animates tabs growing in and collapsing
 * out. tabViews keeps the left-to-right order that onMeasure and onLayout walk, while the
 * ViewGroup child order only sets drawing order and is shuffled by bringChildToFront.
 * animatingViews holds views whose grow or collapse has been started; those views take their
 * layout param width in the row, and while any are present close clicks here and the add button in
 * TabBar are ignored. The parent must be a TabBar$Scroller, which scrolls the row when it outgrows
 * the viewport and refreshes its edge fades after each layout.
 */
package com.opera.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.opera.android.custom_views.FadingTextView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.AddTabAnimListener;
import unnamed.BrowsingMode;
import unnamed.ColorResources;
import unnamed.DimenResources;
import unnamed.DimensionResources;
import unnamed.LayoutDirectionUtils;
import unnamed.LayoutIds;
import unnamed.PrivateModeLinearLayout;
import unnamed.RemoveTabAnimListener;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.TabInterface;
import unnamed.UrlUtils;
import unnamed.WidthAnimation;

public class TabBar$Container extends ViewGroup implements View.OnClickListener
{
    /**
     * Tab views in display order; the addView and removeView overrides keep it in step with the
     * children, and bringChildToFront, which only changes drawing order, leaves it untouched.
     */
    private final List tabViews = new LinkedList();
    /**
     * Views with a started grow or collapse animation, emptied by clearAnimations; their layout
     * param width, not their measured width, is the space they occupy in the row.
     */
    private final List animatingViews = new LinkedList();
    /**
     * Minimum gap in milliseconds between two accepted tab clicks, measured on the animation
     * clock.
     */
    private final int clickDebounceMs = 200;
    private long lastClickTime = 0L;
    /**
     * Length of every add and remove animation, and also the start delay used for delayed adds.
     */
    private final int animDuration;
    /**
     * Container width minus horizontal padding, recorded on each measure pass and reused by
     * computeTabWidth between passes.
     */
    private int availableWidth;
    private TabBar tabBar;
    private int minTabWidth;
    private int maxTabWidth;
    /**
     * Most recently added animated tab; onMeasure keeps requesting focus on it so the scroller
     * keeps it in view, and setTabSelected skips its own scrolling while it is set.
     */
    private View lastAddedView;

    public static View setLastAddedView(TabBar$Container container, View view)
    {
        container.lastAddedView = view;
        return view;
    }

    public static View getLastAddedView(TabBar$Container container)
    {
        return container.lastAddedView;
    }

    public static List getAnimatingViews(TabBar$Container container)
    {
        return container.animatingViews;
    }

    static void addTabView(TabBar$Container container, TabInterface tab, int position)
    {
        container.addTabView(tab, position);
    }

    public TabBar$Container(Context context)
    {
        super(context);
        this.animDuration = this.getContext().getResources().getInteger(DimenResources.tab_bar_add_remove_anim_duration);
    }

    public TabBar$Container(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.animDuration = this.getContext().getResources().getInteger(DimenResources.tab_bar_add_remove_anim_duration);
    }

    public TabBar$Container(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs);
        this.animDuration = this.getContext().getResources().getInteger(DimenResources.tab_bar_add_remove_anim_duration);
    }

    public void setTabBar(TabBar tabBar)
    {
        this.tabBar = tabBar;
    }

    /**
     * Rebuilds the row without animation: animations are cleared first so no dropped view stays in
     * animatingViews, tabViews is emptied by hand to match the emptied child list, and tabs are
     * then added at positions 0, 1, 2 and so on in list order.
     */
    public void setTabs(List tabs)
    {
        this.clearAnimations();
        this.removeAllViews();
        this.tabViews.clear();
        int position = 0;

        for (Iterator it = tabs.iterator(); it.hasNext(); ++position)
        {
            TabInterface tab = (TabInterface)it.next();
            this.addTabView(tab, position);
        }

    }

    public int getCurrentScroll()
    {
        return ((TabBar$Scroller)this.getParent()).getScrollX();
    }

    /**
     * The scroller stores the offset and applies it on its next layout.
     */
    public void setPendingScroll(int position)
    {
        ((TabBar$Scroller)this.getParent()).setPendingScroll(position);
    }

    /**
     * Focusing the view makes the scrolling parent bring it into view.
     */
    public void scrollToTab(TabInterface tab)
    {
        View tabView = this.findTabView(tab);
        this.requestChildFocus(tabView, tabView);
    }

    public void setTabTitle(TabInterface tab)
    {
        // Only tabs of the mode the bar shows have views in this container, so tabs of the other
        // mode are ignored.
        if (TabBar.checkPrivateTab(tab) == TabBar.isPrivateModeOf(this.tabBar))
        {
            View view = this.findTabView(tab);
            // Discover pages get a fixed heading from resources instead of the page title.
            String title = UrlUtils.isOperaUiDiscover(tab.getUrl()) ? this.getContext().getResources().getString(ResourceIds2.discover_heading) : tab.getTitle();
            int color = this.getTabTextColor(tab, tab == TabBar.getActiveTab(this.tabBar));
            TextView titleView = (TextView)view.findViewById(ResourceIds.tab_bar_tab_title);
            titleView.setText(title);
            titleView.setTextColor(color);
        }

    }

    /**
     * Fallback title that is applied only while the title view is still empty, so it never
     * replaces a title already shown.
     */
    public void setTabTitleIfEmpty(TabInterface tab, String title)
    {
        if (TabBar.checkPrivateTab(tab) == TabBar.isPrivateModeOf(this.tabBar))
        {
            View view = this.findTabView(tab);
            TextView titleView = (TextView)view.findViewById(ResourceIds.tab_bar_tab_title);
            if (TextUtils.isEmpty(titleView.getText()))
            {
                int color = this.getTabTextColor(tab, tab == TabBar.getActiveTab(this.tabBar));
                titleView.setText(title);
                titleView.setTextColor(color);
            }
        }

    }

    public void setTabSelected(TabInterface tab, boolean selected)
    {
        View view = this.findTabView(tab);
        int color = this.getTabTextColor(tab, selected);
        view.setSelected(selected);
        view.findViewById(ResourceIds.tab_bar_tab_title).setSelected(selected);
        FadingTextView titleView = (FadingTextView)view.findViewById(ResourceIds.tab_bar_tab_title);
        titleView.setTextColor(color);
        titleView.setHasExternalEndingSpace(selected);
        // Only the selected tab shows its close button.
        view.findViewById(ResourceIds.tab_bar_tab_close).setVisibility(selected ? View.VISIBLE : View.GONE);
        // A pending add is scrolled into view from onMeasure instead, and a view not yet laid out
        // (width 0) has no rectangle to show, so both cases skip the request.
        if (selected && this.lastAddedView == null)
        {
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            if (rect.width() > 0)
            {
                ((TabBar$Scroller)this.getParent()).requestChildRectangleOnScreen(view, rect, false);
            }
        }

    }

    public void addTabAnimated(TabInterface tab, int position, boolean immediate)
    {
        // Passing true delays the start by one full animation duration, so the grow can follow a
        // collapse of the same length; false starts it at once.
        this.addTabAnimatedWithDelay(tab, position, immediate ? this.animDuration : 0);
    }

    public void addTabAnimatedWithDelay(TabInterface tab, int position, int startAfterDelay)
    {
        this.addTabAnimatedFull(tab, position, startAfterDelay, 0);
    }

    /**
     * Inserts a zero-width view at position and grows it to width, or to what computeTabWidth
     * gives when width is 0, while fading it in. The target is computed before the view joins
     * animatingViews, so it counts as one of the free tabs sharing the space.
     */
    public void addTabAnimatedFull(TabInterface tab, int position, int startAfterDelay, int width)
    {
        View view = this.createTabView(tab);
        LayoutParams params = view.getLayoutParams();
        params.width = 0;
        this.addView(view, position);
        int finalWidth = width > 0 ? width : this.computeTabWidth(this.getAnimW());
        this.animatingViews.add(view);
        // Drawing every other tab after this one keeps the growing view underneath its neighbours,
        // which hide the part onLayout places outside its slot.
        this.bringOthersToFront(view);
        this.setTabTitle(tab);
        this.lastAddedView = view;
        AnimationSet set = new AnimationSet(false);
        WidthAnimation widthAnim = new WidthAnimation(view, 0, finalWidth);
        widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnim.setDuration((long)this.animDuration);
        widthAnim.setStartOffset((long)startAfterDelay);
        // Fill before applies zero width and zero alpha during the start offset, so a delayed tab
        // does not show at full size while it waits.
        widthAnim.setFillBefore(true);
        set.addAnimation(widthAnim);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0F, 1.0F);
        alphaAnim.setDuration((long)this.animDuration);
        alphaAnim.setStartOffset((long)startAfterDelay);
        alphaAnim.setFillBefore(true);
        set.addAnimation(alphaAnim);
        set.setAnimationListener(new AddTabAnimListener(this, view));
        view.startAnimation(set);
    }

    /**
     * Collapses a tab's view to zero width while fading it out. A view still growing has its add
     * stopped where it is and collapses from its current layout param width; a settled view
     * collapses from its laid-out width.
     */
    public void removeTabAnimated(TabInterface tab)
    {
        View view = this.findTabView(tab);
        this.bringOthersToFront(view);
        int finalWidth;
        if (this.animatingViews.contains(view))
        {
            this.animatingViews.remove(view);
            if (view == this.lastAddedView)
            {
                this.lastAddedView = null;
            }

            finalWidth = view.getLayoutParams().width;
            AnimationSet set = (AnimationSet)view.getAnimation();
            // Detaching the listener before cancelling keeps AddTabAnimListener from handling this
            // view once the add is abandoned.
            set.setAnimationListener(null);
            ((Animation)set.getAnimations().get(0)).cancel();
            view.clearAnimation();
        }
        else
        {
            finalWidth = view.getWidth();
        }

        view.startAnimation(this.buildCollapseAnimation(view, finalWidth));
        // Re-added after clearAnimation so the view counts as animating again, now for the
        // collapse.
        this.animatingViews.add(view);
    }

    /**
     * Collapses every tab view except the one for tab; a null tab collapses them all. A tab
     * without a view is inserted at position 0 with its width capped at both availableWidth and
     * maxTabWidth, starting after one animation duration so it grows as the others finish. Its
     * view is then drawn over the collapsing ones.
     */
    public void setActiveTabView(TabInterface tab)
    {
        this.clearAnimations();
        boolean addView = tab != null;
        Iterator it = this.tabViews.iterator();

        while(it.hasNext())
        {
            View view = (View)it.next();
            if (this.getTabOf(view) == tab)
            {
                addView = false;
            }
            else
            {
                AnimationSet set = this.buildCollapseAnimation(view, view.getWidth());
                set.setFillBefore(true);
                view.startAnimation(set);
                this.animatingViews.add(view);
            }
        }

        if (addView)
        {
            this.addTabAnimatedFull(tab, 0, this.animDuration, Math.min(this.availableWidth, this.maxTabWidth));
        }

        if (tab != null)
        {
            this.bringChildToFront(this.findTabView(tab));
        }

    }

    /**
     * Width-to-zero and fade-out set; fill after keeps the view collapsed and transparent once it
     * ends instead of snapping back, and RemoveTabAnimListener is attached to handle the end.
     */
    private AnimationSet buildCollapseAnimation(View view, int startWidth)
    {
        AnimationSet set = new AnimationSet(false);
        WidthAnimation widthAnim = new WidthAnimation(view, startWidth, 0);
        widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnim.setDuration((long)this.animDuration);
        widthAnim.setFillAfter(true);
        set.addAnimation(widthAnim);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0F, 0.0F);
        alphaAnim.setDuration((long)this.animDuration);
        alphaAnim.setFillAfter(true);
        set.addAnimation(alphaAnim);
        set.setAnimationListener(new RemoveTabAnimListener(this, view));
        return set;
    }

    /**
     * Inserts into tabViews at the same position, so display order follows insertion positions
     * rather than drawing order.
     */
    @Override
    public void addView(View view, int position)
    {
        super.addView(view, position);
        this.tabViews.add(position, view);
    }

    @Override
    public void removeView(View view)
    {
        super.removeView(view);
        this.tabViews.remove(view);
    }

    public Iterator getChildIt()
    {
        return this.tabViews.iterator();
    }

    private void addTabView(TabInterface tab, int position)
    {
        this.addView(this.createTabView(tab), position);
        this.setTabTitle(tab);
    }

    /**
     * Clears the animation of every view in animatingViews, empties the list and forgets
     * lastAddedView, so later sizing treats every child as a free tab.
     */
    final void clearAnimations()
    {
        Iterator it = this.animatingViews.iterator();

        while(it.hasNext())
        {
            View view = (View)it.next();
            view.clearAnimation();
        }

        this.animatingViews.clear();
        this.lastAddedView = null;
    }

    /**
     * Brings each other view to the front in display order, which leaves tab drawn first, beneath
     * all the rest, and keeps the others' relative drawing order.
     */
    private void bringOthersToFront(View tab)
    {
        Iterator it = this.tabViews.iterator();

        while(it.hasNext())
        {
            View view = (View)it.next();
            if (view != tab)
            {
                this.bringChildToFront(view);
            }
        }

    }

    private int getTabTextColor(TabInterface tab, boolean selected)
    {
        return this.getResources().getColor(this.getTabTextColorRes(tab, selected));
    }

    @Override
    public void onFinishInflate()
    {
        Resources res = this.getResources();
        this.minTabWidth = res.getDimensionPixelSize(DimensionResources.tab_bar_min_tab_width);
        this.maxTabWidth = res.getDimensionPixelSize(DimensionResources.tab_bar_max_tab_width);
    }

    /**
     * Sums the layout param widths of the animating views, the space they take in the current
     * frame.
     */
    private int getAnimW()
    {
        int w = 0;

        View view;
        for (Iterator it = this.animatingViews.iterator(); it.hasNext(); w += view.getLayoutParams().width)
        {
            view = (View)it.next();
        }

        return w;
    }

    /**
     * Picks one width for every non-animating tab from the space left after animW: maxTabWidth if
     * all fit at it, an even share rounded down if all fit at minTabWidth, otherwise minTabWidth
     * with the row overflowing. Example: 1000 available, animW 100, 5 free tabs, bounds 120 and
     * 250: 1250 exceeds 900 but 600 fits, so each gets 900 / 5 = 180. With no free tabs the first
     * test passes unless the space is negative, so the division never sees zero.
     */
    private int computeTabWidth(int animW)
    {
        int freeTabs = this.getChildCount() - this.animatingViews.size();
        int tabWidth;
        if (this.maxTabWidth * freeTabs <= this.availableWidth - animW)
        {
            tabWidth = this.maxTabWidth;
        }
        else if (this.minTabWidth * freeTabs <= this.availableWidth - animW)
        {
            tabWidth = (this.availableWidth - animW) / freeTabs;
        }
        else
        {
            tabWidth = this.minTabWidth;
        }

        return tabWidth;
    }

    /**
     * Measures each tab at the shared width and takes the larger of the available width and the
     * row's content width, so a long row is wider than the scroller and becomes scrollable.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int xPadding = this.getPaddingLeft() + this.getPaddingRight();
        int yPadding = this.getPaddingTop() + this.getPaddingBottom();
        this.availableWidth = width - xPadding;
        int animW = this.getAnimW();
        int tabW = this.computeTabWidth(animW);
        int childCount = this.getChildCount();
        int animatingCount = this.animatingViews.size();
        int inflatedViewsCount = childCount - animatingCount;
        int measuredWidth;
        int excess;
        // With exactly two children both animating, as when setActiveTabView swaps one tab for
        // another, each is measured at maxTabWidth and the container takes exactly the available
        // width; onLayout then overlaps them.
        if (childCount == 2 && animatingCount == 2)
        {
            for (Iterator it = this.tabViews.iterator(); it.hasNext(); )
            {
                View view = (View)it.next();
                int h = view.getLayoutParams().height;
                view.measure(this.getChildMeasureSpec(widthMeasureSpec, xPadding, this.maxTabWidth), this.getChildMeasureSpec(heightMeasureSpec, yPadding, h));
            }

            measuredWidth = this.availableWidth;
            this.setMeasuredDimension(measuredWidth, height);
        }
        else
        {
            // Content width: the shared width for each free tab plus what the animating tabs take.
            excess = tabW * inflatedViewsCount + animW;
            if (excess < this.availableWidth)
            {
                measuredWidth = this.availableWidth;
                // Rounding down in computeTabWidth leaves up to freeTabs minus one spare pixels,
                // handed out one each to the first views in display order. Example: 1000
                // available, 6 free tabs, nothing animating: width 166, total 996, so the first 4
                // views get 167.
                if (tabW < this.maxTabWidth)
                {
                    excess = this.availableWidth - excess;

                    assert excess >= 0 && excess < childCount;
                }
                else
                {
                    excess = 0;
                }
            }
            else
            {
                // The row is wider than the available space, so the container takes the full
                // content width and no pixels are spread.
                measuredWidth = excess;
                excess = 0;
            }

            for (Iterator it = this.tabViews.iterator(); it.hasNext(); )
            {
                View view = (View)it.next();
                int itemWidth = tabW;
                if (excess > 0)
                {
                    itemWidth = tabW + 1;
                    --excess;
                }

                int h = view.getLayoutParams().height;
                view.measure(this.getChildMeasureSpec(widthMeasureSpec, xPadding, itemWidth), this.getChildMeasureSpec(heightMeasureSpec, yPadding, h));
            }

            this.setMeasuredDimension(measuredWidth + xPadding, height);
            // Keeps asking the scroller to bring the newest tab into view while it grows.
            if (this.lastAddedView != null)
            {
                this.requestChildFocus(this.lastAddedView, this.lastAddedView);
            }
        }

    }

    /**
     * Places tabs in tabViews order from the start edge, mirrored for right-to-left. Each view
     * keeps its measured width but advances the row only by its animated width; its end edge sits
     * at the end of that slot and the rest lies toward the start, under the previous tab. Example
     * left to right: x 300, measured 180, animated 60 gives left 180 and right 360 for the slot
     * 300 to 360. Afterwards the scroller recomputes its edge fades.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        assert this.getPaddingLeft() == 0;

        boolean rtl = LayoutDirectionUtils.isRtlView(this);
        int x = this.getPaddingLeft();
        int end = r - l - this.getPaddingRight();
        int y = this.getPaddingTop();
        // The first view sits at the start edge at full width and the second overlaps it, exposing
        // only its animated width next to the start edge.
        if (this.getChildCount() == 2 && this.animatingViews.size() == 2)
        {
            View view = (View)this.tabViews.get(0);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int left = rtl ? end - w : x;
            view.layout(left, y, left + w, y + h);
            view = (View)this.tabViews.get(1);
            int aw = view.getLayoutParams().width;
            if (rtl)
            {
                x = end - aw;
            }
            else
            {
                x = x - w + aw;
            }

            view.layout(x, y, x + w, y + h);
            ((TabBar$Scroller)this.getParent()).updateEdgeItems();
        }
        else
        {
            if (rtl)
            {
                x = end;
            }

            Iterator it = this.tabViews.iterator();

            while(it.hasNext())
            {
                View view = (View)it.next();
                int w = view.getMeasuredWidth();
                // A settled view advances by its full width, which makes left equal x.
                int aw = this.animatingViews.contains(view) ? view.getLayoutParams().width : w;
                int h = view.getMeasuredHeight();
                int left = rtl ? x - aw : x - w + aw;
                view.layout(left, y, left + w, y + h);
                x += rtl ? -aw : aw;
            }

            ((TabBar$Scroller)this.getParent()).updateEdgeItems();
        }

    }

    /**
     * Close clicks are dropped while any tab animates, and tab clicks within clickDebounceMs of
     * the last accepted one are dropped; destroyed tabs are skipped in both cases. The close
     * button's parent is taken to be its tab view.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        View tabView;
        TabInterface tab;
        if (id == ResourceIds.tab_bar_tab_close)
        {
            if (this.animatingViews.isEmpty())
            {
                tabView = (View)v.getParent();
                tab = this.getTabOf(tabView);
                if (!tab.isDestroyed())
                {
                    this.tabBar.closeTab(tab);
                }
            }
        }
        else if (id == ResourceIds.tab_bar_tab)
        {
            long clickTime = AnimationUtils.currentAnimationTimeMillis();
            if (clickTime >= this.lastClickTime + this.clickDebounceMs)
            {
                this.lastClickTime = clickTime;
                tabView = (View)v;
                tab = this.getTabOf(tabView);
                if (!tab.isDestroyed())
                {
                    this.tabBar.activateTab(tab);
                }
            }
        }

    }

    /**
     * Inflates against this container without attaching, so the view carries layout params addView
     * can use, and tags it with its tab so getTabOf can map back. The tab and its close button
     * both report clicks here.
     */
    private View createTabView(TabInterface tab)
    {
        View view = LayoutInflater.from(this.getContext()).inflate(LayoutIds.tab_bar_tab, this, false);
        view.setTag(ResourceIds.tab_bar_tab_key, tab);
        view.setOnClickListener(this);
        view.findViewById(ResourceIds.tab_bar_tab_close).setOnClickListener(this);
        ((PrivateModeLinearLayout)view).setPrivateMode(tab.getMode() == BrowsingMode.Private);
        return view;
    }

    /**
     * Normal tabs use one colour whether selected or not; private tabs differ between active and
     * inactive.
     */
    private int getTabTextColorRes(TabInterface tab, boolean selected)
    {
        return tab.getMode() != BrowsingMode.Private ? ColorResources.tab_bar_tab_text_normal : (selected ? ColorResources.tab_bar_tab_text_private_active : ColorResources.tab_bar_tab_text_private_inactive);
    }

    /**
     * Linear scan of tabViews comparing the tagged tab by identity; returns null when no view
     * holds tab.
     */
    private View findTabView(TabInterface tab)
    {
        Iterator it = this.tabViews.iterator();

        View view;
        do
        {
            if (!it.hasNext())
            {
                return null;
            }

            view = (View)it.next();
        }
        while(tab != this.getTabOf(view));

        return view;
    }

    private TabInterface getTabOf(View view)
    {
        return (TabInterface)view.getTag(ResourceIds.tab_bar_tab_key);
    }
}
