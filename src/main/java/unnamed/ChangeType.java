package unnamed;

/**
 * Enum that indicates what happened.
 *
 * <p> {@link #ADD} - the item to the top of the history list.
 * <p> {@link #REMOVE} - the item from the history list.
 */
public enum ChangeType {
    /**
     * Posted by addEntry when notification is on.
     */
    ADD,
    /**
     * Posted by removeEntry, even when no entry had that id.
     */
    REMOVE
}
