package unnamed;

/**
 * Carries a second tab alongside the wrapped one.
 */
public class PairedTabWrapper extends TabWrapper2 {
    public final TabInterface other;

    public PairedTabWrapper(TabInterface tab, TabInterface other) {
        super(tab);
        this.other = other;
    }
}
