/*
 * Wraps a non-zero int handle and forwards each call to DiscoverSdk with it; once release zeroes
 * the handle, any further call fails the assertion when assertions are enabled.
 */
package unnamed;

public class NativeHandle {
    private int handle;

    @ApiMember
    static NativeHandle create(int handle) {
        assert handle != 0;
        return new NativeHandle(handle);
    }

    private NativeHandle(int handle) {
        this.handle = handle;
    }

    public String getKey() {
        assert handle != 0;
        return DiscoverSdk.getKey(handle);
    }

    public String getValue() {
        assert handle != 0;
        return DiscoverSdk.getValue(handle);
    }

    public String getType() {
        assert handle != 0;
        return DiscoverSdk.getType(handle);
    }

    public void reset() {
        assert handle != 0;
        DiscoverSdk.reset(handle);
    }

    public void release() {
        assert handle != 0;
        DiscoverSdk.release(handle);
        handle = 0;
    }
}
