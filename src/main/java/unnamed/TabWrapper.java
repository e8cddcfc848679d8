package unnamed;

/**
 * Holds a tab reference, which may be null.
 */
public class TabWrapper {

    public final TabInterface tab;

    public TabWrapper(TabInterface tab) {
        this.tab = tab;
    }

}
