package unnamed;

/**
 * A menu item that has a label.
 */
public interface ItemCountProvider {
  /**
   * Returns the string resource id of the item's label.
   */
  int getLabelId();
}
