package unnamed;

/**
 * The user cleared the browsing data.
 */
public class ClearBrowsingDataEvent {
}
