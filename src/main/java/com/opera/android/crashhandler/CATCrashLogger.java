/*
 * Streams a crash log as a multipart/form-data POST body. The constructor opens the connection and
 * the writer; each addParameter or addFile call writes a part delimited by the random boundary,
 * and addToFile appends to the open file part. finish writes the closing boundary and closes the
 * writer, and getResponse reads the reply and disconnects. The calls must come in that order,
 * because each write goes straight into the request body.
 */
package com.opera.android.crashhandler;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import unnamed.StreamUtil;

/**
 * Posts the crash log to the crash-log server as multipart/form-data: one part per parameter, then
 * the log as a file part. The body is streamed while the log is written.
 */
class CATCrashLogger extends CrashLogger {
    private final String mBoundary = UUID.randomUUID().toString();
    private final HttpURLConnection mConnection;
    private final Writer mOut;
    /**
     * Set once a file part has begun, because the file text ends without a line break and finish
     * must add one before the closing boundary.
     */
    private boolean mFileOpen;

    CATCrashLogger(String url) throws IOException {
        mConnection = (HttpURLConnection) new URL(url).openConnection();
        mConnection.setDoOutput(true);
        // A chunk length of 0 selects the default chunk size, so the body is sent without a known
        // length and never has to be held whole.
        mConnection.setChunkedStreamingMode(0);
        mConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + mBoundary);
        mOut = new OutputStreamWriter(new BufferedOutputStream(mConnection.getOutputStream()), "UTF-8");
    }

    @Override
    void addParameter(String name, String value) throws IOException {
        mOut.write("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + value + "\r\n");
    }

    @Override
    void addFile(String name, String header) throws IOException {
        mOut.write("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + name + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n");
        mFileOpen = true;
        mOut.write(header);
    }

    @Override
    void addToFile(String text) throws IOException {
        mOut.write(text);
    }

    @Override
    void finish() throws IOException {
        // With a file open the body ends "\r\n--<boundary>--\r\n"; after parameters only, the last
        // part already ended with CRLF, so only "--<boundary>--\r\n" is added.
        mOut.write((mFileOpen ? "\r\n--" : "--") + mBoundary + "--\r\n");
        mOut.close();
    }

    @Override
    String getResponse() throws IOException {
        try {
            // Reads the whole reply as UTF-8; disconnect runs even when reading throws.
            return new String(StreamUtil.toByteArray(mConnection.getInputStream()), "UTF-8");
        } finally {
            mConnection.disconnect();
        }
    }
}
