package unnamed;

/**
 * A menu item that has a label.
 */
public interface LabeledItem {
  /**
   * Returns the string resource id of the item's label.
   */
  int getLabelId();
}
