/*
 * Fetches an XML ad and posts an AdXmlTask to the main handler, parsed from the response on
 * success or built from the failure reason otherwise.
 */
package unnamed;

import android.net.http.AndroidHttpClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

class XmlAdRequest extends BaseRequest {

    XmlAdRequest(int id, int code, String url) {
        super(id, code, url, "text/xml");
    }

    @Override
    protected void setAcceptHeader(HttpUriRequest req) {
        super.setAcceptHeader(req);
        // Gzip is requested for every XML ad fetch, not only for JSON accept types as in
        // ByteArrayRequest.
        AndroidHttpClient.modifyRequestToAcceptGzipResponse(req);
    }

    @Override
    protected boolean onOk(HttpResponse resp) throws IOException {
        InputStream is = null;
        try {
            if (resp.getEntity() != null) {
                is = AndroidHttpClient.getUngzippedContent(resp.getEntity());
            } else {
                is = new ByteArrayInputStream(new byte[0]);
            }
            // AdXmlTask parses the stream inside its constructor, so parsing is finished before
            // the finally block closes the stream; a missing entity becomes an empty stream that
            // still goes through the parser.
            DiscoverSdk.mainHandler.post(new AdXmlTask(id, code, is));
        } finally {
            if (is != null) {
                try { is.close(); } catch (IOException ignore) {}
            }
        }
        return true;
    }

    @Override
    protected void finish(boolean logError, String reason) {
        if (reason == null) {
            // The failure constructor asserts a non-null reason, so a missing reason is replaced
            // first.
            reason = "Unknown error";
        }
        DiscoverSdk.mainHandler.post(new AdXmlTask(id, code, logError, reason));
    }
}
