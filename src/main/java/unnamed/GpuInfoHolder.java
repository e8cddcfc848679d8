package unnamed;

public class GpuInfoHolder {
    private GpuInfoSnapshot info;
    private PendingRequest pendingInfo;

    /**
     * Setting the info releases any waiting request by cancelling it.
     */
    public void setInfo(GpuInfoSnapshot info) {
        this.info = info;
        if (pendingInfo != null) {
            pendingInfo.cancel();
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
    public void setPending(PendingRequest request) {
        // The info is already known, so the request is released at once instead of being stored.
        if (getInfo() != null) {
            request.cancel();
        } else {
            pendingInfo = request;
        }
    }
}
