/*
 * Writes an OK response body into a file and posts its Content-Type to the main handler; a failure
 * is posted with a reason instead.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

class FileDownloadRequest extends BaseRequest {
    private final File file;

    FileDownloadRequest(int id, int code, File file, String url, String accept) {
        super(id, code, url, accept);
        this.file = file;
    }

    @Override
    protected boolean onOk(HttpResponse resp) throws IOException {
        FileOutputStream fos = null;
        boolean failed = false;
        try {
            // The file is opened before the entity is checked, so a response with no body still
            // leaves an empty file.
            fos = new FileOutputStream(file);
            HttpEntity entity = resp.getEntity();
            // Stays null when there is no entity or no Content-Type header.
            String type = null;
            if (entity != null) {
                Header header = entity.getContentType();
                if (header != null) {
                    type = header.getValue();
                }
                entity.writeTo(fos);
            }
            DiscoverSdk.mainHandler.post(new ContentTypeResultTask(id, code, type));
        } catch (IOException e) {
            // Marks the write as failed so that an error from the later close cannot replace this
            // exception.
            failed = true;
            throw e;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // a failed close only surfaces when the write itself succeeded
                    if (!failed) {
                        throw e;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void finish(boolean logError, String reason) {
        // The failure constructor asserts a non-null reason, so a missing one is filled in first.
        if (reason == null) {
            reason = "Unknown error";
        }
        DiscoverSdk.mainHandler.post(new ContentTypeResultTask(id, code, logError, reason));
    }
}
