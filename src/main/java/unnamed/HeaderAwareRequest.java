/*
 * Byte request that adds the country-mismatch warning header to each result, and turns a
 * precondition failure into a result carrying the category and resource version headers. The
 * warning sits in a field between the response hooks and onBytes, so it reflects the response
 * captured most recently.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class HeaderAwareRequest extends ByteArrayRequest {
    private String countryWarning;

    HeaderAwareRequest(int id, int code, String url, String accept) {
        super(id, code, url, accept);
    }

    private void captureCountryWarning(HttpResponse resp) {
        Header h = resp.getFirstHeader("X-Warning-Country-Mismatch");
        this.countryWarning = h != null ? h.getValue() : null;
    }

    @Override
    protected boolean onOk(HttpResponse resp) throws IOException {
        // Captured before super.onOk because that call runs onBytes, which reads the field; the
        // other order would send a stale or null warning.
        captureCountryWarning(resp);
        return super.onOk(resp);
    }

    @Override
    protected boolean onAccepted(HttpResponse resp) {
        captureCountryWarning(resp);
        return super.onAccepted(resp);
    }

    @Override
    protected void onBytes(byte[] data) {
        DiscoverSdk.mainHandler.post(new HeaderResultTask(id, code, data, countryWarning));
    }

    @Override
    protected boolean onPreconditionFailed(HttpResponse resp) {
        // A missing header leaves its version null.
        String catVer = null;
        Header h = resp.getFirstHeader("X-Error-Category-Version");
        if (h != null) {
            catVer = h.getValue();
        }
        String resVer = null;
        h = resp.getFirstHeader("X-Error-Resource-Version");
        if (h != null) {
            resVer = h.getValue();
        }
        captureCountryWarning(resp);
        // The precondition task is built with logError true and the reason "Precondition failed";
        // either version may be null.
        DiscoverSdk.mainHandler.post(new HeaderResultTask(id, code, catVer, resVer, countryWarning));
        return true;
    }

    @Override
    protected void finish(boolean logError, String reason) {
        if (reason == null) {
            reason = "Unknown error";
        }
        // Failure results carry no warning, even if one was captured earlier.
        DiscoverSdk.mainHandler.post(new HeaderResultTask(id, code, logError, reason));
    }
}
