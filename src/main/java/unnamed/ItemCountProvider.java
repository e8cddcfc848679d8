package unnamed;

/**
 * Anything that can report how many items it holds.
 */
public interface ItemCountProvider {
  /**
   * Returns the number of items.
   */
  int getCount();
}
