package unnamed;

/**
 * The usage events counted by Analytics2.
 */
public enum AnalyticsEvent {
    DISCOVER_VIEW,
    DISCOVER_SWIPE,
    TOTAL_PAGE_LOADS
}
