/*
 * Event-bus subscriber that mirrors tab state into the crash extras. A URL change updates that
 * tab's entry, the active URL follows whichever tab is active, and removed tabs are dropped.
 */
package com.opera.android.crashhandler;

import com.squareup.otto.Subscribe;

import unnamed.ModeEvent;
import unnamed.TabRemovedEvent;
import unnamed.UrlEvent;

/**
 * Keeps the crash extras' tab URLs and active URL in step with the tabs.
 */
class CrashExtrasEventHandler {
    @Subscribe
    public void onUrlChanged(UrlEvent event) {
        CrashExtrasProvider.updateTabUrl(event.tab.getId(), event.url);
        if (event.tab.isActive()) {
            CrashExtrasProvider.setActiveUrl(event.url);
        }
    }

    @Subscribe
    public void onTabActivated(ModeEvent event) {
        // Mode events for inactive tabs leave the active URL unchanged.
        if (event.tab.isActive()) {
            CrashExtrasProvider.setActiveUrl(event.tab.getUrl());
        }
    }

    @Subscribe
    public void onTabRemoved(TabRemovedEvent event) {
        CrashExtrasProvider.removeTab(event.tab.getId());
    }
}
