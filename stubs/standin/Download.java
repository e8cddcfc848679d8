// Stand-in for a download of the native engine's download manager (DownloadItem and the
// OpDownloadItemObserver calls; the engine library is not available here): a link saved from a tab
// (or the open answer of a tab's navigation) is fetched over HTTP on a thread of its own into the manager's download directory. The manager's
// observers hear of it once the answer's headers are in (OnDownloadCreated: path, name, state), its
// own observers of the bytes received (OnUpdated), pause and resume (OnStateChanged IN_PROGRESS,
// paused or not), the end (COMPLETE) or a failure (an error status or a broken connection:
// INTERRUPTED). Remove and Cancel stop it (a cancelled download's partial file is deleted); the
// app deletes a removed download's file itself. All observer calls come on the main thread.
package standin;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.op.OpDownloadItemObserver;
import com.opera.android.op.OpDownloadManagerObserver;
import com.opera.android.op.OpJNI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Download {
    // DownloadItem.DownloadState values
    static final int IN_PROGRESS = 0, COMPLETE = 1, CANCELLED = 2, INTERRUPTED = 3;
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"?([^\";]+)\"?");

    private final Engine engine;
    final long handle, contents;
    final List<OpDownloadItemObserver> observers = new ArrayList<>();
    String name, mime = "", path;
    volatile long received, total = -1;
    volatile int state = IN_PROGRESS;
    private boolean paused;

    private Download(Engine engine, long contents) {
        this.engine = engine;
        this.contents = contents;
        handle = engine.add(this);
    }

    /** Starts fetching url (answer: its open connection, or null) for the tab whose web contents is contents into the manager's directory. */
    static void start(Engine engine, long manager, long contents, String url, String referrer, HttpURLConnection answer) {
        Download d = new Download(engine, contents);
        Engine.Downloads downloads = (Engine.Downloads) engine.get(manager);
        new Thread(() -> d.fetch(downloads, manager, url, referrer, answer), "Download").start();
    }

    private void fetch(Engine.Downloads downloads, long manager, String url, String referrer, HttpURLConnection c) {
        int status = 0;
        try {
            if (c == null) {
                c = (HttpURLConnection) new URL(url).openConnection();
                if (!TextUtils.isEmpty(referrer)) c.setRequestProperty("Referer", referrer);
            }
            status = c.getResponseCode();
        } catch (IOException | ClassCastException e) {
            c = null;
        }
        String disposition = c == null ? null : c.getHeaderField("Content-Disposition");
        Matcher m = FILENAME.matcher(disposition == null ? "" : disposition);
        name = m.find() ? new File(m.group(1)).getName() : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) name = "download";
        if (c != null && c.getContentType() != null) mime = c.getContentType().replaceFirst(";.*", "").trim();
        if (c != null) total = c.getContentLengthLong();
        File dir = new File(downloads.path);
        dir.mkdirs();
        File file = new File(dir, name);
        for (int i = 1; file.exists(); i++) file = new File(dir, name.replaceFirst("(\\.[^.]*)?$", "-" + i + "$1"));
        path = file.getPath();
        boolean ok = c != null && status < 400;
        engine.main.post(() -> {
            for (OpDownloadManagerObserver o : new ArrayList<>(downloads.observers))
                OpJNI.SwigDirector_OpDownloadManagerObserver_OnDownloadCreated(o, manager, handle, path, name, IN_PROGRESS, 0);
        });
        if (ok) {
            try (InputStream in = c.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; state == IN_PROGRESS && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    received += n;
                    long r = received, t = total;
                    engine.main.post(() -> each(o -> OpJNI.SwigDirector_OpDownloadItemObserver_OnUpdated(o, r, t)));
                    synchronized (this) {
                        while (paused && state == IN_PROGRESS) wait();
                    }
                }
            } catch (IOException | InterruptedException e) {
                ok = false;
            }
        }
        if (state == CANCELLED) file.delete();
        if (state != IN_PROGRESS) return;
        state = ok ? COMPLETE : INTERRUPTED;
        if (ok) total = received;
        long r = received, t = total;
        int s = state;
        engine.main.post(() -> each(o -> {
            OpJNI.SwigDirector_OpDownloadItemObserver_OnUpdated(o, r, t);
            OpJNI.SwigDirector_OpDownloadItemObserver_OnStateChanged(o, s, false);
        }));
    }

    private void each(java.util.function.Consumer<OpDownloadItemObserver> call) {
        for (OpDownloadItemObserver o : new ArrayList<>(observers)) call.accept(o);
    }

    synchronized void pause(boolean pause) {
        if (state != IN_PROGRESS || paused == pause) return;
        paused = pause;
        notifyAll();
        engine.main.post(() -> each(o -> OpJNI.SwigDirector_OpDownloadItemObserver_OnStateChanged(o, IN_PROGRESS, pause)));
    }

    /** Stops the download (removed: the item is gone; cancelled: its observers hear so). */
    synchronized void stop(boolean cancel) {
        if (!cancel) observers.clear();
        if (state != IN_PROGRESS) return;
        state = CANCELLED;
        notifyAll();
        if (cancel) engine.main.post(() -> each(o -> OpJNI.SwigDirector_OpDownloadItemObserver_OnStateChanged(o, CANCELLED, false)));
    }
}
