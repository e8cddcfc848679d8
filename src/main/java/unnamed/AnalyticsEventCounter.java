/*
 * A single eagerly built instance keeps an EnumMap of counts, guarded by its own monitor.
 * trackEvent and describe both lock that monitor.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Counts usage events. Each count is posted as a StatisticsEvent, and the counts are described as
 * text for the engine's client info.
 */
public class AnalyticsEventCounter {
    private static final AnalyticsEventCounter instance = new AnalyticsEventCounter();
    private final EnumMap<AnalyticsEvent, Integer> counts = new EnumMap<AnalyticsEvent, Integer>(AnalyticsEvent.class);

    public static AnalyticsEventCounter getInstance() {
        return instance;
    }

    public void trackEvent(AnalyticsEvent event) {
        int count;
        synchronized (this) {
            Integer previous = counts.get(event);
            // A missing entry counts as zero, so the first event of a kind yields 1.
            count = previous == null ? 1 : previous + 1;
            counts.put(event, count);
        }
        // Posted after the lock is released, so bus subscribers never run while the map is held.
        EventBus.post(new StatisticsEvent(event, count));
    }

    /**
     * The counts as "EVENT=count" pairs separated by ';'. With reset, counting starts over.
     */
    public synchronized String describe(boolean reset) {
        StringBuilder builder = new StringBuilder();
        // EnumMap iterates in declaration order. With two DISCOVER_VIEW events and one
        // TOTAL_PAGE_LOADS the text is DISCOVER_VIEW=2;TOTAL_PAGE_LOADS=1. With nothing counted it
        // is empty.
        for (Map.Entry<AnalyticsEvent, Integer> entry : counts.entrySet()) {
            builder.append(builder.length() > 0 ? ";" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        // Clearing happens after the text is built and under the same lock, so no increment can
        // fall between the read and the reset.
        if (reset) {
            counts.clear();
        }
        return builder.toString();
    }
}
