/*
 * Event with no data, posted when the banner starts showing after its rotation was stopped.
 */
package unnamed;

public final class BannerShowEvent extends NewsItem {
}
