/*
 * Decodes LZMA data pushed in chunks by the caller, on a separate decoder thread that writes the
 * output file. Both threads share chunk, pos, limit and the flags under one lock. DecompressChunk
 * publishes a chunk and waits; Feed copies bytes out and signals when it runs dry; decode sets
 * done and failed when it ends. Calls go Initialize, then any number of DecompressChunk calls,
 * then Deinitialize, which ends the input and joins the thread.
 */
package com.opera.android.lzma;

import org.tukaani.xz.LZMAInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * Decodes an LZMA ("alone" format) stream that is pushed in chunks and writes the result to a
 * file. The decoder pulls its input on its own thread; each DecompressChunk call hands one chunk
 * over and returns once the decoder has taken all of it or has finished.
 */
public class OpLzmaDecompressor {
    private final int bufferSize;
    private final Object lock = new Object();
    private Thread decoder;
    /**
     * The caller's array, read by the decoder only while DecompressChunk is blocked; it is
     * cleared, along with pos and limit, before that call returns.
     */
    private byte[] chunk;
    private int pos, limit;
    /**
     * starved means the decoder is waiting for input; done means decode has ended; failed means it
     * ended with an error; closed means no more input will come.
     */
    private boolean starved, done, failed, closed;

    public OpLzmaDecompressor(int bufferSize) {
        // Sizes both the stream buffers and the copy buffer in decode.
        this.bufferSize = bufferSize;
    }

    public void Initialize(final String outputPath) {
        synchronized (lock) {
            // Shared state is reset before the thread starts, so flags left from an earlier run
            // cannot end the new one early.
            pos = limit = 0;
            starved = done = failed = closed = false;
        }
        decoder = new Thread(new Runnable() {
            @Override
            public void run() {
                decode(outputPath);
            }
        }, "lzma-decoder");
        decoder.start();
    }

    /** Returns the number of bytes taken from data, or -1 when decoding failed. */
    public int DecompressChunk(byte[] data, int length) {
        synchronized (lock) {
            // Returns -1 before Initialize or after Deinitialize.
            if (decoder == null) return -1;
            chunk = data;
            pos = 0;
            limit = length;
            starved = false;
            lock.notifyAll();
            try {
                while (!done && !(starved && pos == limit)) lock.wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
            // Fewer than length bytes are reported when decoding ends before the chunk is used up;
            // a failed decode turns any count into -1.
            int consumed = pos;
            chunk = null;
            pos = limit = 0;
            return failed ? -1 : consumed;
        }
    }

    /** Ends the input and waits for the decoder thread. */
    public void Deinitialize() {
        Thread thread;
        synchronized (lock) {
            // closed makes a Feed read that finds no bytes return end of stream, so the decoder
            // finishes instead of waiting forever.
            closed = true;
            lock.notifyAll();
            thread = decoder;
            decoder = null;
        }
        if (thread != null) {
            try {
                // The join happens outside the lock, because the decoder needs the lock to finish.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void decode(String outputPath) {
        boolean ok = false;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outputPath), bufferSize);
             InputStream in = new LZMAInputStream(new BufferedInputStream(new Feed(), bufferSize))) {
            byte[] buffer = new byte[bufferSize];
            // Reads until the LZMA stream reports its end; ok becomes true only after all output
            // is flushed.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            out.flush();
            ok = true;
        } catch (IOException e) {
            // Reported to the caller as a failed chunk.
        } finally {
            // Runs on success and on failure, so a DecompressChunk that is waiting always wakes.
            synchronized (lock) {
                done = true;
                failed = !ok;
                lock.notifyAll();
            }
        }
    }

    /** The decoder's input: the bytes of the chunk being handed over, waiting when there are none. */
    private final class Feed extends InputStream {
        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            // The mask keeps the byte in 0 to 255, so a 0xFF byte is not mistaken for the -1 end
            // marker.
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            synchronized (lock) {
                while (pos == limit && !closed) {
                    // Setting starved and notifying wakes DecompressChunk once its chunk is used
                    // up.
                    starved = true;
                    lock.notifyAll();
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt becomes an IOException, which ends decode as a failure.
                        throw new InterruptedIOException();
                    }
                }
                // Reached with no bytes only after closed, so this reports end of input.
                if (pos == limit) return -1;
                // Copies at most what is left: 10 bytes left with len 8192 gives 8 bytes... no, 10
                // bytes.
                int n = Math.min(len, limit - pos);
                System.arraycopy(chunk, pos, b, off, n);
                pos += n;
                return n;
            }
        }
    }
}
