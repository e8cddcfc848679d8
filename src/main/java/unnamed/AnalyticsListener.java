/*
 * Turns app events delivered by the Otto event bus into Analytics counters, dimensions and hits;
 * Analytics.init creates one instance and subscribes it to the main channel. Most handlers only
 * increment a counter or set a dimension, and that data goes out with the next hit. reportStartup
 * is the exception. It is reached from the offroad usage handler or from a push_content_succeeded
 * setting change, runs once per instance, counts bookmarks into dimensions, and may send a startup
 * timing and request a sync.
 */
package unnamed;

import java.util.Calendar;
import java.util.Random;
import com.squareup.otto.Subscribe;

class AnalyticsListener
{

    /**
     * Set once reportStartup has done its work, so later triggers do nothing.
     */
    private boolean hasCountedBookmarks;

    @Subscribe
    public void onVersionChanged(VersionEvent versionevent)
    {
        // Both branches send a version_change event at once, which also flushes any pending
        // counters.
        if (versionevent.isFirstInstall)
        {
            Analytics.isFirstStart = true;
            Analytics.setDimension(Dimension.FIRST_START_DATE, Analytics.dateFormat.format(Calendar.getInstance().getTime()));
            Analytics.sendEvent("start", "version_change", "ExampleBrowserInstalled", null);
        } else
        {
            Analytics.isUpdated = true;
            Analytics.sendEvent("start", "version_change", "ExampleBrowserUpdated", null);
        }
    }

    @Subscribe
    public void onPageStarted(PageStartedEvent pageStartedEvent)
    {
        // Only user navigations to non-internal pages count as page loads.
        if (pageStartedEvent.isUserNavigation && !UrlUtils.isInternalPage(pageStartedEvent.tab.getUrl()))
        {
            Analytics.reportPageLoad(pageStartedEvent.tab);
        }
    }

    @Subscribe
    public void onPageLoadRequested(LoadRequest loadrequest)
    {
        Analytics.reportPageLoadSource(loadrequest.source);
    }

    /**
     * Adding a favorite is reported as a speed dial page load, as is creating a saved page below.
     */
    @Subscribe
    public void onFavoriteAdded(GridItemHolder griditemholder)
    {
        Analytics.reportPageLoadSource(NavigationSource.Favorite);
    }

    @Subscribe
    public void onSavedPageCreated(SavedPageEvent savedpageevent)
    {
        Analytics.reportPageLoadSource(NavigationSource.SavedPage);
    }

    @Subscribe
    public void onDownloadStatus(DownloadStateChangedEvent downloadstatechangedevent)
    {
        if (DownloadState.COMPLETED.equals(downloadstatechangedevent.state))
        {
            Analytics.increment(AnalyticsCounter.DOWNLOADS);
        }
    }

    @Subscribe
    public void onConnectivityChanged(ReferrerData referrerdata)
    {
        // The connectivity dimension takes one of three values: DISCONNECTED when not connected,
        // MOBILE on a mobile connection, otherwise WIFI.
        String s = "DISCONNECTED";
        if (!referrerdata.connected)
        {
            s = "DISCONNECTED";
        } else if (referrerdata.mobile)
        {
            s = "MOBILE";
        } else
        {
            s = "WIFI";
        }
        Analytics.setDimension(Dimension.CONNECTIVITY, s);
    }

    @Subscribe
    public void onExitButton(ExitButtonEvent exitbuttonevent)
    {
        Analytics.increment(AnalyticsCounter.EXIT_BUTTON);
    }

    @Subscribe
    public void onOffroadUsage(OffroadUsageEvent offroadusageevent)
    {
        Analytics.setDimension(Dimension.OFFROAD_RECEIVED_MB, String.valueOf(Analytics.getOffroadReceivedMb()));
        Analytics.setDimension(Dimension.OFFROAD_SAVED_PERCENT, String.valueOf(Analytics.getOffroadSavedPercent()));
        // Startup is reported here only once push content has succeeded at least once; otherwise
        // the push_content_succeeded setting change triggers it later.
        if (SettingsManager.getInstance().getPushContentSucceeded() > 0)
        {
            reportStartup();
        }
    }

