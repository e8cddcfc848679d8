/*
 * Named event counters whose counts build up in the enum constants until Analytics.buildParams
 * calls flushAll. flushAll writes each nonzero count under the key ParamKey.forId gives for its
 * id, then resets that count to zero.
 */
package unnamed;

import java.util.Map;

enum AnalyticsCounter
{

    PAGE_LOADS(1),
    PAGE_LOADS_OFFROAD(2),
    PAGE_LOADS_PRIVATE(3),
    PAGE_LOADS_OFFROAD_PRIVATE(4),
    PAGE_LOADS_DESKTOP_UA(5),
    HISTORY_VIEW_IMPRESSIONS(6),
    PAGE_LOADS_HISTORY(7),
    PAGE_LOADS_SPEED_DIAL(8),
    PAGE_LOADS_DISCOVER(9),
    EXIT_BUTTON(10),
    DOWNLOADS(11),
    NEWS_BANNER_CLICKED(12),
    NEWS_BANNER_SHOWN(13),
    NEWS_BANNER_REMOVED(14),
    NEWS_BANNER_DISABLED(15),
    BACK_NAVIGATIONS(16),
    BACK_NAVIGATIONS_INSTANT(17),
    TAB_SWITCHES(18),
    TAB_SWITCHES_INSTANT(19),
    TAB_SWITCHES_WITH_RELOAD_POSSIBLY_DUE_TO_INSTANT_BACK(20);

    private final int id;
    private long count;

    private AnalyticsCounter(int i)
    {
        id = i;
    }

    public void increment()
    {
    	count++;
    }

    private void putInto(Map map)
    {
    	// Zero counts are skipped, so a hit carries only the counters that moved since the last
    	// flush.
    	if (count > 0L)
        {
            map.put(ParamKey.forId(id), String.valueOf(count));
            count = 0L;
        }
    }

    public static void flushAll(Map map)
    {
        for(AnalyticsCounter analyticsCounter : AnalyticsCounter.values())
                analyticsCounter.putInto(map);

    }
}
