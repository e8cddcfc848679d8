/*
 * Implemented by views that rebuild themselves from current data when told to refresh.
 */
package unnamed;

public interface Refreshable {

    void refresh();

}
