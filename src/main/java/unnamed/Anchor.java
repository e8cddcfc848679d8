/*
 * Selects whether AnchoredLayout clips its anchor rectangle to the top or bottom edge.
 */
package unnamed;

public enum Anchor {
    TOP, BOTTOM
}
