/*
 * The constant names become the keys in AnalyticsEventCounter.describe output.
 */
package unnamed;

/**
 * The usage events counted by AnalyticsEventCounter.
 */
public enum AnalyticsEvent {
    DISCOVER_VIEW,
    DISCOVER_SWIPE,
    TOTAL_PAGE_LOADS
}
