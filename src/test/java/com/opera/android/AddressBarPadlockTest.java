/*
 * Runs an HTTPS server on a free loopback port with a key pair made on the spot by keytool, and
 * opens a page from it through a VIEW intent. The padlock must be visible there. The test then
 * edits the address to the same host and port over http, presses enter, waits for the load, and
 * expects the padlock to be GONE. localContext must run before any connection, because it also
 * installs the process-wide HTTPS socket factory.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ResourceIds;

/** The address bar shows the padlock for a page that came over https, and not for others. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarPadlockTest {
    @Test
    public void padlockShowsForHttpsOnly() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(localContext()));
        server.createContext("/", exchange -> {
            byte[] page = "<html><title>Secure page</title></html>".getBytes();
            // The length is known in advance, so the response is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            // The port the server actually bound is read back into the URL.
            String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/secure";
            ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            View padlock = browser.findViewById(ResourceIds.padlock_button);
            assertEquals("Secure page", Browsers.tabs(browser).getCurrentTab().getTitle());
            assertEquals(View.VISIBLE, padlock.getVisibility());

            EditText field = OmniBars.edit(browser);
            OmniBars.type(field, url.replace("https:", "http:"));
            OmniBars.key(field, KeyEvent.KEYCODE_ENTER);
            OmniBars.loaded(browser);
            assertEquals(View.GONE, padlock.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    /** A key and certificate for 127.0.0.1 made by keytool, trusted by this process's https. */
    private static SSLContext localContext() throws Exception {
        File store = File.createTempFile("local", ".p12");
        // The empty temp file is deleted so that keytool creates the keystore itself at this
        // unused path.
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "local",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2")
                .inheritIO().start();
        // keytool must exit with 0, or the test fails before any server is configured.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        // The file is no longer needed once the store is loaded into memory.
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store is used as trust material, so the self-signed certificate is trusted by
        // this context.
        trust.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        // This sets the default for every HttpsURLConnection in the JVM, and it remains set after
        // the test ends.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return context;
    }
}
