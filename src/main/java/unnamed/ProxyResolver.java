/*
 * Reads the system-wide proxy through the deprecated android.net.Proxy calls, with the warning
 * suppressed. A null host means no proxy; otherwise host and port together form an HttpHost.
 */
package unnamed;

import android.content.Context;
import android.net.Proxy;

import org.apache.http.HttpHost;

/**
 * The proxy the system uses for HTTP, or null when there is none.
 */
class ProxyResolver {
    @SuppressWarnings("deprecation")
    static HttpHost resolve(Context context) {
        String host = Proxy.getHost(context);
        return host == null ? null : new HttpHost(host, Proxy.getPort(context));
    }
}
