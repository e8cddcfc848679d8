package unnamed;

/**
 * Base holder of one tab; subclasses add their own data.
 */
public class TabWrapper2 {
    public final TabInterface tab;

    public TabWrapper2(TabInterface tab) {
        this.tab = tab;
    }
}
