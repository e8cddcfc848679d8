/*
 * Carries one section name in a final field, stored as given.
 */
package unnamed;

/**
 * Asks the news flow to scroll to a section, at once when visible or else when next shown.
 */
public class SectionPendingEvent {
    public final String section;

    public SectionPendingEvent(String section) {
        this.section = section;
    }
}
