// Stand-in for the Chromium renderer and a web contents' navigation controller (Chromium is not
// available here). Not a Chromium class: the small model behind ContentViewCore and ContentView.
// A load fetches the URL's bytes (http(s) as far as this machine reaches, file:, data:, about:blank),
// keeps the document's <title> and its text, and commits it as the current navigation entry.
//
// API for the engine model behind OpJNI (everything on the main thread):
//   Page.of(handle) / Page.drop(handle)  the page of a native web-contents handle (the int that
//                        ContentViewCore gets), made on first use / forgotten (stops its load)
//   listener             the engine's Listener, below
//   load(url, transition, referrer), reload(), goToOffset(n), canGoToOffset(n), stop(), isLoading()
//   entries, current     the tab's navigation entries and the index of the committed one (-1: none);
//                        pending is the entry being loaded. A restore may fill entries and current
//                        and then call reload(), which loads the current entry.
//   url(), title, text, error   the committed document; error is null or a net error name
//                        ("ERR_NAME_NOT_RESOLVED", ...)
//   find(query, forward, findNext) -> {number of matches, active ordinal (1-based, 0 if none)};
//                        stopFinding(). The matches are highlighted and the active one scrolled to.
//   layout(width, scale) the drawn document (bold title, then the text); draw it on a Canvas for
//                        a thumbnail.
// Listener: onStart(page, entry) a load begins (an engine may stop() it here to ignore it);
//   onCommit(page, entry, isNew) its document is in and entry is entries.get(current), isNew when
//   it was appended (forward entries dropped) rather than revisited; onStop(page) loading ended,
//   after a commit or a stop().
// Errors: as Chromium, a failed load (unreachable host, refused connection, missing file, unknown
// scheme) commits an error page: the entry keeps its URL, error names the failure, the title is
// the host and the text says the page could not be loaded. The engine then reports it like any
// commit (Navigated, TitleChanged, then MainFrameLoadingStateChanged(false)).
package org.chromium.content.browser;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Page {
    public interface Listener {
        void onStart(Page page, Entry entry);

        void onCommit(Page page, Entry entry, boolean isNew);

        void onStop(Page page);
    }

    /** A navigation entry; state is the engine's page state, kept as given. */
    public static class Entry {
        private static int lastId;
        public final int id = ++lastId;
        public String url, virtualUrl, referrer, title = "";
        public int transition;
        public byte[] state;

        public Entry(String url) {
            this.url = url;
            virtualUrl = url;
        }
    }

    private static final Pattern CHARSET = Pattern.compile("(?i)charset=[\"']?([-\\w.:]+)");
    private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title");
    private static final Pattern HIDDEN = Pattern.compile("(?is)<(head|title|script|style|noscript|template)\\b.*?</\\1\\s*>|<!--.*?-->");
    private static final Map<Integer, Page> pages = new HashMap<>();

    public Listener listener;
    public final List<Entry> entries = new ArrayList<>();
    public int current = -1;
    public Entry pending;
    public String title = "", text = "", error;
    ContentView view;
    private int loads;
    private String query;
    private final List<Integer> matches = new ArrayList<>();
    private int active = -1;
    private StaticLayout layout;
    private int layoutWidth;
    private float layoutScale;

    public static Page of(int handle) {
        Page page = pages.get(handle);
        if (page == null) pages.put(handle, page = new Page());
        return page;
    }

    public static void drop(int handle) {
        Page page = pages.remove(handle);
        if (page != null) page.stop();
    }

    public String url() {
        return current < 0 ? "" : entries.get(current).url;
    }

    public boolean isLoading() {
        return pending != null;
    }

    public void load(String url, int transition, String referrer) {
        Entry entry = new Entry(url);
        entry.transition = transition;
        entry.referrer = referrer;
        start(entry);
    }

    public void reload() {
        if (current >= 0) start(entries.get(current));
    }

    public boolean canGoToOffset(int offset) {
        return current + offset >= 0 && current + offset < entries.size();
    }

    public void goToOffset(int offset) {
        if (canGoToOffset(offset)) start(entries.get(current + offset));
    }

    public void stop() {
        if (pending == null) return;
        pending = null;
        loads++;
        if (listener != null) listener.onStop(this);
    }

    /** A new load replaces a pending one. The fetch runs on its own thread, the commit on the main one. */
    private void start(final Entry entry) {
        pending = entry;
        final int load = ++loads;
        if (listener != null) listener.onStart(this, entry);
        if (load != loads) return;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final String[] document = read(entry.url);
            main.post(() -> {
                if (load == loads) commit(entry, document);
            });
        }, "Page load").start();
    }

    private void commit(Entry entry, String[] document) {
        pending = null;
        boolean isNew = !entries.contains(entry);
        if (isNew) {
            entries.subList(current + 1, entries.size()).clear();
            entries.add(entry);
        }
        current = entries.indexOf(entry);
        entry.url = entry.virtualUrl = document[0];
        entry.title = title = document[1];
        text = document[2];
        error = document[3];
        query = null;
        matches.clear();
        layout = null;
        if (view != null) view.update(-1);
        if (listener != null) {
            listener.onCommit(this, entry, isNew);
            if (pending == null) listener.onStop(this);
        }
    }

    /** {final url, title, text, net error or null} */
    private static String[] read(String url) {
        try {
            String type;
            byte[] body;
            if (url.startsWith("data:")) {
                int comma = url.indexOf(',');
                if (comma < 0) throw new MalformedURLException("no data");
                type = url.substring(5, comma);
                String data = Uri.decode(url.substring(comma + 1));
                body = type.endsWith(";base64") ? Base64.decode(data, Base64.DEFAULT) : data.getBytes(StandardCharsets.UTF_8);
                if (type.isEmpty() || type.startsWith(";")) type = "text/plain" + type;
            } else if (url.equals("about:blank")) {
                type = "text/html";
                body = new byte[0];
            } else {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                InputStream in = connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400
                        ? ((HttpURLConnection) connection).getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16384];
                if (in != null) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    in.close();
                }
                body = out.toByteArray();
                type = connection.getContentType();
                url = connection.getURL().toString();
            }
            Matcher charset = CHARSET.matcher(type + " " + new String(body, 0, Math.min(body.length, 2048), StandardCharsets.ISO_8859_1));
            Charset encoding = StandardCharsets.UTF_8;
            if (charset.find() && Charset.isSupported(charset.group(1))) encoding = Charset.forName(charset.group(1));
            String s = new String(body, encoding);
            String title = "";
            if (type != null && type.contains("html") || (type == null || !type.startsWith("text/")) && s.trim().startsWith("<")) {
                Matcher t = TITLE.matcher(s);
                if (t.find()) title = Html.fromHtml(t.group(1), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim();
                s = Html.fromHtml(HIDDEN.matcher(s).replaceAll(""), Html.FROM_HTML_MODE_LEGACY).toString().replace("\uFFFC", "");
            }
            return new String[] {url, title, s.trim(), null};
        } catch (IOException | RuntimeException e) {
            String error = e instanceof UnknownHostException ? "ERR_NAME_NOT_RESOLVED"
                    : e instanceof ConnectException ? "ERR_CONNECTION_REFUSED"
                    : e instanceof SocketTimeoutException ? "ERR_TIMED_OUT"
                    : e instanceof FileNotFoundException ? "ERR_FILE_NOT_FOUND"
                    : e instanceof MalformedURLException ? "ERR_UNKNOWN_URL_SCHEME" : "ERR_FAILED";
            String host = Uri.parse(url).getHost();
            return new String[] {url, host != null ? host : url,
                    "This page is not available.\n\n" + url + " could not be loaded.\n\nnet::" + error, error};
        }
    }

    private String shown() {
        return title.isEmpty() ? text : title + "\n\n" + text;
    }

    public int[] find(String text, boolean forward, boolean findNext) {
        String q = text == null ? "" : text.toLowerCase(Locale.ROOT);
        if (!findNext || !q.equals(query)) {
            query = q;
            matches.clear();
            String shown = shown().toLowerCase(Locale.ROOT);
            for (int i = q.isEmpty() ? -1 : shown.indexOf(q); i >= 0; i = shown.indexOf(q, i + q.length())) matches.add(i);
            active = forward ? 0 : matches.size() - 1;
        } else if (!matches.isEmpty()) {
            active = (active + (forward ? 1 : matches.size() - 1)) % matches.size();
        }
        layout = null;
        if (view != null && !matches.isEmpty()) view.update(matches.get(active));
        else if (view != null) view.invalidate();
        return new int[] {matches.size(), matches.isEmpty() ? 0 : active + 1};
    }

    public void stopFinding() {
        query = null;
        matches.clear();
        layout = null;
        if (view != null) view.invalidate();
    }

    public StaticLayout layout(int width, float scale) {
        width = Math.max(width, 1);
        if (layout == null || width != layoutWidth || scale != layoutScale) {
            SpannableString s = new SpannableString(shown());
            if (!title.isEmpty()) {
                s.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
                s.setSpan(new RelativeSizeSpan(1.5f), 0, title.length(), 0);
            }
            for (int i = 0; i < matches.size(); i++) {
                s.setSpan(new BackgroundColorSpan(i == active ? 0xFFFF9632 : 0xFFFFFF00), matches.get(i), matches.get(i) + query.length(), 0);
            }
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(16 * scale);
            layout = StaticLayout.Builder.obtain(s, 0, s.length(), paint, width).build();
            layoutWidth = width;
            layoutScale = scale;
        }
        return layout;
    }
}