    private void reportStartup()
    {
        {
            // If the root folder is not yet available, the flag stays false and the next trigger
            // tries again.
            if (!hasCountedBookmarks && SavedPageManager.getInstance().getRootFolder() != null)
            {
                boolean isUpdate;
                hasCountedBookmarks = true;
	            BookmarkCounts bookmarkcounts = new BookmarkCounts();
                Analytics.countBookmarks(bookmarkcounts, SavedPageManager.getInstance().getRootFolder());
                Analytics.setDimension(Dimension.LEGACY_BOOKMARKS_COUNT, String.valueOf(bookmarkcounts.legacyBookmarks));
                Analytics.setDimension(Dimension.SAVED_PAGES_COUNT, String.valueOf(bookmarkcounts.savedPages));
                Analytics.setDimension(Dimension.FAVORITES_COUNT, String.valueOf(bookmarkcounts.favorites));
                // A first run or a version change can be marked either by this session's version
                // event or by the settings.
                boolean isFirstStart = Analytics.isFirstStart || SettingsManager.getInstance().isFirstRun();
                isUpdate = Analytics.isUpdated || SettingsManager.getInstance().isVersionChanged(Analytics.context);
                Random random = new Random();
                // Startup timing is always sent on first start or update, otherwise for one launch in ten
                if (isFirstStart || isUpdate || random.nextInt(10) == 0)
                {
                    // The label checks Analytics.isUpdated rather than isUpdate, so a version
                    // change seen only through SettingsManager is labelled launch. For example,
                    // 2,500,000,000 ns since startTiming is sent as 2500 ms.
                    String trigger = isFirstStart ? "first_start" : Analytics.isUpdated ? "version_update" : "launch";
                    long timeSinceStartupMillis = (System.nanoTime() - Analytics.sessionStartNanos) / 1000000L;
                    Analytics.sendTiming("start", timeSinceStartupMillis, trigger, "");
                }
                // A sync is requested only on first start or update, never on sampled plain
                // launches.
                if (isFirstStart || isUpdate)
                {
                    requestSync();
                }
            }
            return;
        }
    }

    private void requestSync()
    {
        SyncScheduler.getInstance().sync();
    }

    @Subscribe
    public void onSettingChanged(SettingEvent settingevent)
    {
        SettingsManager2 settingsmanager = SettingsManager.getInstance();
        // The event value holds the changed setting's key. Each matching key refreshes the
        // dimension that init seeded, and other keys are ignored.
        if (settingevent.value.equals("app_layout"))
        {
            Analytics.setDimension(Dimension.APP_LAYOUT, settingsmanager.getAppLayout().name());
        } else
        if (settingevent.value.equals("tab_disposition"))
        {
            Analytics.setDimension(Dimension.TAB_DISPOSITION, settingsmanager.getTabDisposition().name());
        } else
        if (settingevent.value.equals("text_wrap"))
        {
            Analytics.setDimension(Dimension.TEXT_WRAP, settingsmanager.isTextWrapEnabled() ? "ON" : "OFF");
        } else
        if (settingevent.value.equals("compression"))
        {
            boolean isActive = settingsmanager.getBoolean("compression");
            Analytics.setDimension(Dimension.OFF_ROAD, isActive ? "ON" : "OFF");
        } else
        if (settingevent.value.equals("push_content_succeeded"))
        {
            reportStartup();
        } else
        if (settingevent.value.equals("ga_usage_statistics"))
        {
            // Keeps the tracker's opt-out in step with the usage statistics setting.
            Analytics.setOptOut(settingsmanager.getBoolean("ga_usage_statistics"));
        }
    }

    @Subscribe
    public void onNewsBannerEvent(NewsItem newsitem)
    {
        // ArticleItem events count a removal or a disable according to their article value;
        // TextItem counts a click, and BannerShowEvent counts a display.
        if (newsitem instanceof ArticleItem)
        {
            switch (((ArticleItem)newsitem).article)
            {
                case MOVED_TO_TRASH:
                    Analytics.increment(AnalyticsCounter.NEWS_BANNER_REMOVED);
                    break;
                case SETTING_CHANGED:
                    Analytics.increment(AnalyticsCounter.NEWS_BANNER_DISABLED);
                	break;
                default:
                    break;
            }
        } else
        if (newsitem instanceof TextItem)
        {
            Analytics.increment(AnalyticsCounter.NEWS_BANNER_CLICKED);
        } else
        if (newsitem instanceof BannerShowEvent)
        {
            Analytics.increment(AnalyticsCounter.NEWS_BANNER_SHOWN);
        }
    }
}
