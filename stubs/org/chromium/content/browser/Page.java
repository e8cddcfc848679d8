// Stand-in for the Chromium renderer and a web contents' navigation controller (Chromium is not
// available here). Not a Chromium class: the small model behind ContentViewCore and ContentView.
// A load fetches the URL's bytes (http(s) as far as this machine reaches, file:, data:, about:blank),
// keeps the document's <title> and its text, and commits it as the current navigation entry.
//
// API for the engine model behind OpJNI (everything on the main thread):
//   Page.of(handle) / Page.drop(handle)  the page of a native web-contents handle (the int that
//                        ContentViewCore gets), made on first use / forgotten (stops its load)
//   listener             the engine's Listener, below
//   fetcher              when set, fetches http(s) documents instead of the renderer (another engine's loads)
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
// Scripts: the renderer runs no JavaScript but the page's own dialogs: in the <script> text, each
//   alert(s), confirm(s) and prompt(s[, default]) call, in order, asks the engine (onDialog) and
//   waits for the answer; "document.title = " before such a call or a string literal sets the
//   title to the value (alert: "undefined", confirm: "true"/"false", prompt: the text or "null").
//   navigator.geolocation.getCurrentPosition(function () {...}, function () {...}) asks the engine
//   for the permission (onPermission); the script goes on, and the answer runs the first body
//   (allowed) or the second (denied) in the same way. window.open(s) asks the engine for a popup
//   (onPopup) with the address resolved against the page's. window.onbeforeunload = function () { return s; }
//   makes every later load or reload first ask the engine (onDialog "beforeunload" / "beforereload"):
//   leaving drops the handler and loads, staying keeps the page. Everything else in a script is skipped.
// Authentication: a 401 answer with a Basic challenge asks the engine for credentials (onAuth) and
//   the fetch retries with them; without them the 401 document commits. A long press on the
//   drawn document (ContentView) gives the engine the link and the image there, if any (images are
//   drawn as the placeholder Html gives them; a text or password field is editable) (onContextMenu; off a link,
//   linkText is the word there, which selectWord(x, y) then selects for the view's ContentViewClient);
//   a tap follows it (a load with transition 0, link).
// Forms: each <input> is drawn bracketed (a password as dots, hidden ones not at all). A tap on a
//   text or password field focuses it and typed keys (type) edit it; Enter there or a tap on a
//   submit button submits the form as a browser does (its named fields URL-encoded, GET in the query
//   or POST, transition 7 form submit). A submitted form with a password field gives the new entry
//   its login ({signon realm, origin, action, username element, username, password element, password,
//   submit element}) for the engine's password manager. A tap on a colour field asks the engine for
//   a colour chooser (onColorChooser) whose answers set the field's value.
// Downloads: as Chromium, an http(s) answer the renderer does not show (Content-Disposition
//   attachment, or a type other than text, markup, JSON, script or image) commits nothing: the open
//   answer goes to the engine (onDownload) and the load stops; the page stays.
// Media: a document with an autoplaying <audio> or <video> plays it (media) while shown; hiding the
//   view (ContentViewCore) suspends it and showing it resumes it (hidden); each change goes to onMedia.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.KeyEvent;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Models one tab's page with plain Java and Android text classes instead of a renderer. start()
 * bumps the loads counter, fetches on a worker thread through read(), and posts the commit back to
 * the main looper. Every later callback (auth, download, dialog, permission, colour) acts only
 * while loads still holds the value it saw, so a stop() or a newer load drops it. The committed
 * body keeps each input as a Field span, which taps, typing and submit() find by offset once the
 * bold title and its two newlines are subtracted.
 */
public class Page {
    /** Another engine's fetch of a URL (off the main thread): its content type and body; an exception fails the load. */
    public interface Fetcher {
        Object[] fetch(String url) throws IOException;
    }

    public interface Listener {
        void onStart(Page page, Entry entry);

        void onCommit(Page page, Entry entry, boolean isNew);

        void onStop(Page page);

        void onDialog(Page page, String kind, String message, String value, BiConsumer<Boolean, String> answer);

        void onAuth(Page page, String host, String realm, CompletableFuture<String[]> answer);

        void onContextMenu(Page page, int x, int y, String link, String linkText, String image, boolean editable);

