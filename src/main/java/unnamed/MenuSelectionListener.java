/*
 * Single-method listener; the tag arrives as Object, so receivers cast it.
 */
package unnamed;

/**
 * Told which entry of a popup menu was picked; the argument is the entry view's tag.
 */
public interface MenuSelectionListener {
    void onSelected(Object tag);
}
