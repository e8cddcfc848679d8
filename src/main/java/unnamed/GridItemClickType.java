package unnamed;

/**
 * The two kinds of click that GridItemViewBinder reports to its listener.
 */
public enum GridItemClickType {
    CLICK,
    LONG_CLICK
}