        void onTitle(Page page);

        void onPermission(Page page, Consumer<Boolean> answer);

        void onPopup(Page page, String url);

        void onDownload(Page page, Entry entry, HttpURLConnection answer);

        /** A listener that opens no colour chooser leaves the field as it is. */
        default void onColorChooser(Page page, int color, Consumer<Integer> answer) {
        }

        /** The page's media began, stopped, or was suspended or resumed with the page hidden or shown. */
        default void onMedia(Page page) {
        }
    }

    /** A navigation entry; state is the engine's page state, kept as given. */
    public static class Entry {
        private static int lastId;
        public final int id = ++lastId;
        public String url, virtualUrl, referrer, title = "";
        public int transition;
        public byte[] state;
        /** A submitted form's POST data; the submitted password form (see Forms above), until the engine takes it. */
        public String post;
        public String[] login;

        public Entry(String url) {
            this.url = url;
            virtualUrl = url;
        }
    }

    private static final Pattern CHARSET = Pattern.compile("(?i)charset=[\"']?([-\\w.:]+)");
    private static final Pattern MEDIA = Pattern.compile("(?is)<(audio|video)\\b[^>]*\\bautoplay");
    private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title");
    private static final Pattern SCRIPT = Pattern.compile("(?is)<script[^>]*>(.*?)</script\\s*>");
    private static final Pattern BASIC = Pattern.compile("(?i)basic\\s+realm=\"([^\"]*)\"");
    private static final String STRING = "(\"[^\"]*\"|'[^']*')";
    private static final Pattern CALL = Pattern.compile("(document\\.title\\s*=\\s*)?(?:\\b(alert|confirm|prompt)\\s*\\(\\s*"
            + STRING + "\\s*(?:,\\s*" + STRING + "\\s*)?\\)|" + STRING + ")|navigator\\.geolocation\\.getCurrentPosition\\(\\s*"
            + "function\\s*\\([^)]*\\)\\s*\\{([^}]*)\\}\\s*(?:,\\s*function\\s*\\([^)]*\\)\\s*\\{([^}]*)\\}\\s*)?\\)|window\\.open\\(\\s*" + STRING + "[^)]*\\)");
    private static final Pattern UNLOAD = Pattern.compile("window\\.onbeforeunload\\s*=\\s*function\\s*\\([^)]*\\)\\s*\\{\\s*return\\s+" + STRING);
    private static final Pattern HIDDEN = Pattern.compile("(?is)<(head|title|script|style|noscript|template)\\b.*?</\\1\\s*>|<!--.*?-->");
    /**
     * Only form and input tags are collected, so textarea and select elements are drawn as plain
     * text and never submitted, unlike Chromium, which sends their values with the form.
     */
    private static final Pattern FORM_TAG = Pattern.compile("(?is)<(form|input)\\b([^>]*)>");
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)(?:\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s\"'>]+))?");
    private static final Map<Integer, Page> pages = new HashMap<>();

    /** An input field the renderer drew; form is its form's {action, method} (null outside one), shared by the form's fields. */
    private static final class Field {
        final String[] form;
        final String type, name;
        String value;

        Field(String[] form, String tag) {
            this.form = form;
            type = attribute(tag, "type").toLowerCase(Locale.ROOT);
            name = attribute(tag, "name");
            value = attribute(tag, "value");
        }

        boolean typed() {
            return type.matches("|text|password|email|search|tel|url|number");
        }

        /** Bracketed, a blank one wide enough to press, a password as dots. */
        String shown() {
            String s = type.equals("password") ? value.replaceAll(".", "\u2022") : type.equals("submit") && value.isEmpty() ? "Submit" : value;
            return "[" + s + "          ".substring(Math.min(10, s.length())) + "]";
        }
    }

    public Listener listener;
    /** Fetches http(s) URLs in place of the renderer's own connection, when set. */
    public Fetcher fetcher;
    public final List<Entry> entries = new ArrayList<>();
    public int current = -1;
    public Entry pending;
    public String title = "", text = "", error;
    /** The document has an autoplaying audio or video element, which plays unless the page is hidden. */
    public boolean media, hidden;
    private String unload;
    private SpannableStringBuilder body;
    private Field focus;
    private CompletableFuture<String[]> credentials;
    ContentView view;
    private int loads;
    private String query;
    private final List<Integer> matches = new ArrayList<>();
    private int active = -1;
    int[] selection;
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
        // Reloading a POST entry sends its post data again at once, where Chromium first asks the
        // user to confirm the form resubmission.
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
        if (credentials != null) credentials.complete(null);
        pending = null;
        // Only bumping loads ends the load here: the worker thread's connection keeps reading to
        // its end and its result is then dropped, where Chromium cancels the network request.
        loads++;
        if (listener != null) listener.onStop(this);
    }

    /** A new load replaces a pending one. The fetch runs on its own thread, the commit on the main one. */
    private void start(final Entry entry) {
        if (unload != null && listener != null) {
            String message = unload;
            int asked = loads;
            listener.onDialog(this, entry == entries.get(current) ? "beforereload" : "beforeunload", message, "", (leave, text) -> {
                if (leave && asked == loads && message == unload) {
                    unload = null;
                    start(entry);
                }
            });
            return;
        }
        if (credentials != null) credentials.complete(null);
        pending = entry;
        final int load = ++loads;
        if (listener != null) listener.onStart(this, entry);
        if (load != loads) return;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final CharSequence[] document = read(entry.url, entry.post, fetcher, (host, realm) -> {
                CompletableFuture<String[]> answer = new CompletableFuture<>();
                main.post(() -> {
                    if (load != loads || listener == null) answer.complete(null);
                    else listener.onAuth(this, host, realm, credentials = answer);
                });
                return answer.join();
            }, answer -> main.post(() -> {
                if (load == loads && listener != null) listener.onDownload(this, entry, answer);
                else answer.disconnect();
            }));
            main.post(() -> {
                if (load == loads && document != null) commit(entry, document);
                else if (load == loads) stop();
            });
        }, "Page load").start();
    }

    private void commit(Entry entry, CharSequence[] document) {
        pending = null;
        boolean isNew = !entries.contains(entry);
        if (isNew) {
            entries.subList(current + 1, entries.size()).clear();
            // The list grows without bound, where Chromium's navigation controller prunes the
            // oldest entries past its session-history limit.
            entries.add(entry);
        }
        current = entries.indexOf(entry);
        entry.url = entry.virtualUrl = document[0].toString();
        entry.title = title = document[1].toString();
        text = document[2].toString();
        body = document[2] instanceof SpannableStringBuilder ? (SpannableStringBuilder) document[2] : null;
        focus = null;
        error = (String) document[3];
        Matcher u = UNLOAD.matcher(document[4]);
        unload = u.find() ? unquote(u.group(1)) : null;
        query = null;
        matches.clear();
        selection = null;
        layout = null;
        if (view != null) view.update(-1);
        boolean played = media;
        media = document.length > 5 && document[5] != null;
        if (listener != null) {
            listener.onCommit(this, entry, isNew);
            if (played || media) listener.onMedia(this);
            if (pending == null) listener.onStop(this);
        }
        if (pending == null) run(CALL.matcher(document[4]), loads);
    }

    /** As Chromium, a hidden page's media is suspended and a shown one's resumes. */
    void show(boolean shown) {
        if (hidden == !shown) return;
        hidden = !shown;
        if (media && listener != null) listener.onMedia(this);
    }

    /** Runs the script's statements from m on until a dialog, which goes on with its answer. */
    private void run(Matcher m, int load) {
        while (load == loads && listener != null && m.find()) {
            boolean assign = m.group(1) != null;
            String kind = m.group(2), allowed = m.group(6), denied = m.group(7) != null ? m.group(7) : "";
            if (m.group(8) != null) {
                listener.onPopup(this, resolve(unquote(m.group(8))));
                continue;
            }
            if (allowed != null) {
                listener.onPermission(this, allow -> {
                    if (load == loads) run(CALL.matcher(allow ? allowed : denied), load);
                });
                continue;
            }
            if (kind == null) {
                if (assign) setTitle(unquote(m.group(5)));
                continue;
            }
            listener.onDialog(this, kind, unquote(m.group(3)), m.group(4) == null ? "" : unquote(m.group(4)), (ok, answer) -> {
                if (load != loads) return;
                if (assign) setTitle(kind.equals("alert") ? "undefined" : kind.equals("confirm") ? String.valueOf(ok) : ok ? answer : "null");
                run(m, load);
            });
            return;
        }
    }

    private static String unquote(String literal) {
        return literal.substring(1, literal.length() - 1);
    }

    private void setTitle(String value) {
        title = entries.get(current).title = value;
        layout = null;
        if (view != null) view.invalidate();
        listener.onTitle(this);
    }

    /** A long press at (x, y) on the character at offset of the drawn document (title first). */
    public void longPress(int x, int y, int offset) {
        String[] link = link(offset);
        if (link[0].isEmpty()) link[1] = select(offset, false);
        Field field = field(offset);
        if (listener != null) listener.onContextMenu(this, x, y, link[0], link[1], link[2], field != null && field.typed());
    }

    /** The word (letters and digits) at offset of the drawn document, highlighted when select is true. */
    String select(int offset, boolean select) {
        String s = shown();
        int start = Math.min(Math.max(offset, 0), s.length()), end = start;
        while (start > 0 && Character.isLetterOrDigit(s.charAt(start - 1))) start--;
        while (end < s.length() && Character.isLetterOrDigit(s.charAt(end))) end++;
        if (select) {
            selection = new int[] {start, end};
            layout = null;
        }
        return s.substring(start, end);
    }

    public void selectWord(int x, int y) {
        if (view != null) view.selectWord(x, y);
    }

    /** A tap on the character at offset of the drawn document follows the link there, if any, or presses the field there. */
    public void tap(int offset) {
        String link = link(offset)[0];
        Field field = field(offset);
        int load = loads;
        focus = null;
        if (!link.isEmpty()) load(link, 0, url());
        else if (field != null && field.type.equals("submit")) submit(field);
        else if (field != null && field.type.equals("color") && listener != null) listener.onColorChooser(this,
                0xff000000 | (field.value.matches("#\\p{XDigit}{6}") ? Integer.parseInt(field.value.substring(1), 16) : 0), color -> {
                    if (load == loads) edit(field, String.format("#%06x", color & 0xffffff));
                });
        else if (field != null && field.typed()) focus = field;
    }

    /** A key typed on the page goes to the focused field: a character is added, Delete takes the last one off, Enter submits. */
    boolean type(int keyCode, int character) {
        if (focus == null) return false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) submit(focus);
        else if (keyCode == KeyEvent.KEYCODE_DEL) edit(focus, focus.value.substring(0, Math.max(focus.value.length() - 1, 0)));
        else if (character != 0) edit(focus, focus.value + (char) character);
        else return false;
        return true;
    }

    private void edit(Field field, String value) {
        int start = body.getSpanStart(field);
        field.value = value;
        body.replace(start, body.getSpanEnd(field), field.shown());
        body.setSpan(field, start, start + field.shown().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text = body.toString();
        layout = null;
        if (view != null) view.invalidate();
    }

    /** Submits the field's form: its named fields (of the submit buttons only the one pressed). */
    private void submit(Field from) {
        if (from.form == null) return;
        StringBuilder data = new StringBuilder();
        Field user = null, password = null, submit = from.type.equals("submit") ? from : null;
        for (Field f : fields()) {
            if (f.form != from.form) continue;
            // Checkbox and radio inputs are sent whether checked or not, and button and reset
            // inputs too, where Chromium sends only checked boxes and no button but the one
            // pressed.
            if (!f.name.isEmpty() && (f == from || !f.type.equals("submit")))
                data.append(data.length() == 0 ? "" : "&").append(URLEncoder.encode(f.name, StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(f.value, StandardCharsets.UTF_8));
            if (password == null && f.type.equals("password")) password = f;
            else if (password == null && f.typed()) user = f;
        }
        String action = resolve(from.form[0]), origin = url().replaceFirst("[?#].*", "");
        boolean post = from.form[1].equalsIgnoreCase("post");
        Entry entry = new Entry(post ? action : action.replaceFirst("[?#].*", "") + "?" + data);
        entry.transition = 7;
        entry.referrer = url();
        if (post) entry.post = data.toString();
        if (password != null && !password.value.isEmpty()) entry.login = new String[] {origin.replaceFirst("^([^:/]+://[^/]*).*", "$1/"),
                origin, action.replaceFirst("[?#].*", ""), user != null ? user.name : "", user != null ? user.value : "",
                password.name, password.value, submit != null ? submit.name : ""};
        start(entry);
    }

    /** The document's input fields in order. */
    private Field[] fields() {
        Field[] fields = body == null ? new Field[0] : body.getSpans(0, body.length(), Field.class);
        Arrays.sort(fields, Comparator.comparingInt(body::getSpanStart));
        return fields;
    }

    /** Whether the document asks for a password (a login form that comes back: the login failed). */
    public boolean asksPassword() {
        for (Field f : fields()) if (f.type.equals("password")) return true;
        return false;
    }

    /** The drawn field at offset of the drawn document (its end too, as for images), or null. */
    private Field field(int offset) {
        offset -= title.isEmpty() ? 0 : title.length() + 2;
        for (Field f : fields()) if (!f.type.equals("hidden") && body.getSpanStart(f) <= offset && offset <= body.getSpanEnd(f)) return f;
        return null;
    }

    private static String attribute(String tag, String name) {
        for (Matcher m = ATTRIBUTE.matcher(tag); m.find(); ) {
            if (m.group(1).equalsIgnoreCase(name)) return m.group(2) == null ? "" : m.group(2).matches("\".*\"|'.*'") ? unquote(m.group(2)) : m.group(2);
        }
        return "";
    }

    /** {link (resolved), its text, image source (resolved)} at offset of the drawn document, or empty strings. */
    private String[] link(int offset) {
        offset -= title.isEmpty() ? 0 : title.length() + 2;
        String link = "", label = "";
        for (URLSpan span : body == null ? new URLSpan[0] : body.getSpans(0, body.length(), URLSpan.class)) {
            if (body.getSpanStart(span) <= offset && offset < body.getSpanEnd(span)) {
                label = body.subSequence(body.getSpanStart(span), body.getSpanEnd(span)).toString();
                link = resolve(span.getURL());
            }
        }
        String image = "";
        for (ImageSpan span : body == null ? new ImageSpan[0] : body.getSpans(0, body.length(), ImageSpan.class)) {
            // offset is the nearest character boundary: a press on the image's right half gives its end
            if (span.getSource() != null && body.getSpanStart(span) <= offset && offset <= body.getSpanEnd(span)) image = resolve(span.getSource());
        }
        return new String[] {link, label, image};
    }

    private String resolve(String href) {
        try {
            return new URL(new URL(url()), href).toString();
        } catch (MalformedURLException e) {
            return href;
        }
    }

    /**
     * {final url, title, text (with its links), net error or null, script}; auth: (host, realm) -> {user, password} or null;
     * null when the answer is a download, handed open to download.
     */
    private static CharSequence[] read(String url, String post, Fetcher fetcher, BiFunction<String, String, String[]> auth, Consumer<HttpURLConnection> download) {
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
            } else if (fetcher != null && url.startsWith("http")) {
                Object[] answer = fetcher.fetch(url);
                type = (String) answer[0];
                body = (byte[]) answer[1];
            } else {
                URLConnection connection;
                for (String[] login = null; ; ) {
                    connection = new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    if (login != null) connection.setRequestProperty("Authorization", "Basic "
                            + Base64.encodeToString((login[0] + ":" + login[1]).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                    if (post != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(post.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    if (isDownload(connection)) {
                        download.accept((HttpURLConnection) connection);
                        return null;
                    }
                    InputStream in = connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400
                            ? ((HttpURLConnection) connection).getErrorStream() : connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[16384];
                    if (in != null) {
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        in.close();
                    }
                    body = out.toByteArray();
                    if (!(connection instanceof HttpURLConnection) || ((HttpURLConnection) connection).getResponseCode() != 401) break;
                    Matcher basic = BASIC.matcher(String.valueOf(connection.getHeaderField("WWW-Authenticate")));
                    // Only a Basic challenge is answered, and a Digest or other scheme, which
                    // Chromium can also answer, commits the 401 document as it came.
                    if (!basic.find() || (login = auth.apply(connection.getURL().getAuthority(), basic.group(1))) == null) break;
                }
                type = connection.getContentType();
                // HttpURLConnection follows redirects by itself but not between http and https, so
                // such a redirect commits the 3xx answer, where Chromium follows it.
                url = connection.getURL().toString();
            }
            Matcher charset = CHARSET.matcher(type + " " + new String(body, 0, Math.min(body.length, 2048), StandardCharsets.ISO_8859_1));
            Charset encoding = StandardCharsets.UTF_8;
            if (charset.find() && Charset.isSupported(charset.group(1))) encoding = Charset.forName(charset.group(1));
            String s = new String(body, encoding);
            CharSequence shown = s.trim();
            StringBuilder script = new StringBuilder();
            String title = "";
            // An image answer is not decoded: its bytes are shown as trimmed text, where Chromium
            // draws the image.
            if (type != null && type.contains("html") || (type == null || !type.startsWith("text/")) && s.trim().startsWith("<")) {
                Matcher t = TITLE.matcher(s);
                if (t.find()) title = Html.fromHtml(t.group(1), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim();
                for (Matcher m = SCRIPT.matcher(s); m.find(); ) script.append(m.group(1)).append('\n');
                String shownHtml = HIDDEN.matcher(s).replaceAll("");
                Map<String, ArrayDeque<String>> tags = Map.of("form", new ArrayDeque<>(), "input", new ArrayDeque<>());
                for (Matcher m = FORM_TAG.matcher(shownHtml); m.find(); ) tags.get(m.group(1).toLowerCase(Locale.ROOT)).add(m.group(2));
                String[][] form = {null};
                SpannableStringBuilder html = new SpannableStringBuilder(Html.fromHtml(shownHtml, Html.FROM_HTML_MODE_LEGACY, null, (open, tag, out, xml) -> {
                    String attributes = tags.containsKey(tag.toLowerCase(Locale.ROOT)) && open ? Objects.toString(tags.get(tag.toLowerCase(Locale.ROOT)).poll(), "") : "";
                    if (tag.equalsIgnoreCase("form")) form[0] = open ? new String[] {attribute(attributes, "action"), attribute(attributes, "method")} : null;
                    if (open && tag.equalsIgnoreCase("input")) {
                        Field field = new Field(form[0], attributes);
                        int start = out.length();
                        if (!field.type.equals("hidden")) out.append(field.shown());
                        out.setSpan(field, start, out.length(), start == out.length() ? Spanned.SPAN_MARK_MARK : Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }));
                for (int i = html.length() - 1; i >= 0; i--) if (html.charAt(i) == '\uFFFC' && html.getSpans(i, i + 1, ImageSpan.class).length == 0) html.delete(i, i + 1);
                while (html.length() > 0 && html.charAt(html.length() - 1) <= ' ') html.delete(html.length() - 1, html.length());
                while (html.length() > 0 && html.charAt(0) <= ' ') html.delete(0, 1);
                shown = html;
            }
            return new CharSequence[] {url, title, shown, null, script, MEDIA.matcher(s).find() ? "autoplay" : null};
        } catch (IOException | RuntimeException e) {
            String error = e instanceof UnknownHostException ? "ERR_NAME_NOT_RESOLVED"
                    : e instanceof ConnectException ? "ERR_CONNECTION_REFUSED"
                    : e instanceof SocketTimeoutException ? "ERR_TIMED_OUT"
                    : e instanceof FileNotFoundException ? "ERR_FILE_NOT_FOUND"
                    : e instanceof MalformedURLException ? "ERR_UNKNOWN_URL_SCHEME" : "ERR_FAILED";
            String host = Uri.parse(url).getHost();
            return new CharSequence[] {url, host != null ? host : url,
                    "This page is not available.\n\n" + url + " could not be loaded.\n\nnet::" + error, error, ""};
        }
    }

    private static boolean isDownload(URLConnection c) throws IOException {
        String type = c.getContentType(), disposition = c.getHeaderField("Content-Disposition");
        return c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() < 300
                && (disposition != null && disposition.trim().toLowerCase(Locale.ROOT).startsWith("attachment")
                || type != null && !type.matches("(?is)\\s*(text/|image/|[^;]*[+/](xml|html|json|javascript)).*"));
    }

    String shown() {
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
            if (selection != null) s.setSpan(new BackgroundColorSpan(0xFF99CCFF), selection[0], selection[1], 0);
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
