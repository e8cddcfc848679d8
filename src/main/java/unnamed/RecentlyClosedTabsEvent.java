package unnamed;

/**
 * Posted to show the list of recently closed tabs.
 */
public class RecentlyClosedTabsEvent {
}
