package unnamed;

/**
 * Base of the news banner events (shown, clicked, removed or disabled) that analytics counts.
 */
public abstract class NewsItem {
}
