package unnamed;

/**
 * Posted when the off-road (compression) traffic figures have changed.
 */
public class OffroadUsageEvent {
}
