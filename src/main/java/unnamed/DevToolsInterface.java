/*
 * Connects the native DevTools server to the app. Multicast lock requests go to NetworkUtil, and
 * each request for a server delegate gets a new ThumbnailDevToolsDelegate.
 */
package unnamed;

import com.opera.android.op.DevToolsNativeInterface;
import com.opera.android.op.DevToolsServerDelegate;

public class DevToolsInterface extends DevToolsNativeInterface {
    @Override
    public boolean AcquireMulticast() {
        return NetworkUtil.acquireMulticastLock();
    }

    @Override
    public boolean ReleaseMulticast() {
        return NetworkUtil.releaseMulticastLock();
    }

    @Override
    public DevToolsServerDelegate CreateDevToolsServerDelegate() {
        return new ThumbnailDevToolsDelegate();
    }
}
