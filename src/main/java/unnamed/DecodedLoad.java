/*
 * Delivers one resource load to the native engine session through a NativeSession handle created
 * on construction. A cached response is posted from the shared cache, and otherwise an HttpLoader
 * runs on the task executor; both paths come back through onResponse or onError. onResponse
 * re-encodes the body to UTF-8 and then drives beginResponse, writeData and endResponse in that
 * order. The handle is released exactly once, either at the end of delivery, on error, or by
 * cancel.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Loads a resource and passes the response to the engine.
 */
class DecodedLoad extends NativeTickBridge implements LoadListener {

    /**
     * Once set it stays set, and every callback turns into a no-op.
     */
    private boolean cancelled;

    private NativeSession handle2;

    private final NativeEngine engine;

    /**
     * The HttpLoader gets !cache as its storing flag, so a fresh response goes into the shared
     * cache only when cache is false.
     */
    DecodedLoad(String url, String[] headers, int callType, boolean cache) {
        engine = NativeEngine.instance;
        handle2 = engine.newHandle(callType);
        CachedResponse data = TextSupport.sharedCache.get(url);
        if (data != null) {
            // This posts to the main handler rather than calling back directly, so onResponse runs
            // after the constructor has returned.
            HttpLoader.deliverResponse(data, this);
        }
        else {
            TaskExecutor.execute(new HttpLoader(url, headers, this, !cache)); 
        }
    }

    /**
     * The handle is set to null after release, so a second call does nothing.
     */
    private void releaseHandle() {
        assert(handle2 != null);
        if (handle2 != null) {
            handle2.release();
            handle2 = null;
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            releaseHandle();
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public void onResponse(byte[] body, int status, String mime, String[] headers, String encoding) {
        if (cancelled) {
            return;
        }

        // A null encoding leaves cs null, which skips delivery entirely.
        Charset cs = null;
        if (encoding != null) {
            try {
                cs = Charset.forName(encoding);
            } catch (UnsupportedCharsetException e) {
                onError("Invalid data");
                return;
            } catch (IllegalCharsetNameException e) {
                onError("Invalid data");
                return;
            }
        }

        // re-encode received data as UTF-8
        if (cs != null) {
            // The body is decoded with the declared charset and re-encoded as UTF-8 unless it
            // already is UTF-8. Invalid bytes or an unusable charset become an error, and with no
            // declared charset nothing is delivered.
            try {
                CharsetDecoder decoder = cs.newDecoder();
                decoder.onMalformedInput(CodingErrorAction.REPORT);
                decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
                ByteBuffer buffer = ByteBuffer.wrap(body);
                CharBuffer text = decoder.decode(buffer);
                // A body already in UTF-8 is sent as received once it has decoded without errors.
                if (!cs.equals(TextSupport.utf8)) {
                    buffer = TextSupport.utf8.encode(text);
                    body = new byte[buffer.remaining()];
                    buffer.get(body);
                }
            } catch (UnsupportedOperationException e) {
                onError("Invalid data");
                return;
            } catch (CharacterCodingException e) {
                onError("Invalid data");
                return;
            }
            engine.session.beginResponse(status, mime, headers, handle2);

            // cancel() releases and clears the handle, so each engine call is followed by a check.
            // Going on after a cancel would pass a released handle to the engine.
            if (cancelled) {
                return;
            }

            engine.session.writeData(body, 0, body.length, handle2);

            if (cancelled) {
                return;
            }

            engine.session.endResponse(handle2);

            if (cancelled) {
                return;
            }

            releaseHandle();
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public void onError(String message) {
        if (cancelled) {
            return;
        }
        // A status of -1 marks the failure, with message as its text.
        engine.session.reportStatus(-1, message, handle2);
        if (!cancelled) {
            releaseHandle();
        }
    }

}
