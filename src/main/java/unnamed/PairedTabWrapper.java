/*
 * Tab event that carries a second tab alongside its source tab.
 */
package unnamed;

public class PairedTabWrapper extends TabEvent {
    public final TabInterface other;

    public PairedTabWrapper(TabInterface tab, TabInterface other) {
        super(tab);
        this.other = other;
    }
}
