/*
 * Exposes a cached HTTP response's body bytes, headers and status code.
 */
package unnamed;

import java.util.Map;

public interface CachedResponse {
    byte[] getBody();

    Map getHeaders();

    int getStatusCode();
}
