/*
 * Runs one HTTP request through RetryingHttpTask and hands the outcome to a LoadListener on the
 * main thread. onOk turns the response into a CachedResponse and may store it in the shared cache.
 * It then delivers the response through deliverResponse, the same path DecodedLoad uses for cache
 * hits. finish posts an ErrorPost, so the listener receives onError with pageName.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicHeaderValueParser;

/**
 * Http load.
 * Results are posted to the listener on the main thread.
 */
class HttpLoader extends RetryingHttpTask {

    /**
     * This holds request headers as a flat array of name and value pairs, so the length must be
     * even.
     */
    private final String[] headers;
    private final LoadListener listener;
    /**
     * When true, onOk stores each successful response in the shared cache under url.
     */
    private boolean cache;

    HttpLoader(String uri, String[] entry, LoadListener cb, boolean refresh) {
        super(uri, null);
        headers = entry;
        listener = cb;
        cache = refresh;
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    protected void setAcceptHeader(HttpUriRequest request) {
        if (headers != null && headers.length > 0) {
            for (int i = 0; i < headers.length; i += 2) {
                // Pairs are read two at a time. For example, {"Accept", "text/html", "X-A", "1"}
                // sets two headers, and setHeader replaces any earlier value for the same name.
                request.setHeader(headers[i], headers[i + 1]);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    private static String extractCharset(String contentType) {
        if (contentType == null) {
            return null;
        }

        HeaderElement[] headers;
        try {
            headers = BasicHeaderValueParser.parseElements(contentType, null);
        } catch (ParseException e) {
            return null;
        }
        for (int i = 0; i < headers.length; ++i) {
            NameValuePair param = headers[i].getParameterByName("charset");
            if (param != null) {
                return param.getValue();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------

    static void deliverResponse(CachedResponse response, LoadListener listener) {
        String encoding = null;
        List entries = new ArrayList();
        Map headers = response.getHeaders();
        for (Iterator it = headers.entrySet().iterator(); it.hasNext();) {
            Map.Entry header = (Map.Entry) it.next();
            // Only the first content-type value that carries a charset is used, and the key match
            // is exact and case-sensitive.
            if (encoding == null && header.getKey().equals("content-type")) {
                for (Iterator lines = ((List) header.getValue()).iterator(); lines.hasNext();) {
                    encoding = extractCharset((String) lines.next());
                    if (encoding != null) {
                        break;
                    }
                }
            }
            // Every header line is flattened into the array as key then value. A header with two
            // values adds four entries.
            for (Iterator lines = ((List) header.getValue()).iterator(); lines.hasNext();) {
                entries.add(header.getKey());
                entries.add(lines.next());
            }
        }
        TextSupport.mainHandler.post(new ResponsePost(listener, response.getBody(),
                response.getStatusCode(), "",
                (String[]) entries.toArray(new String[entries.size()]), encoding));
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    protected boolean onOk(HttpResponse response) {
        CachedResponse cached = CachedResponseFactory.fromHttpResponse(response);
        if (cache) {
            TextSupport.sharedCache.put(url, cached);
        }
        deliverResponse(cached, listener);
        return true;
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    protected void finish(boolean rc, String pageName) {
        // This posts to the main handler, so onError never runs on the loader's thread.
        TextSupport.mainHandler.post(new ErrorPost(listener, pageName));
    }

}
