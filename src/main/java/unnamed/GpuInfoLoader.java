/*
 * Fills GpuInfoHolder from the native GpuDataManager singleton. The constructor takes a first
 * snapshot and then registers a GpuInfoObserver that reloads the snapshot on each update. setInfo
 * in GpuInfoHolder then completes and clears any waiting callback.
 */
package unnamed;

import com.opera.android.op.GPUInfo;
import com.opera.android.op.GpuDataManager;
import com.opera.android.op.GpuDataManagerObserver;

public class GpuInfoLoader extends GpuInfoHolder {
    private GpuDataManager gpuManager;
    private GpuDataManagerObserver gpuObserver;

    public GpuInfoLoader() {
        gpuManager = GpuDataManager.GetInstance();
        loadInfo();
        gpuObserver = new GpuInfoObserver(this);
        gpuManager.AddObserver(gpuObserver);
    }

    /**
     * Asks the native side for complete GPU info only while no snapshot is known. The request is
     * then stored or completed by GpuInfoHolder.
     */
    @Override
    public void setPending(GlInfoCallback request) {
        if (getInfo() == null) {
            gpuManager.RequestCompleteGpuInfoIfNeeded();
        }
        super.setPending(request);
    }

    final void loadInfo() {
        GPUInfo info = gpuManager.GetGPUInfo();
        setInfo(new GpuInfoSnapshot(
                info.getGl_vendor(),
                info.getGl_renderer()));
    }

    /**
     * Unregisters the observer from the native manager when this loader is finalized.
     */
    @Override
    protected void finalize() {
        gpuManager.RemoveObserver(gpuObserver);
    }
}
