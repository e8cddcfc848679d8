/*
 * Callbacks for creating a support-library Loader, receiving its loaded data and handling its
 * reset.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.content.Loader;

public interface LoaderCallbacks {
    Loader onCreateLoader(int id, Bundle args);
    void onLoadFinished(Loader loader, Object data);
    void onLoaderReset(Loader loader);
}
