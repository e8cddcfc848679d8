/*
 * Receives the items whose removal became final once undo ends.
 */
package unnamed;

import java.util.List;

public interface DeletionListener {
    
    void onItemsDeleted(List items);
}
