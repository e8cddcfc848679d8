/*
 * Watches the adapter and dismisses the undo bar on any data change that the controller did not
 * make itself while its modifying flag was set.
 */
package unnamed;

import android.database.DataSetObserver;

class AdapterChangeObserver extends DataSetObserver { final UndoController controller;

    AdapterChangeObserver(UndoController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (!controller.modifying) {
            controller.dismiss();
        }

    }
}
