/*
 * Builds an HTTPS sink with a throwaway self-signed certificate, points the crash handler's
 * minidump address at it, has the app report a caught exception, and reads the posted body.
 * CrashDumpTest uses the same sink, so tlsSink sets the system property itself and each caller
 * must clear it. Bodies arrive gzip-compressed. They are handed to the test through a blocking
 * queue because the upload runs off the test thread.
 */
package com.opera.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import com.opera.android.crashhandler.BreakpadReporter;

/** A non-fatal exception the app reports is sent, with its stack and the crash extras, to the minidump address. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * A TLS receiver on this machine for the minidump address, with a new self-signed certificate
     * that this run trusts; it keeps the unzipped bodies it gets.
     */
    static HttpsServer tlsSink(BlockingQueue<String> bodies) throws Exception {
        // The name is unique per call through nanoTime, so repeated or parallel calls do not share
        // a keystore file.
        File store = new File(System.getProperty("java.io.tmpdir"), "sink" + System.nanoTime() + ".p12");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                store.getPath(), "-storetype", "PKCS12", "-storepass", "sinkpass", "-keyalg", "RSA",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-validity", "1").inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "sinkpass".toCharArray());
        }
        // The keys are held in memory once loaded, so the file can go.
        store.delete();
        KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        km.init(keys, "sinkpass".toCharArray());
        TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore serves as the trust store, so clients of this context trust the sink's
        // own certificate.
        tm.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        // Changes the default factory for every later HttpsURLConnection in this JVM, so uploads
        // made through that class accept the sink; it is not restored afterwards.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        HttpsServer sink = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sink.setHttpsConfigurator(new HttpsConfigurator(tls));
        sink.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is gunzipped, so an upload that is not gzip-compressed makes the handler
            // throw, and nothing is queued.
            new GZIPInputStream(exchange.getRequestBody()).transferTo(body);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            // Queued after the exchange is closed, so the uploader has its answer before the
            // waiting test wakes.
            bodies.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body);
        });
        sink.start();
        // Port 0 above lets the system pick a free port; the address is built from the port
        // actually bound.
        System.setProperty("crashhandler.minidump_server",
                "https://127.0.0.1:" + sink.getAddress().getPort() + "/submit");
        return sink;
    }

    @Test
    public void nonFatalExceptionIsSent() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        HttpsServer sink = tlsSink(bodies);
        HttpServer server = Browsers.serve();
        try {
            String url = Browsers.url(server, "/open");
            Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            BreakpadReporter.reportExceptionAndContinue(new IllegalArgumentException("odd"));
            // Waits up to ten seconds; a null result means no upload arrived, and the next check
            // then fails with a NullPointerException.
            String report = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(report, report.startsWith("multipart/form-data"));
            assertTrue(report, report.contains("name=\"Java_Exception\"\r\n\r\njava.lang.IllegalArgumentException: odd"));
            assertTrue(report, report.contains("name=\"ProductID\""));
            assertTrue(report, report.contains("name=\"Active_Url\"\r\n\r\n" + url));
        } finally {
            System.clearProperty("crashhandler.minidump_server");
            sink.stop(0);
            server.stop(0);
        }
    }
}
