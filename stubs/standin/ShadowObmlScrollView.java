// Robolectric shadow standing in for the natives of unnamed.ObmlScrollView, the OBML (off-road)
// renderer of the second engine (library "om", not available here): a tab's document is a Page of
// the Chromium renderer stand-in, drawn as its bold title and plain text. As the engine does, it
// fetches http(s) documents through its platform, the engine's TextSupport.matchLayout (the app's
// HTTP loader and response cache), whose answer comes back through the session's beginResponse,
// writeData and endResponse (ShadowNativeFontEngine), after which the engine ends the load (cancel);
// reportStatus fails it. A committed load is reported through the tab's own SessionBridge
// callbacks as the engine would (onPageStarted, setSecurityLevel, moveTo, requestRenderActive); a
// failed one through showConnectionFailure. Back and forward move in the Page's entries, which the
// navigation history reports through addHistoryEntry. Thumbnails are drawn as the view. The
// document is R() wide (the laid-out view width) and S() high; a zoom is the pixel width the
// document is shown at. Every other native keeps Robolectric's default (no effect, 0/false/null).
// Registered in src/test/resources/robolectric.properties.
package standin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.StaticLayout;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.chromium.content.browser.Page;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import unnamed.BitmapCallback2;
import unnamed.FontEngineBase;
import unnamed.NativeEngine;
import unnamed.NativeSession;
import unnamed.NativeTickBridge;
import unnamed.ObmlScrollView;

@Implements(className = "unnamed.ObmlScrollView", isInAndroidSdk = false)
public class ShadowObmlScrollView implements Page.Listener {
    @RealObject private ObmlScrollView tab;
    private final Page page = new Page();
    private int width;

    private static final Map<NativeSession, Response> responses = new HashMap<>();

    /** A load of the platform under way: its answer, and the content type and body received so far. */
    private static final class Response {
        final CompletableFuture<Object[]> answer = new CompletableFuture<>();
        NativeTickBridge load;
        String type;
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
    }

