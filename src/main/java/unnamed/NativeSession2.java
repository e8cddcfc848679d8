/*
 * Pairs a name with a non-zero int handle and forwards reads and writes to DiscoverSdk; close
 * zeroes the handle, after which each method's assertion fails when assertions are enabled.
 */
package unnamed;

public class NativeSession2 {
    public final String name;
    private int handle;

    @ApiMember
    static NativeSession2 create(String name, int handle) {
        assert name != null && handle != 0;
        return new NativeSession2(name, handle);
    }

    private NativeSession2(String name, int handle) {
        this.name = name;
        this.handle = handle;
    }

    public String getRange(int start, int limit) {
        assert handle != 0;
        // start and limit are passed on unchecked.
        return DiscoverSdk.getRange(handle, start, limit);
    }

    public void setOption(String option) {
        assert handle != 0;
        DiscoverSdk.setOption(handle, option);
    }

    public void clear() {
        assert handle != 0;
        DiscoverSdk.clear(handle);
    }

    public String getData() {
        assert handle != 0;
        return DiscoverSdk.getData(handle);
    }

    public void setData(String data) {
        assert handle != 0;
        DiscoverSdk.setData(handle, data);
    }

    public String getText() {
        assert handle != 0;
        String text = DiscoverSdk.getText(handle);
        // A null text comes back as an empty string, so callers need no null check here, unlike
        // the other getters.
        return text == null ? "" : text;
    }

    public String getStatus() {
        assert handle != 0;
        return DiscoverSdk.getStatus(handle);
    }

    public int getCount() {
        assert handle != 0;
        return DiscoverSdk.getCount(handle);
    }

    /**
     * The returned NativeHandle has its own release; close here only zeroes this object's handle.
     */
    public NativeHandle getSession() {
        assert handle != 0;
        return DiscoverSdk.getSession(handle);
    }

    public void close() {
        assert handle != 0;
        DiscoverSdk.close(handle);
        handle = 0;
    }
}
