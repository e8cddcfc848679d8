package unnamed;

/**
 * Waits in GpuInfoHolder for the GL info and is called once it is known.
 */
public interface GlInfoCallback {
    void onGlInfoReady();
}
