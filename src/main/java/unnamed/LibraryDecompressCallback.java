/*
 * Completion listener for the library extraction that NativeBrowserInitializer starts. It records
 * the outcome and releases the initializer's task reference.
 */
package unnamed;

class LibraryDecompressCallback implements ExtractionListener {
    final NativeBrowserInitializer host;

    LibraryDecompressCallback(NativeBrowserInitializer host) {
        this.host = host;
    }

    public void onExtracted(String path, boolean success) {
        if (success) {
            // Sets the same per-library flag that startDecompression cleared, so it ends up true
            // only after a successful extraction.
            SettingsManager.getInstance().setBoolean("lib_decompress_done_" + NativeLibraryManager.getMainLibraryName(), true);
            CrashLogger.logEvent(8);
        } else {
            CrashLogger.logEvent(0x10000);
        }
        // Clears the reference on both success and failure.
        this.host.decompressTask = null;
    }
}
