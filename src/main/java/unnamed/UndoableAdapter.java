/*
 * Adapter contract the undo controller relies on: batch removal that reports what was removed,
 * restoration, and change observation.
 */
package unnamed;

import android.database.DataSetObserver;

import java.util.Collection;

public interface UndoableAdapter {
    
    RemovalBatch removeItems(Collection items);
    
    void restoreItems(RemovalBatch batch);
    
    void registerDataSetObserver(DataSetObserver observer);
}
