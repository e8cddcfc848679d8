/*
 * Collects usage statistics in static state and sends them as hits through a single
 * AnalyticsTracker. AnalyticsListener handlers and direct callers bump AnalyticsCounter values and
 * set Dimension values. Each send method then calls buildParams, which copies the dimensions and
 * flushes the counters into one shared map that is attached to the hit. init must run before any
 * send or setOptOut call, since it stores the context, creates the tracker and subscribes the
 * listener. startTiming records the session start that the listener later turns into a startup
 * timing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.opera.android.crashhandler.CrashHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Analytics
{

    /**
     * Set by AnalyticsListener on a first-install or update version event, and read back when it
     * picks the startup timing label.
     */
    static boolean isFirstStart;
    static boolean isUpdated;
    /**
     * Nanosecond timestamp from startTiming; the listener subtracts it from System.nanoTime and
     * divides by 1,000,000 to get startup time in milliseconds.
     */
    static long sessionStartNanos;
    /**
     * Shared by the installation date and first start date dimensions; Locale.US keeps the output
     * in Latin digits whatever the device locale is.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static AnalyticsTracker tracker;
    /**
     * One map is reused for every hit; buildParams clears and refills it, so a returned map is
     * valid only until the next send.
     */
    private static Map params;
    private static AnalyticsListener listener;
    static Context context;


	/**
	 * Every page load is counted, plus at most one of the offroad or desktop UA counters, because
	 * desktop UA is checked only when compression is off. Private mode adds its own counter
	 * independently. For example, a private load with compression and desktop UA increments
	 * PAGE_LOADS, PAGE_LOADS_OFFROAD, PAGE_LOADS_OFFROAD_PRIVATE and PAGE_LOADS_PRIVATE, but not
	 * PAGE_LOADS_DESKTOP_UA.
	 */
	static void reportPageLoad(final TabInterface tabInterface)
	{
		increment(AnalyticsCounter.PAGE_LOADS);
		final boolean offroad = SettingsManager.getInstance().getBoolean("compression");
		final boolean isDesktopUserAgent = UserAgent.DESKTOP.equals(SettingsManager.getInstance().getUserAgent());
		final boolean isPrivate = BrowsingMode.Private.equals(tabInterface.getMode());
		if (offroad)
		{
			increment(AnalyticsCounter.PAGE_LOADS_OFFROAD);
			if (isPrivate)
				increment(AnalyticsCounter.PAGE_LOADS_OFFROAD_PRIVATE);
		}
		else if (isDesktopUserAgent)
			increment(AnalyticsCounter.PAGE_LOADS_DESKTOP_UA);
		if (isPrivate)
			increment(AnalyticsCounter.PAGE_LOADS_PRIVATE);
	}

    /**
     * Bookmark, Favorite and SavedPage share the speed dial counter; any source other than these,
     * News and History is not counted.
     */
    static void reportPageLoadSource(NavigationSource navigationsource)
    {
        switch (navigationsource)
        {
	        case Bookmark:
	        case Favorite:
	        case SavedPage:
		        increment(AnalyticsCounter.PAGE_LOADS_SPEED_DIAL);
		        break;

            case News:
                increment(AnalyticsCounter.PAGE_LOADS_DISCOVER);
                break;
	        case History:
                increment(AnalyticsCounter.PAGE_LOADS_HISTORY);
                break;
	        default:
		        break;
        }
    }

    // The setting enables statistics, so the opt-out is its inverse
    static void setOptOut(boolean flag)
    {
        // init stores the context before its first setOptOut call, so a call made before init
        // trips this assertion when assertions are enabled.
        assert context != null;
        OptOutStore.getInstance(context).setOptOut(!flag);
    }

    public static void startTiming()
    {
        // The assertion allows only one call, made while sessionStartNanos is still zero; a later
        // call would move the start and shorten the reported startup time.
        assert sessionStartNanos == 0;
        sessionStartNanos = System.nanoTime();
    }

    public static void init(Context context1)
    {

        // Stored first because setOptOut and getDistributionSource below read this static context.
        context = context1;

        SettingsManager2 settingsmanager = SettingsManager.getInstance();
        setOptOut(settingsmanager.getBoolean("ga_usage_statistics"));
        AnalyticsTracker.setResourcePackage(context1.getResources().getResourcePackageName(ResourceIds.resource_package_name_retriever));
        // A new tracker is made on every init, but the listener is created and subscribed only on
        // the first call, so repeated init calls don't duplicate event handling.
        tracker = AnalyticsTracker.create(context1);
        if (listener == null)
        {
            listener = new AnalyticsListener();
            EventBus.subscribe(listener, EventChannel.Main);
        }
	    // Dimensions are seeded here from the current state; AnalyticsListener refreshes the
	    // settings-based ones when those settings change.
	    setDimension(Dimension.CRASH_COUNT, String.valueOf(CrashHandler.getCrashCount()));
	    setDimension(Dimension.CRASH_NATIVE, String.valueOf(CrashHandler.getNativeCrashCount()));
        setDimension(Dimension.DISTRIBUTION_SOURCE, getDistributionSource(context));
        setDimension(Dimension.APP_LAYOUT, settingsmanager.getAppLayout().name());
        setDimension(Dimension.TAB_DISPOSITION, settingsmanager.getTabDisposition().name());
        setDimension(Dimension.TEXT_WRAP, settingsmanager.isTextWrapEnabled() ? "ON" : "OFF");
        boolean flag = settingsmanager.getBoolean("compression");
        setDimension(Dimension.OFF_ROAD, flag ? "ON" : "OFF");
        setDimension(Dimension.INSTALLATION_DATE, dateFormat.format(new Date(DeviceEnv.getPackageInfo2(context).firstInstallTime)));
    }

    public static void reportTabSwitch(ReloadType reloadtype)
    {
        increment(AnalyticsCounter.TAB_SWITCHES);
        switch (reloadtype)
        {
            case INSTANT:
                increment(AnalyticsCounter.TAB_SWITCHES_INSTANT);
                break;
            case RELOAD_POSSIBLY_DUE_TO_INSTANT_BACK:
                increment(AnalyticsCounter.TAB_SWITCHES_WITH_RELOAD_POSSIBLY_DUE_TO_INSTANT_BACK);
                break;
            default:
                break;
        }
    }

    public static void reportBackNavigation(boolean flag)
    {
        increment(AnalyticsCounter.BACK_NAVIGATIONS);
        if (flag)
        {
            increment(AnalyticsCounter.BACK_NAVIGATIONS_INSTANT);
        }
    }

    public static void reportHistoryView()
    {
        increment(AnalyticsCounter.HISTORY_VIEW_IMPRESSIONS);
    }

    static void increment(AnalyticsCounter analyticscounter)
    {
        analyticscounter.increment();
    }

    static void setDimension(Dimension dimension, String s)
    {
        dimension.setValue(s);
    }

    private static Map buildParams()
    {
        // Clearing first drops the previous hit's keys. Counters reset to zero as they are
        // written, so each counted event goes out with at most one hit.
        params.clear();
        Dimension.putAll(params);
        AnalyticsCounter.flushAll(params);
        return params;
    }

    /**
     * Counts pile up between sends and go out with whichever event, timing or screen hit comes
     * next.
     */
    static void sendEvent(String s, String s1, String s2, Long long1)
    {
        tracker.send(HitMapBuilder.createEvent(s, s1, s2, long1).setAll(buildParams()).build());
    }

    static void sendTiming(String s, long l, String s1, String s2)
    {
        tracker.send(HitMapBuilder.createTiming(s, Long.valueOf(l), s1, s2).setAll(buildParams()).build());
    }

    public static void sendScreen(String s)
    {
        tracker.send(HitMapBuilder.createAppView().set("&cd", s).setAll(buildParams()).build());
    }

    public static void startTracking(Activity activity)
    {
        // The collected fields are attached only to the session start, then cleared again
        Map map = buildParams();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
        {
            tracker.set((String)entry.getKey(), (String)entry.getValue());
        }

        tracker.start(activity);
        // Only the keys set above are reset, since both loops walk the same map.
        for (String s : (Set<String>) map.keySet())
        {
            tracker.set(s, null);
        }

    }

    public static void stopTracking(Activity activity)
    {
        tracker.stop(activity);
    }

    public static void sendReferrer(String s)
    {
        // Unlike the fields in startTracking, the referrer is left set on the tracker and not
        // cleared here.
        tracker.set("&dr", s);
    }

    /**
     * Walks the tree recursively, adding each non-folder child to the total chosen by its parent
     * folder's view type. A nested folder is classified by its own view type, so a default-type
     * folder inside a bookmark folder adds to favorites, not legacyBookmarks.
     */
    static void countBookmarks(BookmarkCounts bookmarkcounts, FavoriteFolder favoritefolder)
    {
        FolderKind folderkind;

        switch (favoritefolder.getViewType())
        {

	        case BOOKMARK_FOLDER_VIEW_TYPE:
		        folderkind = FolderKind.LEGACY_BOOKMARKS;
		        break;
	        case SAVED_PAGE_FOLDER_VIEW_TYPE:
                folderkind = FolderKind.SAVED_PAGES;
	        break;
          default:
	        folderkind = FolderKind.REGULAR;

        }

	    for (int i = 0, l = favoritefolder.getChildCount(); i < l; i++)
        {
            GridItem griditem = favoritefolder.getChild(i);
            if (griditem.isFolder())
            {
                countBookmarks(bookmarkcounts, (FavoriteFolder)griditem);
            } else
            {
                switch (folderkind)
                {

                case REGULAR:
                    bookmarkcounts.favorites += 1;
                    break;
                case LEGACY_BOOKMARKS:
                    bookmarkcounts.legacyBookmarks += 1;
                    break;
                case SAVED_PAGES:
                    bookmarkcounts.savedPages += 1;
                	break;
                }
            }
        }

    }

    private static String getDistributionSource(Context context1)
    {
        Resources resources = context1.getResources();
        return resources.getString(ResourceIds2.distribution_source);
    }

    static double getOffroadReceivedMb()
    {
        // compute log base 1.5 of the number of received bytes, rounded down
        double exponent = Math.floor(Math.log(NativeEngine.instance.session.getReceivedBytes()) / Math.log(1.5D));
        // report that power of 1.5 in megabytes, rounded down to one decimal
        double megabytes = Math.floor(Math.pow(1.5d, exponent) / (1024 * 1024) * 10) / 10;
        // For 3,000,000 bytes the exponent is floor(36.78) = 36, and 1.5^36 is about 2,184,164
        // bytes, or about 2.08 MB, which is reported as 2.0. Zero bytes gives a log of negative
        // infinity, which pow turns into 0.0.
        return megabytes;
    }

    static int getOffroadSavedPercent()
    {
        return NativeEngine.instance.session.getSavedPercent();
    }

    static
    {
        // Runs when the class loads, so the shared map exists before any buildParams call.
        params = new ParamMap();
    }
}
