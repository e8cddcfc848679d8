/*
 * Writes one gzip-compressed multipart/form-data request body over an HTTPS connection. connect
 * must run first: it picks a random UUID boundary unless setMimeBoundary set one, opens the
 * connection, and wraps its output in buffering and gzip. transmitMetadata and
 * transmitMinidumpFile then append form parts, each preceded by the encapsulation boundary. finish
 * writes the closing boundary, closes the stream and disconnects.
 */
package com.opera.android.crashhandler;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import com.opera.android.crashhandler.MinidumpUploader.MetadataProvider;

import unnamed.StreamUtil;

public class SocorroUploader {
    private String mMimeBoundary = "";
    /**
     * Matches the empty initial boundary; setMimeBoundary keeps this field in step with
     * mMimeBoundary.
     */
    private String mEncapsulationBoundary = "--\r\n";
    private HttpsURLConnection mConnection = null;
    private GZIPOutputStream mOutputStream = null;

    public void connect(URL url) throws IOException {
        if (mMimeBoundary.isEmpty()) {
            generateMimeBoundary();
        }

        // setFollowRedirects is static, so it applies to every HttpURLConnection in the process,
        // not only this one.
        HttpsURLConnection.setFollowRedirects(true);

        // The URL must use https, because the opened connection is cast to HttpsURLConnection.
        mConnection = (HttpsURLConnection) url.openConnection();
        mConnection.setConnectTimeout(sConnectionTimeoutMs);
        // No response is read; only the request body is written.
        mConnection.setDoInput(false);
        mConnection.setDoOutput(true);
        mConnection.setUseCaches(false);
        // Chunked streaming sends the body as it is written, without buffering all of it to learn
        // its length.
        mConnection.setChunkedStreamingMode(0); // use default chunk size
        mConnection.setRequestProperty("Content-Encoding", "gzip");
        mConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + mMimeBoundary);

        // Bytes pass through gzip, then the buffer, then the connection; the gzip trailer is
        // written only when finish closes this stream.
        mOutputStream = new GZIPOutputStream(new BufferedOutputStream(mConnection.getOutputStream()));
    }

    public void write(String data) throws IOException {
        // Encodes with the platform default charset.
        mOutputStream.write(data.getBytes());
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    public void setMimeBoundary(String mimeBoundary) {
        mMimeBoundary = mimeBoundary;
        mEncapsulationBoundary = "--" + mMimeBoundary + "\r\n";
    }

    public void transmitEncapsulationBoundary() throws IOException {
        write(mEncapsulationBoundary);
    }

    public void transmitMinidumpFile(InputStream dumpSource) throws IOException {
        transmitEncapsulationBoundary();
        write("Content-Disposition: form-data; name=\"upload_file_minidump\"; filename=\"dump\"\r\n");
        write("Content-Type: application/octet-stream\r\n\r\n");
        StreamUtil.copy(dumpSource, mOutputStream);
        write("\r\n");
    }

    public void finish() throws IOException {
        try {
            if (mOutputStream != null) {
                try {
                    // The closing boundary has "--" on both sides, e.g. "--B--\r\n" for boundary
                    // B.
                    write("--" + mMimeBoundary + "--\r\n");
                } finally {
                    mOutputStream.close();
                }
            }
        } finally {
            // Runs even if writing or closing throws.
            mConnection.disconnect();
        }
    }

    public void transmitMetadata(Set metadataProviders, int dumpAgeMs) throws IOException {
        // Order metadata providers according to their priority
        // (a PriorityQueue needs an initial capacity of at least 1)
        PriorityQueue sortedProviders = new PriorityQueue(Math.max(1, metadataProviders.size()),
                new MetadataProvider.PriorityComparator());
        Iterator iterator = metadataProviders.iterator();

        while (iterator.hasNext()) {
            MetadataProvider provider = (MetadataProvider) iterator.next();
            sortedProviders.add(provider);
        }

        // Iterate over the prioritized metadata providers and
        // collect metadata key value pairs
        MetadataProvider provider;
        // poll returns the highest priority first and null once the queue is empty; providers with
        // equal priority come out in no set order.
        while ((provider = (MetadataProvider) sortedProviders.poll()) != null) {
            Map providerMetadata = provider.getMetadata(dumpAgeMs);
            // A null map means this provider has nothing to add, and it is skipped.
            if (providerMetadata != null) {
                iterator = providerMetadata.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry element = (Map.Entry) iterator.next();
                    write(mEncapsulationBoundary);
                    // Each entry becomes its own form field named by its key. The value is written
                    // through string concatenation, so a null value becomes "null".
                    write("Content-Disposition: form-data; name=\"" + element.getKey() + "\"\r\n\r\n");
                    write(element.getValue() + "\r\n");
                }
            }
        }
    }

    private void generateMimeBoundary() {
        // A random UUID makes it unlikely that the boundary text occurs inside a value or a dump.
        setMimeBoundary(UUID.randomUUID().toString());
    }

    /**
     * Applies only to establishing the connection; no timeout is set for writes.
     */
    private static final int sConnectionTimeoutMs = 1500;
}
