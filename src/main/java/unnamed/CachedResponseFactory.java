/*
 * Wraps an Apache HttpResponse in a CachedHttpResponse, returned as a CachedResponse.
 */
package unnamed;

import org.apache.http.HttpResponse;

public class CachedResponseFactory {
    public static CachedResponse fromHttpResponse(final HttpResponse httpResponse) {
        return new CachedHttpResponse(httpResponse);
    }
}
