/*
 * Every control override goes through throwUnsupported, which throws AssertionError only while
 * assertions are enabled for DownloadNotifierReceiver; otherwise the call does nothing.
 */
package unnamed;

import com.opera.android.downloads.DownloadNotifierReceiver;

import java.io.File;

/**
 * Holds a file and its MIME type; pause, resume, cancel and release are not supported.
 */
public final class UnsupportedDownload extends Download {

    public UnsupportedDownload(File file, String mimeType) {
        super(file);
        this.mimeType = mimeType;
    }

    /**
     * The message names the string passed in, which is handleDelete for cancel and handleRemove
     * for release.
     */
    private void throwUnsupported(String method)
    {
        if (!assertionsOff)
            throw new AssertionError(method + "() method is not supported for " + String.valueOf(UnsupportedDownload.class));
    }

    @Override
    protected void cancel()
    {
        throwUnsupported("handleDelete");
    }

    @Override
    protected void release()
    {
        throwUnsupported("handleRemove");
    }

    @Override
    public void pause()
    {
        throwUnsupported("pause");
    }

    @Override
    public void resume()
    {
        throwUnsupported("resume");
    }

    /**
     * Read from DownloadNotifierReceiver's assertion status, not this class's, so enabling
     * assertions for that class turns these calls into errors.
     */
    private static final boolean assertionsOff = !DownloadNotifierReceiver.class.desiredAssertionStatus();
}
