/*
 * Keeps the tab lists of both browsing modes, shows one mode at a time in its TabBar$Container and
 * forwards user actions to a TabBarDelegate. Each mode has a display-ordered list and an inactive
 * list ordered by most recent deactivation or addition; visibleTabs and inactiveTabs alias the
 * pair for the shown mode, and comparing visibleTabs with privateTabs is how the mode is read.
 * Switching modes parks the active tab, swaps the aliases and rebuilds the container, and
 * restoreTabs fills everything from a TabManager with ready false so views appear without
 * animation.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.opera.android.custom_views.PrivateStateButton;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.BlinkListener;
import unnamed.BrowsingMode;
import unnamed.DelegateRunnable;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.LayoutRunnable;
import unnamed.PrivateModeLinearLayout;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.TabBarDelegate;
import unnamed.TabBarEventHandler;
import unnamed.TabBarScroller;
import unnamed.TabInterface;
import unnamed.TabManager;

public class TabBar extends PrivateModeLinearLayout implements View.OnClickListener, View.OnLongClickListener
{
    private TabBarDelegate listener;

    private TabInterface activeTab;
    private final List normalTabs = new LinkedList();
    private final List privateTabs = new LinkedList();
    /**
     * Alias of normalTabs or privateTabs; its identity decides isPrivateMode.
     */
    private List visibleTabs;
    /**
     * Tabs that are not active, most recent first; getNextTab picks from the front.
     */
    private final List normalInactiveTabs = new LinkedList();
    private final List privateInactiveTabs = new LinkedList();
    private List inactiveTabs;
    public TabBarScroller blinker;

    private TabBar$Container tabContainer;
    private PrivateStateButton addTabButton;
    private PrivateStateButton privateModeButton;

    /**
     * Set only inside closeTab while a replacement tab is requested; addTab passes it to
     * addTabAnimated, delaying the new tab's grow.
     */
    private boolean ignoreSelection;
    /**
     * False while restoreTabs adds tabs, so their views are added without animation.
     */
    private boolean ready;
    /**
     * Scroll offset recorded by setPrivateMode for the mode being left, restored when switching
     * back.
     */
    private int scrollPosition;

    /**
     * Width seen by the last onLayout; 0 makes the next layout count as a width change.
     */
    private int lastWidth;

    // Static accessors used by the helper classes of the tab bar.
    public static int setScrollPosition(TabBar bar, int position)
    {
        bar.scrollPosition = position;
        return position;
    }

    public static PrivateStateButton getAddTabButton(TabBar bar)
    {
        return bar.addTabButton;
    }

    public static void removeTab(TabBar bar, TabInterface tab)
    {
        bar.removeTab(tab);
    }

    public static void addTab(TabBar bar, TabInterface tab, TabInterface after)
    {
        bar.addTab(tab, after);
    }

    public static boolean setReady(TabBar bar, boolean ready)
    {
        bar.ready = ready;
        return ready;
    }

    public static void updateDescription(TabBar bar)
    {
        bar.updateDescription();
    }

    public static void blinkPrivateButton(TabBar bar, int repeat)
    {
        bar.blinkPrivateButton(repeat);
    }

    public static void setActiveTab(TabBar bar, TabInterface tab)
    {
        bar.setActiveTab(tab);
    }

    public static void updateButtonLabels(TabBar bar, boolean privateMode)
    {
        bar.updateButtonLabels(privateMode);
    }

    public static TabInterface assignActiveTab(TabBar bar, TabInterface tab)
    {
        bar.activeTab = tab;
        return tab;
    }

    public static List<TabInterface> getPrivateTabs(TabBar bar)
    {
        return bar.privateTabs;
    }

    public static PrivateStateButton getPrivateModeButton(TabBar bar)
    {
        return bar.privateModeButton;
    }

    public static boolean checkPrivateTab(TabInterface tab)
    {
        return isPrivateTab(tab);
    }

    public static boolean isPrivateModeOf(TabBar bar)
    {
        return bar.isPrivateMode();
    }

    public static TabBar$Container getTabContainer(TabBar bar)
    {
        return bar.tabContainer;
    }

    public static List getPrivateInactiveTabs(TabBar bar)
    {
        return bar.privateInactiveTabs;
    }

    public static List<TabInterface> getVisibleTabs(TabBar bar)
    {
        return bar.visibleTabs;
    }

    public static TabBarDelegate getListener(TabBar bar)
    {
        return bar.listener;
    }

    public static TabInterface getActiveTab(TabBar bar)
    {
        return bar.activeTab;
    }

    public static List getInactiveTabs(TabBar bar)
    {
        return bar.inactiveTabs;
    }

    public TabBar(Context context)
    {
        super(context);
        this.visibleTabs = this.normalTabs;
        this.inactiveTabs = this.normalInactiveTabs;
        this.blinker = new TabBarScroller(this, null);
    }

    public TabBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.visibleTabs = this.normalTabs;
        this.inactiveTabs = this.normalInactiveTabs;
        this.blinker = new TabBarScroller(this, null);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs);
        this.visibleTabs = this.normalTabs;
        this.inactiveTabs = this.normalInactiveTabs;
        this.blinker = new TabBarScroller(this, null);
    }

    @Override
    public void onFinishInflate()
    {
        this.tabContainer = (TabBar$Container)this.findViewById(ResourceIds.tab_bar_container);
        this.tabContainer.setTabBar(this);
        this.addTabButton = (PrivateStateButton)this.findViewById(ResourceIds.tab_bar_add_tab);
        this.addTabButton.setOnClickListener(this);
        this.addTabButton.setOnLongClickListener(this);
        this.setUpDelegate(this.addTabButton);
        this.privateModeButton = (PrivateStateButton)this.findViewById(ResourceIds.tab_bar_private_mode);
        this.privateModeButton.setOnClickListener(this);
        this.setUpDelegate(this.privateModeButton);
        EventBus.subscribe(new TabBarEventHandler(this, null), EventChannel.Main);
        this.updateButtonLabels(this.isPrivateMode());
    }

    public void setListener(TabBarDelegate listener)
    {
        this.listener = listener;
    }

    /**
     * If the bar already holds tabs or the model has none, only animations and the width memo are
     * reset. Otherwise the bar must be empty: it takes the mode of the model's current tab, adds
     * every tab in model order, each after the previous, without animation, then selects the
     * current tab.
     */
    public void restoreTabs(TabManager model)
    {
        this.setVisibility(View.VISIBLE);
        this.getRootView().findViewById(ResourceIds.tab_bar_placeholder).setVisibility(View.VISIBLE);
        List tabs = model.getTabs();
        if (this.normalTabs.size() > 0 || tabs.size() == 0 | this.privateTabs.size() > 0)
        {
            this.tabContainer.clearAnimations();
            this.lastWidth = 0;
        }
        else
        {
            assert this.activeTab == null;

            assert this.normalTabs.isEmpty();

            assert this.privateTabs.isEmpty();

            assert this.normalInactiveTabs.isEmpty();

            assert this.privateInactiveTabs.isEmpty();

            TabInterface activeTab = model.getCurrentTab();
            boolean privateMode = activeTab != null && isPrivateTab(activeTab);
            if (privateMode != this.isPrivateMode())
            {
                this.setPrivateMode(privateMode);
            }

            this.ready = false;

            TabInterface previous = null;
            for (Iterator it = tabs.iterator(); it.hasNext(); )
            {
                TabInterface tab = (TabInterface)it.next();
                this.addTab(tab, previous);
                previous = tab;
            }

            this.privateModeButton.setVisibility(this.privateTabs.isEmpty() ? View.GONE : View.VISIBLE);
            // onClick only creates tabs while this button is selected, so it stays inactive once
            // the model holds 99 tabs or above.
            this.addTabButton.setSelected(model.getTabCount() < 99);
            this.setActiveTab(activeTab);
            this.ready = true;
            this.updateButtonLabels(privateMode);
        }
    }

    public void hide()
    {
        this.getRootView().findViewById(ResourceIds.tab_bar_placeholder).setVisibility(View.GONE);
        this.setVisibility(View.GONE);
    }

    public int getTabCount()
    {
        return this.visibleTabs.size();
    }

    /**
     * Returns the most recent inactive tab of the shown mode. A private tab with no private
     * alternative falls back to the most recent normal tab, which must exist; a normal tab with
     * none gets null.
     */
    public TabInterface getNextTab(TabInterface tab)
    {
        assert tab == this.activeTab;

        TabInterface next;
        if (!this.inactiveTabs.isEmpty())
        {
            next = (TabInterface)this.inactiveTabs.get(0);
        }
        else if (isPrivateTab(tab))
        {
            assert !this.normalInactiveTabs.isEmpty();

            next = (TabInterface)this.normalInactiveTabs.get(0);
        }
        else
        {
            next = null;
        }

        return next;
    }

    /**
     * Closing the only normal tab first asks the delegate for a default tab, with ignoreSelection
     * set so a tab added during that call grows only after one animation duration.
     */
    public void closeTab(TabInterface tab)
    {
        if (!isPrivateTab(tab) && this.normalTabs.size() == 1)
        {
            this.ignoreSelection = true;
            this.listener.createTab(BrowsingMode.Default, (TabInterface)null);
        }

        this.listener.requestCloseTab(tab);
        this.ignoreSelection = false;
    }

    public void activateTab(TabInterface tab)
    {
        this.listener.activateTab(tab);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == ResourceIds.tab_bar_add_tab)
        {
            // Ignored while any tab animates or while the button is not selected.
            if (TabBar$Container.getAnimatingViews(this.tabContainer).isEmpty() && this.addTabButton.isSelected())
            {
                BrowsingMode mode = this.isPrivateMode() ? BrowsingMode.Private : BrowsingMode.Default;
                this.listener.createTab(mode, (TabInterface)null);
            }
        }
        else if (id == ResourceIds.tab_bar_private_mode)
        {
            boolean priv = this.isPrivateMode();
            // Switches to the other mode only if it has an inactive tab, then activates its most
            // recent one. scrollPosition is read before setPrivateMode overwrites it with the
            // current offset, so the target mode's saved offset is restored.
            List swapList = priv ? this.normalInactiveTabs : this.privateInactiveTabs;
            if (!swapList.isEmpty())
            {
                TabInterface tab = (TabInterface)swapList.get(0);
                int position = this.scrollPosition;
                this.setPrivateMode(!priv);

                assert tab != null;

                this.listener.activateTab(tab);
                this.tabContainer.setPendingScroll(position);
                this.tabContainer.scrollToTab(tab);
            }
            else if (priv && this.normalTabs.isEmpty())
            {
                this.listener.createTab(BrowsingMode.Default, (TabInterface)null);
            }
        }

    }

    @Override
    public boolean onLongClick(View view)
    {
        boolean handled = false;
        if (view.getId() == ResourceIds.tab_bar_add_tab)
        {
            this.listener.onAddTabLongClick(view);
            handled = true;
        }

        return handled;
    }

    /**
     * The old active tab goes to the front of the shown mode's inactive list and is deselected;
     * the new one leaves its mode's inactive list and is selected. Either may be null.
     */
    private void setActiveTab(TabInterface tab)
    {
        if (this.activeTab != null)
        {
            assert !this.inactiveTabs.contains(this.activeTab);

            this.inactiveTabs.add(0, this.activeTab);
            this.tabContainer.setTabSelected(this.activeTab, false);
        }

        this.activeTab = tab;
        if (this.activeTab != null)
        {
            (isPrivateTab(this.activeTab) ? this.privateInactiveTabs : this.normalInactiveTabs).remove(this.activeTab);
            this.tabContainer.setTabSelected(this.activeTab, true);
        }

        this.updateDescription();
    }

    /**
     * isPrivateMode still reads the old visibleTabs after super, so the assert checks that the
     * mode really flips. The active tab is cleared before the aliases swap so it lands in the
     * inactive list of the mode being left.
     */
    @Override
    public void setPrivateMode(boolean privateMode)
    {
        super.setPrivateMode(privateMode);

        assert privateMode != this.isPrivateMode();

        this.scrollPosition = this.tabContainer.getCurrentScroll();
        this.setActiveTab((TabInterface)null);
        if (privateMode)
        {
            this.visibleTabs = this.privateTabs;
            this.inactiveTabs = this.privateInactiveTabs;
        }
        else
        {
            this.visibleTabs = this.normalTabs;
            this.inactiveTabs = this.normalInactiveTabs;
        }

        this.tabContainer.setTabs(this.visibleTabs);
        this.addTabButton.setPrivateMode(privateMode);
        this.privateModeButton.setPrivateMode(privateMode);
        this.updateButtonLabels(privateMode);
    }

    private boolean isPrivateMode()
    {
        boolean privateMode = this.visibleTabs == this.privateTabs;

        assert this.activeTab == null || privateMode == isPrivateTab(this.activeTab);

        return privateMode;
    }

    private static boolean isPrivateTab(TabInterface tab)
    {
        assert tab != null;

        return tab.getMode() == BrowsingMode.Private;
    }

    /**
     * Posts a DelegateRunnable to the button's parent, so it runs later from that view's message
     * queue.
     */
    private void setUpDelegate(final View button)
    {
        final View uiRoot = (View)button.getParent();
        uiRoot.post(new DelegateRunnable(this, button, uiRoot));
    }

    /**
     * Each blink is one fade down and back, so repeat blinks need repeat * 2 passes with reversing
     * repeats, hence the count repeat * 2 - 1. Example: 2 blinks give count 3, four passes, ending
     * at full opacity.
     */
    private void blinkPrivateButton(int repeat)
    {
        AlphaAnimation anim = new AlphaAnimation(1.0F, 0.25F);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(70L);
        anim.setRepeatCount(repeat * 2 - 1);
        anim.setRepeatMode(2);
        final View view = this.privateModeButton;
        anim.setAnimationListener(new BlinkListener(this, view));
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }

    /**
     * Inserts tab right after after when after is in the same mode's list, else at the end, and
     * puts it at the front of its inactive list; only an inserted tab is scrolled to. A private
     * tab added while normal mode shows makes the private button visible and passes 1 to blinker,
     * or 2 if the button was already showing.
     */
    private void addTab(TabInterface tab, TabInterface after)
    {
        boolean priv = isPrivateTab(tab);
        List tabs;
        List inactiveTabs;
        if (priv)
        {
            tabs = this.privateTabs;
            inactiveTabs = this.privateInactiveTabs;
        }
        else
        {
            tabs = this.normalTabs;
            inactiveTabs = this.normalInactiveTabs;
        }

        boolean visible;
        int index;
        if (after != null && tabs.contains(after))
        {
            visible = true;
            index = tabs.indexOf(after) + 1;
        }
        else
        {
            visible = false;
            index = tabs.size();
        }

        tabs.add(index, tab);
        inactiveTabs.add(0, tab);
        if (this.isPrivateMode() == priv)
        {
            if (!this.ready)
            {
                TabBar$Container.addTabView(this.tabContainer, tab, index);
            }
            else
            {
                this.tabContainer.addTabAnimated(tab, index, this.ignoreSelection);
            }

            if (visible)
            {
                this.tabContainer.scrollToTab(tab);
            }
        }
        else if (priv)
        {
            if (this.privateModeButton.getVisibility() == 0)
            {
                this.blinker.scrollToPositionDelayed(2);
            }
            else
            {
                this.privateModeButton.setVisibility(View.VISIBLE);
                this.blinker.scrollToPositionDelayed(1);
            }
        }

    }

    /**
     * The active tab is first deactivated, which moves it into the shown inactive list where it is
     * then found; a tab of the other mode is removed from that mode's inactive list instead. The
     * private button hides once no private tab remains, and only a tab of the shown mode has a
     * view to collapse.
     */
    private void removeTab(TabInterface tab)
    {
        if (tab == this.activeTab)
        {
            this.setActiveTab((TabInterface)null);
        }
        if (!this.inactiveTabs.remove(tab))
        {
            (this.inactiveTabs == this.normalInactiveTabs ? this.privateInactiveTabs : this.normalInactiveTabs).remove(tab);
        }

        boolean priv = isPrivateTab(tab);
        (priv ? this.privateTabs : this.normalTabs).remove(tab);
        this.privateModeButton.setVisibility(this.privateTabs.size() > 0 ? View.VISIBLE : View.GONE);
        if (this.isPrivateMode() == priv)
        {
            this.tabContainer.removeTabAnimated(tab);
        }

    }

    private void updateButtonLabels(boolean privateMode)
    {
        if (privateMode)
        {
            this.addTabButton.setContentDescription(this.getResources().getString(ResourceIds2.add_private_tab_menu));
            this.privateModeButton.setContentDescription(this.getResources().getString(ResourceIds2.tooltip_switch_to_normal_button));
        }
        else
        {
            this.addTabButton.setContentDescription(this.getResources().getString(ResourceIds2.new_tab_button));
            this.privateModeButton.setContentDescription(this.getResources().getString(ResourceIds2.tooltip_switch_to_private_button));
        }

        this.updateDescription();
    }

    /**
     * currentTab is 0 when the active tab is not in the shown list. Example: third of 5 shown tabs
     * with 7 in all gives 3, 5 and 7 for the tooltip format.
     */
    private void updateDescription()
    {
        int currentTab = this.visibleTabs.indexOf(this.activeTab) + 1;
        int visible = this.visibleTabs.size();
        int all = this.normalTabs.size() + this.privateTabs.size();
        this.tabContainer.setContentDescription(this.getResources().getString(ResourceIds2.tooltip_tab_bar, Integer.valueOf(currentTab), Integer.valueOf(visible), Integer.valueOf(all)));
    }

    /**
     * A width change, including the first layout after restoreTabs reset lastWidth to 0, posts a
     * LayoutRunnable that runs after this layout pass.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int width = right - left;
        boolean widthChanged = width != this.lastWidth;
        this.lastWidth = width;
        super.onLayout(changed, left, top, right, bottom);
        if (widthChanged)
        {
            this.post(new LayoutRunnable(this));
        }

    }
}
