/*
 * Decompresses an LZMA asset into outputFile on a background thread. doInBackground opens the
 * native decompressor on the output path, and decompress feeds it the asset chunk by chunk while
 * checking progress. onPostExecute then reports the asset name and result to the listener on the
 * main thread. The decompressor writes the output; this class only supplies input.
 */
package unnamed;

import android.os.AsyncTask;

import com.opera.android.lzma.OpLzmaDecompressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class LzmaExtractTask extends AsyncTask<Void, Void, Boolean> {
    final LzmaExtractor owner;
    private OpLzmaDecompressor decompressor;
    private byte[] buffer;
    private final String assetName;
    private final File outputFile;
    private final ExtractionListener listener;

    public LzmaExtractTask(LzmaExtractor owner, String assetName, File outputFile, ExtractionListener listener) {
        super();
        this.decompressor = new OpLzmaDecompressor(204800);
        this.buffer = new byte[102400];
        this.owner = owner;
        this.assetName = assetName;
        this.outputFile = outputFile;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(final Void... array) {
        this.decompressor.Initialize(this.outputFile.getAbsolutePath());
        try {
            this.decompress();
            return true;
        } catch (IOException e) {
            // A failed run deletes the partial file, and Deinitialize runs on every path.
            this.outputFile.delete();
            return false;
        } finally {
            this.decompressor.Deinitialize();
        }
    }

    private void decompress() throws IOException {
        int dataInBuffer = 0;
        final InputStream open = this.owner.context.getAssets().open(this.assetName);
        try {
            int read;
            int consumed;
            while ((read = open.read(this.buffer, dataInBuffer, this.buffer.length - dataInBuffer)) != -1) {
                dataInBuffer += read;
                // DecompressChunk returns how many buffered bytes it consumed; a negative value
                // means failure.
                if ((consumed = this.decompressor.DecompressChunk(this.buffer, dataInBuffer)) < 0) {
                    throw new IOException("Decompressing " + this.assetName + " failed!");
                }
                dataInBuffer -= consumed;
                if (dataInBuffer == this.buffer.length) {
                    // Nothing could be consumed from a full buffer: grow it and read more.
                    final byte[] array = new byte[this.buffer.length * 2];
                    // For example, 102400 pending bytes with none consumed grow the buffer to
                    // 204800, and the next read appends after them.
                    System.arraycopy(this.buffer, 0, array, 0, this.buffer.length);
                    this.buffer = array;
                } else {
                    // No new input and nothing consumed means no progress, so the loop stops
                    // instead of spinning.
                    if (read == 0 && consumed == 0) {
                        throw new IOException("Decompressing " + this.assetName + " failed!");
                    }
                    // With nothing left, or nothing consumed, the pending data already starts at
                    // index 0, so no move is needed.
                    if (dataInBuffer <= 0 || consumed <= 0) {
                        continue;
                    }
                    // Move the unconsumed remainder to the start of the buffer.
                    System.arraycopy(this.buffer, consumed, this.buffer, 0, dataInBuffer);
                }
            }
            // After end of input, an empty output or unconsumed leftover bytes count as failure.
            if (this.outputFile.length() == 0L) {
                throw new IOException(this.assetName + " extracted with 0 length!");
            }
            if (dataInBuffer > 0) {
                throw new IOException("Not all data decompressed for " + this.assetName);
            }
        } finally {
            open.close();
        }
    }

    @Override
    protected void onPostExecute(final Boolean b) {
        if (this.listener != null) {
            this.listener.onExtracted(this.assetName, b);
        }
    }
}
