/*
 * Reads a whole response body into a byte array, ungzipping it when needed, and hands it to the
 * subclass's onBytes, which decides how it is delivered.
 */
package unnamed;

import android.net.http.AndroidHttpClient;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

abstract class ByteArrayRequest extends BaseRequest {

    ByteArrayRequest(int id, int code, String url, String accept) {
        super(id, code, url, accept);
    }

    @Override
    protected void setAcceptHeader(HttpUriRequest req) {
        super.setAcceptHeader(req);
        // Gzip is requested only for JSON accept types; the prefix test also matches values with
        // parameters, such as a charset suffix.
        if (accept != null && accept.startsWith("application/json")) {
            AndroidHttpClient.modifyRequestToAcceptGzipResponse(req);
        }
        // The API key is attached only to https URLs, so plain http requests never carry it.
        if ("https".equals(req.getURI().getScheme())) {
            req.setHeader("Authorization", DiscoverSdk.getApiKey());
        }
    }

    @Override
    protected HttpContext createContext() {
        BasicHttpContext ret = new BasicHttpContext();
        // All requests share DiscoverSdk's cookie store, so cookies set by one response are
        // available to later requests.
        ret.setAttribute(ClientContext.COOKIE_STORE, DiscoverSdk.cookieStore);
        return ret;
    }

    @Override
    protected boolean onOk(HttpResponse resp) throws IOException {
        InputStream is = null;
        byte[] data;
        try {
            if (resp.getEntity() != null) {
                is = AndroidHttpClient.getUngzippedContent(resp.getEntity());
                // The body is read completely before onBytes runs, so closing the stream
                // afterwards cannot cut the data short; a missing entity yields an empty array.
                data = StreamUtil.toByteArray(is);
            } else {
                data = new byte[0];
            }
            onBytes(data);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {}
            }
        }
        return true;
    }

    @Override
    protected boolean onAccepted(HttpResponse resp) {
        // Accepted responses reach onBytes as zero-length data, the same as an OK response with no
        // entity.
        onBytes(new byte[0]);
        return true;
    }

    protected abstract void onBytes(byte[] data);
}
