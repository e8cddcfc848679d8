package unnamed;

/**
 * Supplies a title and a subtitle string for an item to be displayed.
 */
public interface DisplayItem {
    String getSubtitle();

    String getTitle();
}
