/*
 * Tab event carrying the new security state as an immutable field.
 */
package unnamed;

/**
 * The security state of a tab's page changed.
 */
public class TabSecurityEvent extends TabEvent {
    public final SecurityState state;

    public TabSecurityEvent(TabInterface tab, SecurityState state) {
        super(tab);
        this.state = state;
    }
}
