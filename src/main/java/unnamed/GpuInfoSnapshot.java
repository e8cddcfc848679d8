/*
 * Immutable pair of the GL vendor and renderer strings taken from one native GPU info read.
 */
package unnamed;

public final class GpuInfoSnapshot {
    public final String glVendor;
    public final String glRenderer;

    public GpuInfoSnapshot(String vendor, String renderer) {
        this.glVendor = vendor;
        this.glRenderer = renderer;
    }
}
