package unnamed;

/**
 * The user asked to see the tour (guide) again from the settings.
 */
public class StartTourEvent {
}
