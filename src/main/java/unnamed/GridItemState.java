package unnamed;

/**
 * States a grid item holds, starting at DEFAULT and reported to its state listener on change.
 */
public enum GridItemState {
    DEFAULT,
    DRAGGED,
    FOLDER_TRANSFORM,
    REMOVED
}
