/*
 * Copies an Apache HTTP response when constructed: the status code, the headers grouped by
 * lower-case name, and the fully read, decoded body bytes. The getters return these stored objects
 * directly.
 */
package unnamed;

import android.net.http.AndroidHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * A copy of an HTTP response including status, headers and body.
 */
class CachedHttpResponse implements CachedResponse {
	private final int statusCode;
	private final Map headers;
	private final byte[] body;

	CachedHttpResponse(final HttpResponse response) {
		statusCode = response.getStatusLine().getStatusCode();
		headers = parseHeaders(response.headerIterator());
		body = readBody(response);
	}

	@Override
	public int getStatusCode() {
		return statusCode;
	}

	@Override
	public Map getHeaders() {
		return headers;
	}

	@Override
	public byte[] getBody() {
		return body;
	}

	/**
	 * Repeated headers share one list in arrival order; lower-casing with Locale.US keeps keys
	 * independent of the device locale, which the lookups in CacheControlUtils depend on.
	 */
	private static Map parseHeaders(final HeaderIterator it) {
		final Map headers = new HashMap<>();
		while (it.hasNext()) {
			final Header src = it.nextHeader();
			final String key = src.getName().toLowerCase(Locale.US);
			List<String> list = (List<String>) headers.get(key);
			if (list == null) {
				list = new ArrayList<String>(1);
				headers.put(key, list);
			}
			list.add(src.getValue());
		}
		return headers;
	}

	private static byte[] readBody(final HttpResponse response) {
		InputStream in = null;
		try {
			final HttpEntity entity = response.getEntity();
			final byte[] body;
			if (entity != null) {
				in = AndroidHttpClient.getUngzippedContent(entity);
				body = StreamUtil.toByteArray(in);
			} else {
				// A response without an entity yields an empty body, not null.
				body = new byte[0];
			}
			return body;
		} catch (final IOException e) {
			// passed on unchecked, without wrapping
			throw CachedHttpResponse.<RuntimeException>rethrow(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (final IOException e) {
				}
			}
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site and the cast is erased, so the original
	 * IOException propagates undeclared; the return type only lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
