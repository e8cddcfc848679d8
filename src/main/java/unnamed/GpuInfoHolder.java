package unnamed;

public class GpuInfoHolder {
    private GpuInfoSnapshot info;
    private GlInfoCallback pendingInfo;

    /**
     * Setting the info completes any waiting request.
     */
    public void setInfo(GpuInfoSnapshot info) {
        this.info = info;
        if (pendingInfo != null) {
            pendingInfo.onGlInfoReady();
            pendingInfo = null;
        }
    }

    public GpuInfoSnapshot getInfo() {
        return info;
    }

    /**
     * Keeps the request until the info is set; if the info is already known,
     * the request is completed at once.
     * @param request request waiting for the info.
     */
    public void setPending(GlInfoCallback request) {
        // The info is already known, so the request is completed at once instead of being stored.
        if (getInfo() != null) {
            request.onGlInfoReady();
        } else {
            pendingInfo = request;
        }
    }
}
