/*
 * Writes a dump file into the crash_dumps folder of the app cache before the browser starts. It
 * then waits for the TLS sink from CrashReportTest to receive the upload. The body arrives with
 * its content type on the first line, and the test checks the metadata fields, the dump part with
 * its exact headers, and that the closing boundary follows right after the dump bytes. Removal of
 * the file is polled because it may happen after the sink has answered.
 */
package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A crash dump that an earlier run left is uploaded at the start, as multipart with its metadata, and then removed. */
@RunWith(RobolectricTestRunner.class)
public class CrashDumpTest {
    @Test
    public void leftDumpIsUploaded() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        HttpsServer sink = CrashReportTest.tlsSink(bodies);
        try {
            File dumps = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash_dumps");
            dumps.mkdirs();
            File dump = new File(dumps, "earlier.dmp");
            Files.writeString(dump.toPath(), "MDMP dump bytes");
            Browsers.start(new Intent(Intent.ACTION_MAIN));
            String upload = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(upload, upload.startsWith("multipart/form-data"));
            assertTrue(upload, upload.contains("name=\"ProductID\""));
            assertTrue(upload, upload.contains("name=\"CrashTime\""));
            assertTrue(upload, upload.contains(
                    "name=\"upload_file_minidump\"; filename=\"dump\"\r\nContent-Type: application/octet-stream\r\n\r\nMDMP dump bytes"));
            // The boundary is cut from the Content-Type line that the sink puts first: everything
            // after "boundary=" (nine characters) up to the first newline.
            String boundary = upload.substring(upload.indexOf("boundary=") + 9, upload.indexOf('\n'));
            assertTrue(upload, upload.endsWith("MDMP dump bytes\r\n--" + boundary + "--\r\n"));
            // Waits at most about five seconds, fifty tries of 100 ms, for the file to be removed.
            for (int i = 0; i < 50 && dump.exists(); i++) Thread.sleep(100);
            assertFalse(dump.exists());
        } finally {
            // tlsSink set this property; clearing it stops later tests in the same JVM from
            // sending to a stopped server.
            System.clearProperty("crashhandler.minidump_server");
            sink.stop(0);
        }
    }
}
