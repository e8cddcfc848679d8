/*
 * Guide visibility values: visible for the first time, visible, or hidden.
 */
package unnamed;

public enum GuideVisibility {
    VISIBLE_FIRST_TIME, VISIBLE, HIDDEN;
}
