package unnamed;

/**
 * The rules the browser resources depend on were fetched.
 */
public class RulesFetchedEvent {
}
