/*
 * Tab event that carries only its source tab and no other data.
 */
package unnamed;

public class PlainTabWrapper extends TabEvent {
    public PlainTabWrapper(TabInterface tab) {
        super(tab);
    }
}
