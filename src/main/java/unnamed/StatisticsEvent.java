/*
 * Immutable pair: a usage event type and its running count when posted.
 */
package unnamed;

/**
 * Posted when a usage event is counted, with its count so far.
 */
public class StatisticsEvent {
    public final AnalyticsEvent type;
    public final int count;

    public StatisticsEvent(AnalyticsEvent type, int count) {
        this.type = type;
        this.count = count;
    }
}
