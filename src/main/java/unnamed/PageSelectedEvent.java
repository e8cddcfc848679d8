/*
 * Bus event carrying the id, not the position, of the newly selected start page item.
 */
package unnamed;

public class PageSelectedEvent {
    
    public final int id;

    public PageSelectedEvent(int i) {
        id = i;
    }
}
