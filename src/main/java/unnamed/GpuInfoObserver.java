/*
 * Forwards native GPU info updates to a GpuInfoLoader, which rebuilds its snapshot and completes
 * any pending request.
 */
package unnamed;

import com.opera.android.op.GpuDataManagerObserver;

class GpuInfoObserver extends GpuDataManagerObserver {
    final GpuInfoLoader loader;

    GpuInfoObserver(GpuInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void OnGpuInfoUpdate() {
        loader.loadInfo();
    }
}
