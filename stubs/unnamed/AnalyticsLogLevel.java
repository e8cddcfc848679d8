package unnamed;

/**
 * Stands in for the outside analytics library's log levels: INFO logs each recorded hit.
 */
public enum AnalyticsLogLevel {
    INFO
}