    public ShadowObmlScrollView() {
        page.listener = this;
        page.fetcher = url -> {
            Response response = new Response();
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Field platform = NativeEngine.class.getDeclaredField("f");
                    platform.setAccessible(true);
                    response.load = ((FontEngineBase) platform.get(NativeEngine.instance)).matchLayout(url, null, false, 0, url.startsWith("https:"));
                    Field session = response.load.getClass().getDeclaredField("handle2");
                    session.setAccessible(true);
                    responses.put((NativeSession) session.get(response.load), response);
                } catch (ReflectiveOperationException e) {
                    response.answer.completeExceptionally(e);
                }
            });
            try {
                return response.answer.get();
            } catch (InterruptedException | ExecutionException e) {
                throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
            }
        };
    }

    /** The answer's headers come as names and values; its body is UTF-8. */
    static void begin(NativeSession session, String[] headers) {
        Response response = responses.get(session);
        for (int i = 0; response != null && i + 1 < headers.length; i += 2) {
            if (headers[i].equalsIgnoreCase("content-type")) response.type = headers[i + 1].replaceAll("(?i);\\s*charset=[^;]*", "") + ";charset=utf-8";
        }
    }

    static void write(NativeSession session, byte[] data, int offset, int length) {
        Response response = responses.get(session);
        if (response != null) response.body.write(data, offset, length);
    }

    static void end(NativeSession session) {
        Response response = responses.remove(session);
        if (response == null) return;
        response.answer.complete(new Object[] {response.type, response.body.toByteArray()});
        response.load.cancel();
    }

    static void fail(NativeSession session, String message) {
        Response response = responses.remove(session);
        if (response != null) response.answer.completeExceptionally(new ConnectException(message));
    }

    // Loads and history

    @Implementation protected void a(String url, boolean typed, NativeSession session, int loadType) { page.load(url, loadType, null); }
    @Implementation protected void k(int steps) { page.goToOffset(steps); }
    @Implementation protected boolean l(int steps) { return page.canGoToOffset(steps); }
    @Implementation protected void az() { page.listener = null; page.stop(); }

    @Implementation protected int aQ() {
        for (int i = 0; i < page.entries.size(); i++) tab.addHistoryEntry(i, page.entries.get(i).url, page.entries.get(i).title, null);
        return page.current;
    }

    @Override
    public void onCommit(Page page, Page.Entry entry, boolean isNew) {
        if (page.error != null) {
            if (isNew) page.entries.remove(page.current--);
            tab.showConnectionFailure();
            return;
        }
        // The delegate takes (id, url, original url, last title, title) from these in order.
        tab.onPageStarted(entry.id, 0, entry.url, entry.url, entry.title, entry.title);
        tab.setSecurityLevel(entry.url.startsWith("https:") ? 3 : 0);
        tab.moveTo(0, 0, false);
        ObmlScrollView.requestRenderActive();
    }

    @Override
    public void onAuth(Page page, String host, String realm, CompletableFuture<String[]> answer) { answer.complete(null); }
    @Override
    public void onDownload(Page page, Page.Entry entry, HttpURLConnection answer) { answer.disconnect(); }
    @Override public void onStart(Page page, Page.Entry entry) {}
    @Override public void onStop(Page page) {}
    @Override public void onDialog(Page page, String kind, String message, String value, BiConsumer<Boolean, String> answer) {}
    @Override public void onContextMenu(Page page, int x, int y, String link, String linkText, String image, boolean editable) {}
    @Override public void onTitle(Page page) {}
    @Override public void onPermission(Page page, Consumer<Boolean> answer) {}
    @Override public void onPopup(Page page, String url) {}

    // Layout, coordinates and drawing

    private static int padding() {
        return Math.round(8 * Resources.getSystem().getDisplayMetrics().density);
    }

    private StaticLayout layout() {
        return page.layout(width - 2 * padding(), 1);
    }

    @Implementation protected void a(int width, int height, int viewportOffset, int topOverScroll) { this.width = width; }
    @Implementation protected int R() { return width; }
    @Implementation protected int S() { return width == 0 || page.current < 0 ? 0 : layout().getHeight() + 2 * padding(); }

    /** Document to pixels at a zoom, and back. */
    @Implementation protected int u(int y, int zoom) { return width == 0 ? y : (int) ((long) y * zoom / width); }
    @Implementation protected int v(int y, int zoom) { return zoom == 0 ? y : (int) ((long) y * width / zoom); }
    @Implementation protected int b(int x, int y, int zoom) { return u(x, zoom); }
    @Implementation protected int a(int x, int y, int zoom) { return v(x, zoom); }

    @Implementation protected void a(Canvas canvas, int scrollX, int scrollY, int contentWidth, int zoom, int topOverScroll) {
        canvas.drawColor(Color.WHITE);
        if (width == 0 || zoom == 0) return;
        canvas.save();
        canvas.translate(-scrollX, -scrollY);
        canvas.scale(zoom / (float) width, zoom / (float) width);
        draw(page, canvas, width, 1);
        canvas.restore();
    }

    /** A page as the views draw it, width wide: inside the padding, its text at scale (the engine's page pictures too). */
    static void draw(Page page, Canvas canvas, int width, float scale) {
        canvas.drawColor(Color.WHITE);
        if (page.current < 0) return;
        canvas.save();
        canvas.translate(padding(), padding());
        page.layout(width - 2 * padding(), scale).draw(canvas);
        canvas.restore();
    }

    /** A thumbnail: the same drawing, into the bitmap. */
    @Implementation protected void a(Bitmap bitmap, int scrollX, int scrollY, int zoom, int width, BitmapCallback2 callback) {
        a(new Canvas(bitmap), scrollX, scrollY, width, zoom, 0);
        callback.onBitmapLoaded(bitmap);
    }
}
