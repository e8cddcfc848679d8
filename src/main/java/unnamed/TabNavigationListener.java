/*
 * Interface with one boolean query about the most recent back navigation.
 */
package unnamed;

/**
 * A navigator that can tell whether its last back step returned to a page that was still alive.
 */
public interface TabNavigationListener {
    boolean usedInstantBack();
}
