/*
 * Immutable pair of two tabs, kept in order as first and second.
 */
package unnamed;

public class TabPair {
    public final TabInterface first;
    public final TabInterface second;

    public TabPair(TabInterface tab1, TabInterface tab2) {
        first = tab1;
        second = tab2;
    }
}
